package hammer.system.onsport.screens.userActivity;

import static app.schedule.ScheduleFragmentTest.day;
import static app.schedule.ScheduleFragmentTest.openClubSchedule;
import static app.schedule.ScheduleFragmentTest.places;
import static app.schedule.ScheduleFragmentTest.rowWith;
import static app.schedule.ScheduleFragmentTest.signIn;
import static app.schedule.ScheduleFragmentTest.signUp;
import static app.schedule.ScheduleFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.activitydetails.UserActivityDetailsFragment;
import app.schedule.ScheduleFragment;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class UserActivityActivityTest {

    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    /**
     * J12 and J11 from a visit: a class booked in the schedule a week ahead shows in My visits (Home "My visits")
     * once its day of the next week is picked, with its club, room and hours; tapped, its details show the class,
     * club and start; "Cancel" there, confirmed, closes them, the visit leaves My visits and the class has its
     * place back.
     */
    @Test
    public void myVisitsShowTheClassBookedAndCancelItThere() throws IOException {
        signIn("seed-token-c-1005");
        ScheduleFragment booking = openClubSchedule();
        day(booking.binding.rvWeekView, 7);
        View booked = signUp(booking);
        String title = text(booked, R.id.tvTitle);

        PortalActivity portal = MemberSession.portal();
        shadowOf(portal).clearNextStartedActivities();
        portal.findViewById(R.id.btnMyVisits).performClick();
        UserActivityActivity visits = MemberSession.next(portal, UserActivityActivity.class);
        RecyclerView list = visits.findViewById(R.id.rvUserActivities);
        day(visits.findViewById(R.id.rvWeekView), 7);
        StandIn.await(() -> rowWith(list, R.id.tvServiceName, title) != null);
        // The week above the day's visits and the button under them share the window.
        assertTrue(MemberSession.inWindow(visits, visits.findViewById(R.id.rvWeekView)) && MemberSession.inWindow(visits, list)
                && MemberSession.inWindow(visits, visits.findViewById(R.id.btnSelectDate)));
        View visit = rowWith(list, R.id.tvServiceName, title);
        assertEquals(text(booked, R.id.tvAddressAndRoom), text(visit, R.id.tvGym) + ", " + text(visit, R.id.tvRoom));
        assertEquals(text(booked, R.id.tvStartTime).replaceFirst("^0", ""), text(visit, R.id.tvTimeStart));
        assertEquals(text(booked, R.id.tvEndTime).replaceFirst("^0", ""), text(visit, R.id.tvTimeEnd));

        visit.performClick();
        Intent opened = shadowOf(visits).getNextStartedActivityForResult().intent;
        HostActivity host = Robolectric.buildActivity(HostActivity.class, opened).setup().get();
        UserActivityDetailsFragment details = (UserActivityDetailsFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        StandIn.await(() -> details.viewModel.eventInfo.getValue() != null && !details.viewModel.loading.get());
        details.binding.executePendingBindings();
        assertEquals(title, details.binding.addressText.getText().toString());
        assertEquals(text(visit, R.id.tvGym), details.binding.emailText.getText().toString());
        assertTrue(details.binding.phoneText.getText().toString().startsWith(text(booked, R.id.tvStartTime) + " "));

        assertEquals(View.VISIBLE, details.binding.primaryButton.getVisibility());
        details.binding.primaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) details.getChildFragmentManager().findFragmentByTag("CancelDialog");
        confirm.requireView().findViewById(R.id.btnOk).performClick();
        StandIn.await(host::isFinishing);
        assertTrue(host.isFinishing());

        visits.findViewById(R.id.btnSelectDate).performClick();
        StandIn.await(() -> rowWith(list, R.id.tvServiceName, title) == null);
        assertNull(rowWith(list, R.id.tvServiceName, title));
        ScheduleFragment schedule = openClubSchedule();
        day(schedule.binding.rvWeekView, 7);
        StandIn.await(() -> rowWith(schedule.binding.list, R.id.tvTitle, title) != null);
        View freed = rowWith(schedule.binding.list, R.id.tvTitle, title);
        assertEquals(schedule.getString(R.string.schedule_record_title), text(freed, R.id.btnSignUp));
        assertEquals(places(booked) + 1, places(freed));
    }
}
