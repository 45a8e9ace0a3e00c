package app.detail;

import static app.schedule.ScheduleFragmentTest.laterDay;
import static app.schedule.ScheduleFragmentTest.openClubSchedule;
import static app.schedule.ScheduleFragmentTest.pickClub;
import static app.schedule.ScheduleFragmentTest.places;
import static app.schedule.ScheduleFragmentTest.signIn;
import static app.schedule.ScheduleFragmentTest.rowWith;
import static app.schedule.ScheduleFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.schedule.ScheduleFragment;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ScheduleDetailsFragmentTest {

    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    /**
     * From the class card and on a class of a later day: "Register" on a class's card books it (the list then shows
     * the booking and one place fewer); "Cancel" on its card, confirmed, gives the place back. A paid
     * class booked from its card shows what is to pay there, whose tap opens its payment; signing up
     * for it again from the list is refused, and the refusal's OK leaves no progress dialog.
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

        // A class to be paid for, booked from its card at another club: the card shows what is to
        // pay, and its tap opens the payment of the class's order.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        schedule.binding.tvGym.performClick();
        pickClub(portal, "North Central", "North Riverside");
        laterDay(schedule);
        StandIn.await(() -> rowWith(schedule.binding.list, R.id.tvTitle, "Spin") != null);
        ScheduleDetailsFragment spin = open(portal, rowWith(schedule.binding.list, R.id.tvTitle, "Spin"));
        spin.binding.registerButton.performClick();
        StandIn.await(() -> spin.binding.toPayView.getText().length() > 0);
        assertEquals("To pay: 400 ₽", spin.binding.toPayView.getText().toString());
        assertTrue(MemberSession.inWindow(spin.requireActivity(), spin.binding.toPayView));
        spin.binding.toPayView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult payment = shadowOf(spin.requireActivity()).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), payment.intent.getComponent().getClassName());
        String order = payment.intent.getStringExtra("customerOrder");
        assertTrue(order, order.matches(".*\\{\"docId\":\"cl-spin-river@[0-9-]+\",\"docType\":\"group\"}.*"));

        // Backed out of the payment and of the card, "Sign up" on the same class in the list is
        // refused: after OK on the refusal no "Signing up…" dialog is left.
        shadowOf(spin.requireActivity()).receiveResult(payment.intent, Activity.RESULT_CANCELED, null);
        spin.binding.ivBack.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rowWith(schedule.binding.list, R.id.tvTitle, "Spin").findViewById(R.id.btnSignUp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) schedule.getChildFragmentManager().findFragmentByTag("registrationDialog")).requireView().findViewById(R.id.btnOk).performClick();
        DialogFragment signingUp = schedule.getLoadingDialog();
        assertNotNull(signingUp);
        StandIn.await(() -> schedule.getChildFragmentManager().findFragmentByTag("errorDialog") != null);
        DialogFragment refused = (DialogFragment) schedule.getChildFragmentManager().findFragmentByTag("errorDialog");
        assertEquals("You are already booked for this class", ((TextView) refused.requireView().findViewById(R.id.tvMessage)).getText().toString());
        refused.requireView().findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(schedule.getChildFragmentManager().findFragmentByTag("errorDialog"));
        assertNull(schedule.getChildFragmentManager().findFragmentByTag("loadingDialog"));
        assertFalse(signingUp.isAdded());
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
