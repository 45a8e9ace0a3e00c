/*
 * Books a room end to end: from the member's next visit to its club, then through the room picker
 * and the date picker, to the booking and the debt it leaves. Robolectric does not launch the
 * activities a screen starts for a result, so each picker is built by hand from the captured
 * intent. Its result intent is then handed back to the HostActivity with receiveResult, followed
 * by a looper idle. The same member id is used for setup, sign-in and the registration lookup, so
 * all three refer to one member.
 */
package booking2;

import static app.activitydetails.UserActivityDetailsFragmentTest.openNextVisit;
import static app.activitydetails.UserActivityDetailsFragmentTest.personalTraining;
import static app.activitydetails.UserActivityDetailsFragmentTest.registrations;
import static app.schedule.ScheduleFragmentTest.rowWith;
import static app.schedule.ScheduleFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.activitydetails.UserActivityDetailsFragment;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.booking.bookingVisitDatePicker.BookingVisitDatePickerActivity;
import hammer.system.onsport.screens.gym.ActivityDetailedGym;
import hammer.system.onsport.screens.roomPicker.RoomPickerActivity;
import stub.MemberSession;
import stub.StandIn;
import ui.debt.DebtsFragment;

@RunWith(RobolectricTestRunner.class)
public class VisitBookingFragmentTest {

    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    /**
     * From the club of the member's next visit (Home's card → its club), "Book a room": the
     * room picker offers the club's rooms, the date picker their free hours; "Book a room" books
     * Squash court 1 for an hour (visitRegistration), and its rent waits in the member's debts.
     */
    @Test
    public void aRoomOfTheClubIsBookedForAnHour() throws IOException {
        personalTraining("c-1103", 0);
        MemberSession.signIn("c-1103");
        UserActivityDetailsFragment details = openNextVisit(MemberSession.portal());
        HostActivity visit = (HostActivity) details.requireActivity();
        // Clearing this activity's started activities means the next activity taken from the visit
        // is the one started by the emailText tap.
        shadowOf(visit).clearNextStartedActivities();
        details.binding.emailText.performClick();
        ActivityDetailedGym club = MemberSession.next(visit, ActivityDetailedGym.class);
        // The club's card is tapped only after gymInfo has a value.
        StandIn.await(() -> club.viewModel.gymInfo.getValue() != null);
        club.findViewById(R.id.cardVisitBooking).performClick();
        HostActivity host = MemberSession.next(club, HostActivity.class);
        VisitBookingFragment booking = (VisitBookingFragment) MemberSession.shown(host);
        View screen = booking.requireView();
        assertEquals("North Central", text(screen, R.id.gymView));

        screen.findViewById(R.id.roomView).performClick();
        // The captured intent is kept so that the room's result can be delivered against it later.
        // The picker is built from that same intent so it receives the booking screen's extras.
        ShadowActivity.IntentForResult roomPick = shadowOf(host).getNextStartedActivityForResult();
        RoomPickerActivity rooms = Robolectric.buildActivity(RoomPickerActivity.class, roomPick.intent).setup().get();
        RecyclerView roomList = rooms.findViewById(R.id.roomList);
        StandIn.await(() -> rowWith(roomList, R.id.textView, "Squash court 1") != null);
        assertTrue(MemberSession.inWindow(rooms, roomList));
        rowWith(roomList, R.id.textView, "Squash court 1").performClick();
        // The picker's own result intent is passed to the host as RESULT_OK. The idle that follows
        // lets the booking screen apply the room before roomView is read.
        shadowOf(host).receiveResult(roomPick.intent, Activity.RESULT_OK, shadowOf(rooms).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Squash court 1", text(screen, R.id.roomView));

        screen.findViewById(R.id.dateView).performClick();
        ShadowActivity.IntentForResult datePick = shadowOf(host).getNextStartedActivityForResult();
        BookingVisitDatePickerActivity dates = Robolectric.buildActivity(BookingVisitDatePickerActivity.class, datePick.intent).setup().get();
        // Hours load asynchronously, so the first hour is tapped only once the container has
        // children. Tapping it fills timeSlotsContainer after the looper idles.
        StandIn.await(() -> dates.binding.hoursContainer.getChildCount() > 0);
        dates.binding.hoursContainer.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView slot = (TextView) dates.binding.timeSlotsContainer.getChildAt(0);
        String hours = slot.getText().toString();
        slot.performClick();
        // Choosing a slot finishes the date picker, so its result intent is already set when it is
        // handed back.
        assertTrue(dates.isFinishing());
        shadowOf(host).receiveResult(datePick.intent, Activity.RESULT_OK, shadowOf(dates).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Compares only the slot's last five characters without a leading zero. For a slot reading
        // 08:00-09:00, the suffix is 09:00 and the date view must end with 9:00.
        assertTrue(text(screen, R.id.dateView).endsWith(hours.substring(hours.length() - 5).replaceFirst("^0", "")));

        screen.findViewById(R.id.bookButton).performClick();
        // After booking, the host itself switches to DebtsFragment, so the test waits for that
        // rather than for a new activity.
        StandIn.await(() -> MemberSession.shown(host) instanceof DebtsFragment);
        JsonObject rent = null;
        // The loop keeps the last registration whose docType is "visit". If there is none, rent
        // stays null and the test stops at the room check below.
        for (JsonElement element : registrations("c-1103")) {
            if ("visit".equals(element.getAsJsonObject().get("docType").getAsString())) {
                rent = element.getAsJsonObject();
            }
        }
        assertEquals("r-15", rent.getAsJsonObject("room").get("uid").getAsString());
        DebtsFragment debts = (DebtsFragment) MemberSession.shown(host);
        StandIn.await(() -> MemberSession.row(debts.binding.rvDebts, 0) != null);
        // The debt row's name joins the room name with "rent", which ties the debt to the room
        // booked above.
        assertEquals("Squash court 1 rent", text(MemberSession.row(debts.binding.rvDebts, 0), R.id.tvDebtName));
    }
}
