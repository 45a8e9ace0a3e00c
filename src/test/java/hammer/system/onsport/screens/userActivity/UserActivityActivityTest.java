package hammer.system.onsport.screens.userActivity;

import static app.schedule.ScheduleFragmentTest.day;
import static app.schedule.ScheduleFragmentTest.openClubSchedule;
import static app.schedule.ScheduleFragmentTest.places;
import static app.schedule.ScheduleFragmentTest.rowWith;
import static app.schedule.ScheduleFragmentTest.signIn;
import static app.schedule.ScheduleFragmentTest.signUp;
import static app.schedule.ScheduleFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.activitydetails.UserActivityDetailsFragment;
import app.gallery.WeekAdapter;
import app.model.CalendarDate;
import app.models.time.DateTime;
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
     * From a visit: a class booked in the schedule for this week's last day shows in My visits (Home
     * "My visits") as it opens, with its club, room and hours; the week strip opens on this week, today circled, the
     * visit's day marked (a day without a visit is not); a day of the next week lists no visit. Tapped, its details show the class,
     * club and start; "Cancel" there, confirmed, closes them, the visit leaves My visits and the class has its
     * place back.
     */
    @Test
    public void myVisitsShowTheClassBookedAndCancelItThere() throws IOException {
        signIn("seed-token-c-1005");
        int ahead = 6 - LocalDate.now().getDayOfWeek().getValue() % 7;
        ScheduleFragment booking = openClubSchedule();
        day(booking.binding.rvWeekView, ahead);
        View booked = signUp(booking);
        String title = text(booked, R.id.tvTitle);

        PortalActivity portal = MemberSession.portal();
        shadowOf(portal).clearNextStartedActivities();
        portal.findViewById(R.id.btnMyVisits).performClick();
        UserActivityActivity visits = MemberSession.next(portal, UserActivityActivity.class);
        RecyclerView list = visits.findViewById(R.id.rvUserActivities);
        RecyclerView strip = visits.findViewById(R.id.rvWeekView);
        StandIn.await(() -> rowWith(list, R.id.tvServiceName, title) != null);
        // Untouched, the strip shows this week, today circled, and marks the day of the visit, not a day without one.
        WeekAdapter weeks = (WeekAdapter) strip.getAdapter();
        int thisWeek = weeks.findWeekIndex(DateTime.DateTimeFactory.now());
        assertEquals(thisWeek, ((LinearLayoutManager) strip.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        int todayCell = LocalDate.now().getDayOfWeek().getValue() % 7;
        assertNotNull(((ViewGroup) MemberSession.row(strip, thisWeek).findViewById(R.id.daysLayout)).getChildAt(todayCell).findViewById(R.id.dayNumber).getBackground());
        Map<String, Integer> marks = marksOfTheWeek(strip, ahead);
        assertEquals(View.VISIBLE, (int) marks.get(LocalDate.now().plusDays(ahead).toString()));
        assertTrue(marks.containsValue(View.INVISIBLE));
        // A day of the next week asks for that week, which holds no visit.
        day(strip, 7);
        StandIn.await(() -> rowWith(list, R.id.tvServiceName, title) == null);
        assertNull(rowWith(list, R.id.tvServiceName, title));
        day(strip, ahead);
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
        day(schedule.binding.rvWeekView, ahead);
        StandIn.await(() -> rowWith(schedule.binding.list, R.id.tvTitle, title) != null);
        View freed = rowWith(schedule.binding.list, R.id.tvTitle, title);
        assertEquals(schedule.getString(R.string.schedule_record_title), text(freed, R.id.btnSignUp));
        assertEquals(places(booked) + 1, places(freed));
    }

    /**
     * Each day of the strip's week [ahead] days from today: its mark's visibility, checked to be shown exactly
     * when the stand-in holds a visit of the customer's that day.
     */
    private static Map<String, Integer> marksOfTheWeek(RecyclerView strip, int ahead) {
        JsonArray visits = StandIn.state().getAsJsonObject("customers").getAsJsonObject("c-1005").getAsJsonArray("registrations");
        String wanted = LocalDate.now().plusDays(ahead).toString();
        WeekAdapter weeks = (WeekAdapter) strip.getAdapter();
        Map<String, Integer> marks = new HashMap<>();
        for (int w = 0; w < weeks.weeks.size(); w++) {
            List<CalendarDate> days = weeks.weeks.get(w).days;
            if (days.stream().noneMatch(day -> wanted.equals(day.format("yyyy-MM-dd")))) {
                continue;
            }
            strip.scrollToPosition(w);
            ViewGroup cells = MemberSession.row(strip, w).findViewById(R.id.daysLayout);
            for (int d = 0; d < days.size(); d++) {
                String date = days.get(d).format("yyyy-MM-dd");
                boolean visited = false;
                for (JsonElement visit : visits) {
                    visited |= visit.getAsJsonObject().get("startDate").getAsString().startsWith(date);
                }
                int mark = cells.getChildAt(d).findViewById(R.id.ivIndicator).getVisibility();
                assertEquals(date, visited ? View.VISIBLE : View.INVISIBLE, mark);
                marks.put(date, mark);
            }
        }
        return marks;
    }
}
