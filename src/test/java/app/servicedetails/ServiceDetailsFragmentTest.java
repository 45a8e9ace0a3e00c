/*
 * Drives the app from Home's Services button to a service's card under Robolectric and checks
 * where the card's single button leads. Each test signs a member in through MemberSession, then
 * calls serviceCard, which opens the Services list, answers the club picker with North Central and
 * opens the named service's card. The button opens either the club's Yoga schedule or the
 * personal-training booking. The booking is then checked twice: in the JSON from StandIn.state()
 * and on the Home screen's next-visit card.
 */
package app.servicedetails;

import static app.schedule.ScheduleFragmentTest.rowWith;
import static app.schedule.ScheduleFragmentTest.rows;
import static app.schedule.ScheduleFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.gamedetails.viewmodel.BookingPersonalFragment;
import app.gamedetails.viewmodel.BookingPersonalFragmentTest;
import app.schedule.ScheduleFragment;
import app.training2.TrainingFragment;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ServiceDetailsFragmentTest {

    /**
     * Runs before each test, so StandIn is started before any member is signed in.
     */
    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    /**
     * Home "Services" → North Central → Yoga: the card shows the name and the description
     * drawn below the photos, and its "Schedule" button opens the club's schedule of Yoga.
     */
    @Test
    public void aServicesCardShowsItsNameAndDescriptionAndOpensItsSchedule() throws IOException {
        MemberSession.signIn("c-1101");
        ServiceDetailsFragment card = serviceCard(MemberSession.portal(), "Yoga");
        HostActivity host = (HostActivity) card.requireActivity();
        View root = card.requireView();
        // A view has no height until it is measured and laid out, so the root gets one pass at
        // 1080 by 1900 pixels before the description's height is read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1900, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1900);
        assertEquals("Yoga", ((TextView) root.findViewById(R.id.serviceName)).getText().toString());
        // The description must take real space on screen, not only hold text, since serviceCard
        // already waited for its text.
        assertTrue(card.binding.description.getHeight() > 0);

        TextView schedule = root.findViewById(R.id.btnBooking);
        assertEquals(card.getString(R.string.service_details_schedule), schedule.getText().toString());
        schedule.performClick();
        // Idling the main looper runs the click's fragment transaction, so MemberSession.shown
        // sees the schedule rather than the card.
        shadowOf(Looper.getMainLooper()).idle();
        ScheduleFragment classes = (ScheduleFragment) MemberSession.shown(host);
        // The schedule receives the service's id and the chosen club's JSON as arguments; the JSON
        // must contain North Central's uid g-101.
        assertEquals("s-401", classes.requireArguments().getString("serviceDescriptionId"));
        assertTrue(classes.requireArguments().getString("gymJsonData").contains("g-101"));
    }

    /**
     * From Home "Services" → North Central → Personal training: the card's "Book a personal
     * training" opens the booking with the club and the service, whose entry picker offers its
     * sessions; the trainer picker the trainers who give the trial session; Book books it with Olga
     * Markova, and it is the member's next visit.
     */
    @Test
    public void aPersonalTrainingsCardBooksIt() throws IOException {
        MemberSession.signIn("c-1105");
        ServiceDetailsFragment card = serviceCard(MemberSession.portal(), "Personal training");
        HostActivity host = (HostActivity) card.requireActivity();
        TextView book = card.requireView().findViewById(R.id.btnBooking);
        assertEquals(card.getString(R.string.booking_personal_action), book.getText().toString());
        // Cleared so that the peek below can only see an activity that the booking screen started.
        shadowOf(host).clearNextStartedActivities();
        book.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BookingPersonalFragment booking = (BookingPersonalFragment) MemberSession.shown(host);
        // Waits until the booking screen has started an activity for result, which pickEntry then
        // answers with the trial session.
        StandIn.await(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        BookingPersonalFragmentTest.pickEntry(host, "Trial session, 30 min");
        assertEquals("North Central", text(booking.requireView(), R.id.gymView));
        assertEquals("Trial session, 30 min", text(booking.requireView(), R.id.serviceView));
        // The trainer's name is matched as it is shown, with the line break.
        BookingPersonalFragmentTest.pickTrainer(booking, "Olga \nMarkova");
        String time = BookingPersonalFragmentTest.pickTimeAndBook(booking);

        // The first registration of customer c-1105 in StandIn's state is the one just booked; its
        // employee uid must be e-302.
        JsonObject visit = StandIn.state().getAsJsonObject("customers").getAsJsonObject("c-1105").getAsJsonArray("registrations").get(0).getAsJsonObject();
        assertEquals("e-302", visit.getAsJsonObject("employee").get("uid").getAsString());
        View visitCard = MemberSession.portal().findViewById(R.id.nearestVisit);
        StandIn.await(() -> visitCard.getVisibility() == View.VISIBLE);
        assertEquals("Trial session, 30 min", text(visitCard, R.id.tvVisitName));
        // The visit's time line is the booked time followed by the club, e.g. a time of 10:00
        // gives "10:00, North Central".
        assertEquals(time + ", North Central", text(visitCard, R.id.tvVisitTime));
    }

    /** Home "Services", the club North Central from the club picker, the card of the service [name]. */
    static ServiceDetailsFragment serviceCard(PortalActivity portal, String name) {
        RecyclerView actions = portal.findViewById(R.id.rvActions);
        String services = portal.getString(R.string.home_button_services_title);
        StandIn.await(() -> rowWith(actions, R.id.tvTitle, services) != null);
        shadowOf(portal).clearNextStartedActivities();
        rowWith(actions, R.id.tvTitle, services).performClick();
        HostActivity host = MemberSession.next(portal, HostActivity.class);
        TrainingFragment list = (TrainingFragment) MemberSession.shown(host);
        // If the list has not started the club picker by itself, the gym button is clicked to
        // start it.
        if (shadowOf(host).peekNextStartedActivityForResult() == null) {
            list.binding.gymButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // get, unlike peek, takes the picker's intent off the queue, which the result delivery
        // below needs.
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        // Robolectric does not launch started activities, so the picker is built from its intent
        // by hand.
        GymPickerActivity picker = Robolectric.buildActivity(GymPickerActivity.class, pick.intent).setup().get();
        RecyclerView gyms = picker.findViewById(R.id.gymsRecycler);
        // The picker must list both clubs before one is chosen.
        StandIn.await(() -> rows(gyms).size() == 2);
        rowWith(gyms, R.id.title, "North Central").performClick();
        picker.findViewById(R.id.confirmButton).performClick();
        // The picker's result intent is handed back to the host as RESULT_OK, as the system would
        // do when the picker finishes.
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        RecyclerView rows = list.binding.recyclerView;
        StandIn.await(() -> rowWith(rows, R.id.tvTitle, name) != null);
        rowWith(rows, R.id.tvTitle, name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ServiceDetailsFragment card = (ServiceDetailsFragment) MemberSession.shown(host);
        // Returns only once the description text has loaded, so callers can assert on it straight
        // away.
        StandIn.await(() -> card.binding.description.getText().length() > 0);
        return card;
    }
}
