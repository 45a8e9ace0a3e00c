package app.detail;

import static app.schedule.ScheduleFragmentTest.laterDay;
import static app.schedule.ScheduleFragmentTest.openClubSchedule;
import static app.schedule.ScheduleFragmentTest.places;
import static app.schedule.ScheduleFragmentTest.signIn;
import static app.schedule.ScheduleFragmentTest.rowWith;
import static app.schedule.ScheduleFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.schedule.ScheduleFragment;
import hammer.system.onsport.navigation.HostActivity;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ScheduleDetailsFragmentTest {

    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    /**
     * J10 from the class card and J11, on a class of a later day: "Register" on a class's card books it (the list then shows
     * the booking and one place fewer); "Cancel" on its card, confirmed, gives the place back.
     */
    @Test
    public void classCardBooksAndCancels() throws IOException {
        signIn("seed-token-c-1004");
        ScheduleFragment schedule = openClubSchedule();
        FragmentActivity portal = schedule.requireActivity();
        laterDay(schedule);
        String signUp = schedule.getString(R.string.schedule_record_title);
        String signedUp = schedule.getString(R.string.schedule_you_recorded_title);
        StandIn.await(() -> rowWith(schedule.binding.list, R.id.btnSignUp, signUp) != null);
        View row = rowWith(schedule.binding.list, R.id.btnSignUp, signUp);
        String title = text(row, R.id.tvTitle);
        String placesLeft = text(row, R.id.tvPlaces);
        int before = places(row);

        ScheduleDetailsFragment card = open(portal, row);
        assertTrue(MemberSession.inWindow(card.requireActivity(), card.binding.registerButton));
        assertEquals(title, card.binding.serviceNameText.getText().toString());
        assertEquals(View.VISIBLE, card.binding.registerButton.getVisibility());
        while (shadowOf(portal).getNextStartedActivity() != null) {
            // the gym picker and the card, started before
        }
        card.binding.registerButton.performClick();
        StandIn.await(() -> signedUp.equals(text(rowWith(schedule.binding.list, R.id.tvTitle, title), R.id.btnSignUp)));
        View booked = rowWith(schedule.binding.list, R.id.tvTitle, title);
        assertEquals(signedUp, text(booked, R.id.btnSignUp));
        assertEquals(before - 1, places(booked));
        // The booking's answer only refreshes the list: no other screen opens.
        assertNull(shadowOf(portal).getNextStartedActivity());

        card = open(portal, booked);
        assertEquals(View.VISIBLE, card.binding.cancelButton.getVisibility());
        card.binding.cancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) card.getChildFragmentManager().findFragmentByTag("CancelDialog");
        assertNotNull(confirm);
        confirm.requireView().findViewById(R.id.btnOk).performClick();
        StandIn.await(() -> signUp.equals(text(rowWith(schedule.binding.list, R.id.tvTitle, title), R.id.btnSignUp)));
        View freed = rowWith(schedule.binding.list, R.id.tvTitle, title);
        assertEquals(signUp, text(freed, R.id.btnSignUp));
        assertEquals(placesLeft, text(freed, R.id.tvPlaces));
    }

    /** Taps a schedule row of the main screen: the class card opens in a HostActivity. */
    private static ScheduleDetailsFragment open(FragmentActivity portal, View row) {
        row.performClick();
        ScheduleDetailsFragment card = (ScheduleDetailsFragment) MemberSession.shown(MemberSession.next(portal, HostActivity.class));
        StandIn.await(() -> card.viewModel.schedule.getValue() != null && !card.viewModel.loading.get());
        card.binding.executePendingBindings();
        return card;
    }
}
