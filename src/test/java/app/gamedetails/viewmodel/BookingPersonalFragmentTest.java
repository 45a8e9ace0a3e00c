/*
 * Covers booking a personal training from a trainer's card: the first test changes club, trainer,
 * service, entry and time in their pickers and books; the second taps the date row and Book with
 * nothing chosen; the third turns the phone with the trainer picker's filter sheet open. Each
 * picker is handled the same way: clear recorded starts, tap the form's row, take the next
 * activity started for result, build that picker with Robolectric from its intent, act in it, hand
 * its result intent back with receiveResult and idle the main looper so the form shows it.
 * bookWithOlga reaches the form; pickTrainer, pickEntry, pickTimeAndBook and dayCell are public
 * and static.
 */
package app.gamedetails.viewmodel;

import static app.schedule.ScheduleFragmentTest.rowWith;
import static app.schedule.ScheduleFragmentTest.rows;
import static app.schedule.ScheduleFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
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
import hammer.system.onsport.screens.booking.bookingGymPicker.BookingGymPickerActivity;
import hammer.system.onsport.screens.booking.bookingServiceEntryPicker.BookingServiceEntryPickerActivity;
import hammer.system.onsport.screens.booking.bookingServicePicker.BookingServicePickerActivity;
import hammer.system.onsport.screens.employee.employeePicker.EmployeePickerActivity;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class BookingPersonalFragmentTest {

    @Before
    public void startStandIn() throws IOException {
        // Runs before every test method, so StandIn is started before signIn and the loads that
        // follow.
        StandIn.start();
    }

    /**
     * Home "Trainers" → North Central → Olga Markova → "Book a personal training"; the club
     * picker changes the club to North Riverside, the trainer picker (no service chosen yet) offers
     * the club's trainers, the service picker Ivan Sokolov's personal training, its entry picker the
     * trial session, the date picker his free hours; "Book" books it, and it is the member's next visit.
     */
    @Test
    public void bookATrialSessionWithTheClubAndTrainerPickedInThePickers() throws IOException {
        MemberSession.signIn("c-1101");
        PortalActivity portal = MemberSession.portal();
        BookingPersonalFragment booking = bookWithOlga(portal);
        HostActivity host = (HostActivity) booking.requireActivity();
        // The form starts with the club and trainer of the card it was opened from.
        assertEquals("North Central", text(booking.requireView(), R.id.gymView));
        assertEquals("Olga Markova", text(booking.requireView(), R.id.employeeView));

        // Clears earlier starts so the next activity started for result is the gym picker opened
        // by the tap below.
        shadowOf(host).clearNextStartedActivities();
        booking.requireView().findViewById(R.id.gymView).performClick();
        ShadowActivity.IntentForResult gymPick = shadowOf(host).getNextStartedActivityForResult();
        BookingGymPickerActivity gyms = Robolectric.buildActivity(BookingGymPickerActivity.class, gymPick.intent).setup().get();
        StandIn.await(() -> rowWith(gyms.binding.recyclerView, R.id.tvName, "North Riverside") != null);
        rowWith(gyms.binding.recyclerView, R.id.tvName, "North Riverside").performClick();
        // The picker's own result intent is handed back unchanged, as the real result would be.
        shadowOf(host).receiveResult(gymPick.intent, Activity.RESULT_OK, shadowOf(gyms).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("North Riverside", text(booking.requireView(), R.id.gymView));
        // Changing the club empties the trainer row, so a trainer has to be picked again for the
        // new club.
        assertEquals("", text(booking.requireView(), R.id.employeeView));

        EmployeePickerActivity trainers = pickTrainer(booking, "Ivan \nSokolov");
        // The picker is returned so its rows can still be checked after the pick; the other
        // trainer's row is still listed there.
        assertNotNull(rowWith(trainers.binding.recyclerView, R.id.tvName, "Olga \nMarkova"));
        assertEquals("Ivan Sokolov", text(booking.requireView(), R.id.employeeView));

        shadowOf(host).clearNextStartedActivities();
        booking.requireView().findViewById(R.id.serviceView).performClick();
        ShadowActivity.IntentForResult servicePick = shadowOf(host).getNextStartedActivityForResult();
        BookingServicePickerActivity services = Robolectric.buildActivity(BookingServicePickerActivity.class, servicePick.intent).setup().get();
        // The service picker's root view is itself the RecyclerView, hence the cast.
        RecyclerView serviceList = (RecyclerView) services.binding.getRoot();
        StandIn.await(() -> rowWith(serviceList, android.R.id.text1, "Personal training") != null);
        rowWith(serviceList, android.R.id.text1, "Personal training").performClick();
        // Tapping a service makes the service picker start the entry picker, so pickEntry reads
        // the next start from services, not from host.
        pickEntry(services, "Trial session, 30 min");
        // Once the entry comes back, the service picker finishes with its own result, which is
        // then passed to the form.
        assertTrue(services.isFinishing());
        shadowOf(host).receiveResult(servicePick.intent, Activity.RESULT_OK, shadowOf(services).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Trial session, 30 min", text(booking.requireView(), R.id.serviceView));
        // A free entry shows the booking_personal_entry_free text in the price row instead of a
        // sum.
        assertEquals(booking.getString(R.string.booking_personal_entry_free), text(booking.requireView(), R.id.priceView));

        String time = pickTimeAndBook(booking);

        // The stand-in holds the booking with Ivan, and Home shows it as the next visit.
        JsonObject visit = StandIn.state().getAsJsonObject("customers").getAsJsonObject("c-1101").getAsJsonArray("registrations").get(0).getAsJsonObject();
        // docType personal and the employee uid show that the stored visit is the personal booking
        // with the picked trainer.
        assertEquals("personal", visit.get("docType").getAsString());
        assertEquals("e-301", visit.getAsJsonObject("employee").get("uid").getAsString());
        // The portal is fetched again and its nearestVisit card awaited visible before its texts
        // are read.
        PortalActivity again = MemberSession.portal();
        View card = again.findViewById(R.id.nearestVisit);
        StandIn.await(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("Trial session, 30 min", text(card, R.id.tvVisitName));
        // The time string from pickTimeAndBook, in the form "day month, hour", is followed by a
        // comma, a space and the club's name.
        assertEquals(time + ", North Riverside", text(card, R.id.tvVisitTime));
    }

    /**
     * Once: before a service is chosen the date row opens no date picker, and "Book" sends nothing
     * and says what to choose.
     */
    @Test
    public void bookWithNoTimeChosenSaysWhatToChoose() throws IOException {
        MemberSession.signIn("c-1101");
        BookingPersonalFragment booking = bookWithOlga(MemberSession.portal());
        // Counted before tapping, so the equality at the end shows that Book sent no registration.
        int visits = StandIn.state().getAsJsonObject("customers").getAsJsonObject("c-1101").getAsJsonArray("registrations").size();
        shadowOf(booking.requireActivity()).clearNextStartedActivities();
        booking.requireView().findViewById(R.id.submitButton).performClick();
        // With no service chosen the date row starts no activity at all.
        assertNull(shadowOf(booking.requireActivity()).getNextStartedActivity());

        booking.requireView().findViewById(R.id.actionView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The error dialog is tagged errorDialog; its message field is compared directly with the
        // booking_personal_choose_all string.
        MessageDialogFragment dialog = (MessageDialogFragment) booking.getChildFragmentManager().findFragmentByTag("errorDialog");
        assertNotNull(dialog);
        assertEquals(booking.getString(R.string.booking_personal_choose_all), dialog.message);
        assertEquals(visits, StandIn.state().getAsJsonObject("customers").getAsJsonObject("c-1101").getAsJsonArray("registrations").size());
    }

    /** The trainer picker's filter sheet comes back with the same tags after turning the phone. */
    @Test
    public void trainerFilterSheetComesBackAfterTurningThePhone() throws IOException {
        MemberSession.signIn("c-1101");
        BookingPersonalFragment booking = bookWithOlga(MemberSession.portal());
        HostActivity host = (HostActivity) booking.requireActivity();
        shadowOf(host).clearNextStartedActivities();
        booking.requireView().findViewById(R.id.employeeView).performClick();
        ShadowActivity.IntentForResult trainerPick = shadowOf(host).getNextStartedActivityForResult();
        EmployeePickerActivity trainers = Robolectric.buildActivity(EmployeePickerActivity.class, trainerPick.intent).setup().get();
        // bookingSlots is awaited so the picker has its data before the filter sheet is opened.
        StandIn.await(() -> trainers.viewModel.bookingSlots.getValue() != null);
        trainers.binding.filterButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The filter sheet is a DialogFragment tagged with the activity's name,
        // EmployeePickerActivity.
        ViewGroup chips = ((DialogFragment) trainers.getSupportFragmentManager().findFragmentByTag("EmployeePickerActivity")).requireView().findViewById(R.id.chipGroup);
        int count = chips.getChildCount();
        assertTrue(count > 0);
        // The count and first chip text are kept to compare the sheet rebuilt after the turn.
        String first = ((TextView) chips.getChildAt(0)).getText().toString();

        // MemberSession.turn returns a new EmployeePickerActivity, whose fragment manager is
        // searched for the sheet again.
        EmployeePickerActivity turned = MemberSession.turn(trainers);
        DialogFragment sheet = (DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("EmployeePickerActivity");
        ViewGroup again = sheet.requireView().findViewById(R.id.chipGroup);
        assertEquals(count, again.getChildCount());
        assertEquals(first, ((TextView) again.getChildAt(0)).getText().toString());
        sheet.requireView().findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // btnNext closes the sheet, so after idling no fragment with that tag is left.
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("EmployeePickerActivity"));
    }

    /** Home "Trainers", the club North Central from the club picker, Olga Markova's card, "Book a personal training". */
    static BookingPersonalFragment bookWithOlga(PortalActivity portal) {
        RecyclerView actions = portal.findViewById(R.id.rvActions);
        String trainers = portal.getString(R.string.home_button_trainers_title);
        // The Home actions list fills asynchronously, so the Trainers row is awaited before it is
        // tapped.
        StandIn.await(() -> rowWith(actions, R.id.tvTitle, trainers) != null);
        // Clears earlier starts so MemberSession.next looks at the HostActivity opened by this
        // tap.
        shadowOf(portal).clearNextStartedActivities();
        rowWith(actions, R.id.tvTitle, trainers).performClick();
        HostActivity host = MemberSession.next(portal, HostActivity.class);

        // Opening the trainer list starts the gym picker for a result from the host at once, so it
        // is the next start recorded there.
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        GymPickerActivity picker = Robolectric.buildActivity(GymPickerActivity.class, pick.intent).setup().get();
        RecyclerView gyms = picker.findViewById(R.id.gymsRecycler);
        // The picker must show exactly two clubs before one is chosen.
        StandIn.await(() -> rows(gyms).size() == 2);
        rowWith(gyms, R.id.title, "North Central").performClick();
        picker.findViewById(R.id.confirmButton).performClick();
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        RecyclerView list = host.findViewById(R.id.recyclerView);
        StandIn.await(() -> rowWith(list, R.id.tvName, "Olga \nMarkova") != null);
        rowWith(list, R.id.tvName, "Olga \nMarkova").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EmployeeDetailsFragment card = (EmployeeDetailsFragment) MemberSession.shown(host);
        // The card's title fills in asynchronously; its button is tapped only after that.
        StandIn.await(() -> card.getBinding().titleView.getText().length() > 0);
        card.getBinding().button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The card's button replaces the card in the same host, so the shown fragment is now the
        // booking form.
        BookingPersonalFragment booking = (BookingPersonalFragment) MemberSession.shown(host);
        assertNotNull(booking);
        return booking;
    }

    /** The trainer picker of the booking: waits for [name]'s row and picks it; the picker is returned. */
    public static EmployeePickerActivity pickTrainer(BookingPersonalFragment booking, String name) {
        HostActivity host = (HostActivity) booking.requireActivity();
        // Clears earlier starts so the next start for result is the trainer picker opened by the
        // tap below.
        shadowOf(host).clearNextStartedActivities();
        booking.requireView().findViewById(R.id.employeeView).performClick();
        ShadowActivity.IntentForResult trainerPick = shadowOf(host).getNextStartedActivityForResult();
        EmployeePickerActivity trainers = Robolectric.buildActivity(EmployeePickerActivity.class, trainerPick.intent).setup().get();
        StandIn.await(() -> rowWith(trainers.binding.recyclerView, R.id.tvName, name) != null);
        rowWith(trainers.binding.recyclerView, R.id.tvName, name).performClick();
        // The trainer picker's result intent is handed back and the looper idled, so the trainer
        // row shows the chosen name.
        shadowOf(host).receiveResult(trainerPick.intent, Activity.RESULT_OK, shadowOf(trainers).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return trainers;
    }

    /** The entry picker [from] started: picks the entry [name] and hands it back. */
    public static void pickEntry(Activity from, String name) {
        // from is whichever activity started the entry picker, so the same helper serves any
        // screen that opens it.
        ShadowActivity.IntentForResult entryPick = shadowOf(from).getNextStartedActivityForResult();
        BookingServiceEntryPickerActivity entries = Robolectric.buildActivity(BookingServiceEntryPickerActivity.class, entryPick.intent).setup().get();
        RecyclerView entryList = (RecyclerView) entries.binding.getRoot();
        // The entry list must hold exactly two entries before one is picked by its text1 label.
        assertEquals(2, rows(entryList).size());
        rowWith(entryList, android.R.id.text1, name).performClick();
        shadowOf(from).receiveResult(entryPick.intent, Activity.RESULT_OK, shadowOf(entries).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The date row's picker: the first free hour of the first day; then "Book". The time is returned as the row shows it. */
    public static String pickTimeAndBook(BookingPersonalFragment booking) {
        HostActivity host = (HostActivity) booking.requireActivity();
        shadowOf(host).clearNextStartedActivities();
        // In this form submitButton is the date row; tapping it starts the date picker.
        booking.requireView().findViewById(R.id.submitButton).performClick();
        ShadowActivity.IntentForResult datePick = shadowOf(host).getNextStartedActivityForResult();
        BookingDatePickerActivity dates = Robolectric.buildActivity(BookingDatePickerActivity.class, datePick.intent).setup().get();
        StandIn.await(() -> dates.viewModel.weeks.getValue() != null);
        // The day used is the date of the first entry of the weeks list.
        DateTime day = dates.viewModel.weeks.getValue().get(0).getDate();
        // A day with free hours is marked in the strip.
        assertEquals(View.VISIBLE, dayCell(dates.binding.recyclerView, day.format("d")).findViewById(R.id.ivIndicator).getVisibility());
        dayCell(dates.binding.recyclerView, day.format("d")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first hour chip in tagsLayout is the first free hour of that day.
        TextView hour = (TextView) dates.binding.tagsLayout.getChildAt(0);
        // The expected row text is the day as "d MMMM", a comma and a space, then the chip's hour
        // text.
        String time = day.format("d MMMM") + ", " + hour.getText();
        hour.performClick();
        dates.binding.button.performClick();
        assertTrue(dates.isFinishing());
        shadowOf(host).receiveResult(datePick.intent, Activity.RESULT_OK, shadowOf(dates).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // After the result comes back the date row must read exactly the composed time.
        assertEquals(time, text(booking.requireView(), R.id.submitButton));

        // actionView is the Book button; success is shown by the registeredSuccessfully view
        // turning visible.
        booking.requireView().findViewById(R.id.actionView).performClick();
        View registered = booking.requireView().findViewById(R.id.registeredSuccessfully);
        StandIn.await(() -> registered.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, registered.getVisibility());
        return time;
    }

    /** The day cell of the week strip that reads [number]. */
    public static View dayCell(RecyclerView weeks, String number) {
        // Scans each week row's daysLayout in order and returns the first cell whose dayNumber
        // equals number; with no match the AssertionError fails the test.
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
