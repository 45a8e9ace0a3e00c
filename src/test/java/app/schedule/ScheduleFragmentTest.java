package app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.nfg.wpushkinsky.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.gallery.Week;
import app.gamedetails.viewmodel.BookingPersonalFragmentTest;
import app.gallery.WeekAdapter;
import app.membership5.FilterBottomSheetDialog;
import app.model.CalendarDate;
import app.models.time.CacheFileName;
import hammer.system.onsport.App;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {

    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    /** A member of chain 1 signed in with a seed token (the schedule tab test reads c-1001's; each booking test has a customer of its own). */
    public static void signIn(String token) throws IOException {
        // Answers still on their way to an earlier test (a 401 there clears the stored token) land first.
        long settled = System.currentTimeMillis() + 500;
        StandIn.await(() -> System.currentTimeMillis() > settled);
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(CacheFileName.Chain.getValue(), Context.MODE_PRIVATE)) {
            out.write("{\"code\":1,\"name\":\"Gym Chain North\"}".getBytes(StandardCharsets.UTF_8));
        }
        App.AppStore.getPrefs().edit().putString("auth_token", token).apply();
    }

    /** The Schedule tab asks for a club first, then lists that club's classes of the day under the club's name. */
    @Test
    public void scheduleTabAsksForAClubThenShowsItsClassesOfTheDay() throws IOException {
        signIn("seed-token-c-1001");
        ScheduleFragment schedule = openClubSchedule();
        assertEquals("North Central", schedule.binding.tvGym.getText().toString());

        RecyclerView list = schedule.binding.list;
        StandIn.await(() -> rows(list).size() == 4);
        List<String> titles = new ArrayList<>();
        for (View row : rows(list)) {
            titles.add(text(row, R.id.tvTitle));
        }
        // The club's daily classes of today, in order of start.
        assertEquals(List.of("Yoga", "Pilates", "Boxing", "Late stretch"), titles);
        View boxing = rowWith(list, R.id.tvTitle, "Boxing");
        assertEquals("19:00", text(boxing, R.id.tvStartTime));
        assertEquals("20:00", text(boxing, R.id.tvEndTime));
        assertEquals("North Central, Ring", text(boxing, R.id.tvAddressAndRoom));
        assertEquals("Olga Markova", text(boxing, R.id.tvTrainer));
        assertEquals(schedule.getString(R.string.schedule_no_places_title), text(boxing, R.id.tvPlaces));
        assertEquals(View.VISIBLE, boxing.findViewById(R.id.imgPaid).getVisibility());
        // Today has classes, so its day in the week strip is marked.
        View today = BookingPersonalFragmentTest.dayCell(schedule.binding.rvWeekView, String.valueOf(LocalDate.now().getDayOfMonth()));
        assertEquals(View.VISIBLE, today.findViewById(R.id.ivIndicator).getVisibility());
    }

    /** A saved filter cut short (a save that failed midway) reads as no filter: the day's classes are all listed. */
    @Test
    public void aSavedFilterCutShortLeavesTheScheduleUnfiltered() throws IOException {
        signIn("seed-token-c-1001");
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(CacheFileName.ScheduleFilter.getValue(), Context.MODE_PRIVATE)) {
            out.write("{\"duration\":".getBytes(StandardCharsets.UTF_8));
        }
        ScheduleFragment schedule = openClubSchedule();
        StandIn.await(() -> rows(schedule.binding.list).size() == 4);
        assertEquals(4, rows(schedule.binding.list).size());
    }

    /** "Sign up" on a class row of a later day, confirmed, takes a place: the row then shows the booking and one place fewer. */
    @Test
    public void signingUpFromTheListTakesAPlace() throws IOException {
        signIn("seed-token-c-1003");
        ScheduleFragment schedule = openClubSchedule();
        RecyclerView list = schedule.binding.list;
        String signUp = schedule.getString(R.string.schedule_record_title);
        laterDay(schedule);
        StandIn.await(() -> rowWith(list, R.id.btnSignUp, signUp) != null);
        int places = places(rowWith(list, R.id.btnSignUp, signUp));

        View booked = signUp(schedule);
        assertEquals(schedule.getString(R.string.schedule_you_recorded_title), text(booked, R.id.btnSignUp));
        assertEquals(places - 1, places(booked));
    }

    /**
     * A class to be paid for, at another club chosen from the schedule's club label: the
     * booking's answer asks for payment, and the payment screen opens with the class's order.
     */
    @Test
    public void signingUpForAPaidClassAtAnotherClubOpensItsPayment() throws IOException {
        signIn("seed-token-c-1003");
        ScheduleFragment schedule = openClubSchedule();
        PortalActivity portal = (PortalActivity) schedule.requireActivity();
        schedule.binding.tvGym.performClick();
        pickClub(portal, "North Central", "North Riverside");
        assertEquals("North Riverside", schedule.binding.tvGym.getText().toString());

        RecyclerView list = schedule.binding.list;
        laterDay(schedule);
        StandIn.await(() -> rowWith(list, R.id.tvTitle, "Spin") != null);
        assertNull(rowWith(list, R.id.tvTitle, "Boxing"));
        View spin = rowWith(list, R.id.tvTitle, "Spin");
        assertEquals(View.VISIBLE, spin.findViewById(R.id.imgPaid).getVisibility());
        spin.findViewById(R.id.btnSignUp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity host = shadowOf(portal);
        while (host.getNextStartedActivityForResult() != null) {
            // the main screen's earlier starts
        }
        ((DialogFragment) schedule.getChildFragmentManager().findFragmentByTag("registrationDialog")).requireView().findViewById(R.id.btnOk).performClick();

        StandIn.await(() -> host.peekNextStartedActivityForResult() != null);
        Intent payment = host.getNextStartedActivityForResult().intent;
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        String order = payment.getStringExtra("customerOrder");
        assertTrue(order, order.matches(".*\\{\"docId\":\"cl-spin-river@[0-9-]+\",\"docType\":\"group\"}.*"));
    }

    /** The filter: ticking the "Mind and body" direction and applying hides the club's classes of other directions. */
    @Test
    public void filterHidesClassesOfAnotherDirection() throws IOException {
        signIn("seed-token-c-1001");
        ScheduleFragment schedule = openClubSchedule();
        RecyclerView list = schedule.binding.list;
        StandIn.await(() -> rowWith(list, R.id.tvTitle, "Boxing") != null);

        schedule.binding.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FilterBottomSheetDialog sheet = (FilterBottomSheetDialog) schedule.getChildFragmentManager().findFragmentByTag("PriceListFilter");
        RecyclerView groups = sheet.requireView().findViewById(R.id.rvFilter);
        ChipGroup chips = MemberSession.row(groups, 0).findViewById(R.id.chipGroup);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if ("Mind and body".contentEquals(((Chip) chips.getChildAt(i)).getText())) {
                chips.getChildAt(i).performClick();
            }
        }
        sheet.requireView().findViewById(R.id.btnApply).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        StandIn.await(() -> rowWith(list, R.id.tvTitle, "Boxing") == null);
        List<String> titles = new ArrayList<>();
        rows(list).forEach(row -> titles.add(text(row, R.id.tvTitle)));
        assertEquals(List.of("Yoga", "Pilates", "Late stretch"), titles);
    }

    /** Turning the phone while the filter is open: the screen comes back with the sheet on it. */
    @Test
    public void filterSheetComesBackAfterTurningThePhone() throws IOException {
        signIn("seed-token-c-1001");
        ScheduleFragment schedule = openClubSchedule();
        StandIn.await(() -> rowWith(schedule.binding.list, R.id.tvTitle, "Boxing") != null);
        schedule.binding.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PortalActivity turned = MemberSession.turn((PortalActivity) schedule.requireActivity());
        ScheduleFragment again = (ScheduleFragment) turned.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(again.getChildFragmentManager().findFragmentByTag("PriceListFilter"));
    }

    /** Taps tomorrow in the schedule's week strip: its classes are all still to come. */
    public static void laterDay(ScheduleFragment schedule) {
        tomorrow(schedule.binding.rvWeekView);
    }

    /** Taps tomorrow in a week strip. */
    public static void tomorrow(RecyclerView strip) {
        day(strip, 1);
    }

    /** Taps the day [ahead] days after today in a week strip. */
    public static void day(RecyclerView strip, int ahead) {
        String wanted = LocalDate.now().plusDays(ahead).toString();
        WeekAdapter weeks = (WeekAdapter) strip.getAdapter();
        for (int w = 0; w < weeks.weeks.size(); w++) {
            Week week = weeks.weeks.get(w);
            for (int d = 0; d < week.days.size(); d++) {
                CalendarDate day = week.days.get(d);
                if (wanted.equals(day.format("yyyy-MM-dd"))) {
                    strip.scrollToPosition(w);
                    ViewGroup days = MemberSession.row(strip, w).findViewById(R.id.daysLayout);
                    days.getChildAt(d).findViewById(R.id.dayLayout).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no " + wanted + " in the week strip");
    }

    /** Signs up for the first class of the list still open, confirming; the class's row once it shows the booking. */
    public static View signUp(ScheduleFragment schedule) {
        RecyclerView list = schedule.binding.list;
        String signUp = schedule.getString(R.string.schedule_record_title);
        StandIn.await(() -> rowWith(list, R.id.btnSignUp, signUp) != null);
        View row = rowWith(list, R.id.btnSignUp, signUp);
        String title = text(row, R.id.tvTitle);
        row.findViewById(R.id.btnSignUp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) schedule.getChildFragmentManager().findFragmentByTag("registrationDialog");
        assertNotNull(confirm);
        confirm.requireView().findViewById(R.id.btnOk).performClick();
        String signedUp = schedule.getString(R.string.schedule_you_recorded_title);
        StandIn.await(() -> signedUp.equals(text(rowWith(list, R.id.tvTitle, title), R.id.btnSignUp)));
        return rowWith(list, R.id.tvTitle, title);
    }

    public static int places(View row) {
        return Integer.parseInt(text(row, R.id.tvPlaces).replaceAll("\\D", ""));
    }

    /**
     * The Schedule tab of the main screen on North Central: the first time the tab asks for the
     * club (the gym picker), later it opens on the club chosen before.
     */
    public static ScheduleFragment openClubSchedule() {
        PortalActivity portal = MemberSession.portal();
        while (shadowOf(portal).getNextStartedActivityForResult() != null) {
            // what the screens before started
        }
        ScheduleFragment schedule = (ScheduleFragment) MemberSession.tab(portal, R.id.navigation_schedule);
        if (shadowOf(portal).peekNextStartedActivityForResult() != null) {
            pickClub(portal, "North Central");
        }
        return schedule;
    }

    /** In the gym picker [from] started, taps the clubs named (a chosen one again to drop it) and confirms. */
    public static void pickClub(Activity from, String... names) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(GymPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        GymPickerActivity picker = Robolectric.buildActivity(GymPickerActivity.class, pick.intent).setup().get();
        RecyclerView gyms = picker.findViewById(R.id.gymsRecycler);
        StandIn.await(() -> rows(gyms).size() == 2);
        for (String name : names) {
            rowWith(gyms, R.id.title, name).performClick();
        }
        picker.findViewById(R.id.confirmButton).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's rows, laid out. */
    public static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1000, Math.max(list.getMeasuredHeight(), 20000));
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The first row whose text view [id] reads [text], or null. */
    public static View rowWith(RecyclerView list, int id, String text) {
        for (View row : rows(list)) {
            if (text.equals(text(row, id))) {
                return row;
            }
        }
        return null;
    }

    public static String text(View row, int id) {
        if (row == null) {
            return "";
        }
        CharSequence text = ((TextView) row.findViewById(id)).getText();
        return text == null ? "" : text.toString();
    }
}
