package app.gamedetails.viewmodel;

import static app.schedule.ScheduleFragmentTest.rowWith;
import static app.schedule.ScheduleFragmentTest.rows;
import static app.schedule.ScheduleFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

import app.dialog.MessageDialogFragment;
import app.employee.EmployeeDetailsFragment;
import app.models.time.DateTime;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.screens.booking.bookingDatePicker.BookingDatePickerActivity;
import hammer.system.onsport.screens.booking.bookingServiceEntryPicker.BookingServiceEntryPickerActivity;
import hammer.system.onsport.screens.booking.bookingServicePicker.BookingServicePickerActivity;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class BookingPersonalFragmentTest {

    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    /**
     * J13: Home "Trainers" → North Central → Olga Markova → "Book a personal training"; the service
     * picker offers the club's personal training with her, its entry picker the trial session, the
     * date picker her free hours; "Book" books it, and it is the member's next visit on Home.
     */
    @Test
    public void bookATrialSessionWithATrainerThroughThePickers() throws IOException {
        MemberSession.signIn("c-1101");
        PortalActivity portal = MemberSession.portal();
        BookingPersonalFragment booking = bookWithOlga(portal);
        HostActivity host = (HostActivity) booking.requireActivity();
        assertEquals("North Central", text(booking.requireView(), R.id.gymView));
        assertEquals("Olga Markova", text(booking.requireView(), R.id.employeeView));

        shadowOf(host).clearNextStartedActivities();
        booking.requireView().findViewById(R.id.serviceView).performClick();
        ShadowActivity.IntentForResult servicePick = shadowOf(host).getNextStartedActivityForResult();
        BookingServicePickerActivity services = Robolectric.buildActivity(BookingServicePickerActivity.class, servicePick.intent).setup().get();
        RecyclerView serviceList = (RecyclerView) services.binding.getRoot();
        StandIn.await(() -> rowWith(serviceList, android.R.id.text1, "Personal training") != null);
        rowWith(serviceList, android.R.id.text1, "Personal training").performClick();
        ShadowActivity.IntentForResult entryPick = shadowOf(services).getNextStartedActivityForResult();
        BookingServiceEntryPickerActivity entries = Robolectric.buildActivity(BookingServiceEntryPickerActivity.class, entryPick.intent).setup().get();
        RecyclerView entryList = (RecyclerView) entries.binding.getRoot();
        assertEquals(2, rows(entryList).size());
        rowWith(entryList, android.R.id.text1, "Trial session, 30 min").performClick();
        shadowOf(services).receiveResult(entryPick.intent, Activity.RESULT_OK, shadowOf(entries).getResultIntent());
        assertTrue(services.isFinishing());
        shadowOf(host).receiveResult(servicePick.intent, Activity.RESULT_OK, shadowOf(services).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Trial session, 30 min", text(booking.requireView(), R.id.serviceView));
        assertEquals(booking.getString(R.string.booking_personal_entry_free), text(booking.requireView(), R.id.priceView));

        booking.requireView().findViewById(R.id.submitButton).performClick();
        ShadowActivity.IntentForResult datePick = shadowOf(host).getNextStartedActivityForResult();
        BookingDatePickerActivity dates = Robolectric.buildActivity(BookingDatePickerActivity.class, datePick.intent).setup().get();
        StandIn.await(() -> dates.viewModel.weeks.getValue() != null);
        DateTime day = dates.viewModel.weeks.getValue().get(0).getDate();
        dayCell(dates.binding.recyclerView, day.format("d")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView hour = (TextView) dates.binding.tagsLayout.getChildAt(0);
        String time = hour.getText().toString();
        hour.performClick();
        dates.binding.button.performClick();
        assertTrue(dates.isFinishing());
        shadowOf(host).receiveResult(datePick.intent, Activity.RESULT_OK, shadowOf(dates).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(day.format("d MMMM") + ", " + time, text(booking.requireView(), R.id.submitButton));

        booking.requireView().findViewById(R.id.actionView).performClick();
        View registered = booking.requireView().findViewById(R.id.registeredSuccessfully);
        StandIn.await(() -> registered.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, registered.getVisibility());

        // The stand-in holds the booking with Olga, and Home shows it as the next visit.
        JsonObject visit = StandIn.state().getAsJsonObject("customers").getAsJsonObject("c-1101").getAsJsonArray("registrations").get(0).getAsJsonObject();
        assertEquals("personal", visit.get("docType").getAsString());
        assertEquals("e-302", visit.getAsJsonObject("employee").get("uid").getAsString());
        PortalActivity again = MemberSession.portal();
        View card = again.findViewById(R.id.nearestVisit);
        StandIn.await(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("Trial session, 30 min", text(card, R.id.tvVisitName));
        assertEquals(day.format("d MMMM") + ", " + time + ", North Central", text(card, R.id.tvVisitTime));
    }

    /** Once: "Book" before a service and a time are chosen sends nothing and says what to choose. */
    @Test
    public void bookWithNoTimeChosenSaysWhatToChoose() throws IOException {
        MemberSession.signIn("c-1101");
        BookingPersonalFragment booking = bookWithOlga(MemberSession.portal());
        int visits = StandIn.state().getAsJsonObject("customers").getAsJsonObject("c-1101").getAsJsonArray("registrations").size();

        booking.requireView().findViewById(R.id.actionView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MessageDialogFragment dialog = (MessageDialogFragment) booking.getChildFragmentManager().findFragmentByTag("errorDialog");
        assertNotNull(dialog);
        assertEquals(booking.getString(R.string.booking_personal_choose_all), dialog.message);
        assertEquals(visits, StandIn.state().getAsJsonObject("customers").getAsJsonObject("c-1101").getAsJsonArray("registrations").size());
    }

    /** Home "Trainers", the club North Central from the club picker, Olga Markova's card, "Book a personal training". */
    static BookingPersonalFragment bookWithOlga(PortalActivity portal) {
        RecyclerView actions = portal.findViewById(R.id.rvActions);
        String trainers = portal.getString(R.string.home_button_trainers_title);
        StandIn.await(() -> rowWith(actions, R.id.tvTitle, trainers) != null);
        shadowOf(portal).clearNextStartedActivities();
        rowWith(actions, R.id.tvTitle, trainers).performClick();
        HostActivity host = MemberSession.next(portal, HostActivity.class);

        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        GymPickerActivity picker = Robolectric.buildActivity(GymPickerActivity.class, pick.intent).setup().get();
        RecyclerView gyms = picker.findViewById(R.id.gymsRecycler);
        StandIn.await(() -> rows(gyms).size() == 2);
        rowWith(gyms, R.id.title, "North Central").performClick();
        picker.findViewById(R.id.confirmButton).performClick();
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        RecyclerView list = host.findViewById(R.id.recyclerView);
        StandIn.await(() -> rowWith(list, R.id.tvName, "Olga \nMarkova") != null);
        rowWith(list, R.id.tvName, "Olga \nMarkova").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EmployeeDetailsFragment card = (EmployeeDetailsFragment) MemberSession.shown(host);
        StandIn.await(() -> card.getBinding().titleView.getText().length() > 0);
        card.getBinding().button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BookingPersonalFragment booking = (BookingPersonalFragment) MemberSession.shown(host);
        assertNotNull(booking);
        return booking;
    }

    /** The day cell of the week strip that reads [number]. */
    static View dayCell(RecyclerView weeks, String number) {
        for (View week : rows(weeks)) {
            ViewGroup days = week.findViewById(R.id.daysLayout);
            for (int i = 0; i < days.getChildCount(); i++) {
                if (number.equals(text(days.getChildAt(i), R.id.dayNumber))) {
                    return days.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no day " + number);
    }
}
