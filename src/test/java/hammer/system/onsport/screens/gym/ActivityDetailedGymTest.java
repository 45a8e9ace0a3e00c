/*
 * Covers the club screens reached from Home: a club's card, switching to another chain, and the
 * clubs list surviving a rotation. tapHome and clubRow are shared helpers, and other tests reuse
 * tapHome to reach Home actions. tapHome finds an action's row by its index in the Home actions
 * adapter. clubRow switches ActivityGyms to its list page and returns the row with the given name.
 * Each wait goes through StandIn.await, and each tap that posts UI work is followed by a main
 * looper idle.
 */
package hammer.system.onsport.screens.gym;

import static app.schedule.ScheduleFragmentTest.rowWith;
import static app.schedule.ScheduleFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import org.robolectric.RobolectricTestRunner;

import app.handlers.HomeFragment;
import app.model.HomeAction;
import databinding.ActivityGymBinding;
import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.screens.gyms.ActivityGyms;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ActivityDetailedGymTest {

    /**
     * Every test here runs as the signed-in member.
     */
    @Before
    public void signIn() throws IOException {
        MemberSession.signIn();
    }

    /** Taps the Home tab's [action] once the tab lists it. */
    public static void tapHome(PortalActivity portal, HomeAction action) {
        // The portal must be showing HomeFragment in its container, or the cast fails.
        HomeFragment home = (HomeFragment) portal.getSupportFragmentManager().findFragmentById(R.id.container);
        StandIn.await(() -> home.actionsAdapter.getItems().contains(action));
        // The row is picked by the action's index in the adapter's items, so rows and items must
        // stay in the same order.
        MemberSession.row(home.binding.rvActions, home.actionsAdapter.getItems().indexOf(action)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home "Clubs", the list page: the row of the club named [name]. */
    static View clubRow(ActivityGyms gyms, String name) {
        // The fab switches ActivityGyms to its list page, which is found among the fragments by
        // type rather than by id.
        gyms.binding.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The page's root view is itself the RecyclerView. If no GymsListPage exists, findFirst is
        // empty and get throws.
        RecyclerView list = (RecyclerView) gyms.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ActivityGyms.GymsListPage).findFirst().get().requireView();
        StandIn.await(() -> rowWith(list, R.id.tvName, name) != null);
        return rowWith(list, R.id.tvName, name);
    }

    /** A club's card shows its titled buttons, the club's hours and phone (a tap asks to dial), and opens its schedule. */
    @Test
    public void clubCardShowsTheClubsHoursAndOpensItsSchedule() throws IOException {
        PortalActivity portal = MemberSession.portal();
        tapHome(portal, HomeAction.Clubs);
        ActivityGyms gyms = MemberSession.next(portal, ActivityGyms.class);
        clubRow(gyms, "North Central").performClick();
        ActivityDetailedGym card = MemberSession.next(gyms, ActivityDetailedGym.class);
        // The test waits for both gymInfo and gymLoad, because the hours card shows the load and
        // the rest of the card shows the club's info.
        StandIn.await(() -> card.viewModel.gymInfo.getValue() != null && card.viewModel.gymLoad.getValue() != null);
        ActivityGymBinding binding = card.binding;
        // Pending data-binding changes are applied at once, so the views hold the view model's
        // values when they are read.
        binding.executePendingBindings();
        assertEquals("North Central", binding.addressText.getText().toString());
        assertEquals("1 Main Street", binding.phoneText.getText().toString());
        assertEquals(card.getString(R.string.gym_load_title), binding.hoursCard.getTitle().getText().toString());
        // The load of 37 goes through the persons plural, so the expected text follows the test
        // locale's plural rules.
        assertEquals(card.getResources().getQuantityString(R.plurals.common_plural_persons, 37, 37), binding.hoursCard.getValueText());
        assertEquals(card.getString(R.string.navigation_schedule), binding.scheduleCard.getTitle().getText().toString());
        // lockerCard is reached by casting the binding to app.binding.GymDetailBinding.
        assertEquals(card.getString(R.string.lockers_and_safes), ((app.binding.GymDetailBinding) binding).lockerCard.getTitle().getText().toString());

        // The first child of detailsLayout is the reception row, whose tap asks to confirm
        // dialling.
        View reception = binding.detailsLayout.getChildAt(0);
        assertEquals("07:00-23:00, 09:00-22:00 (weekends)", text(reception, R.id.tvWorkTime));
        reception.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dial = (DialogFragment) card.getSupportFragmentManager().findFragmentByTag("DialPhoneDialog");
        // Confirming the DialPhoneDialog starts an ACTION_DIAL intent with a tel: URI instead of
        // placing the call.
        dial.requireView().findViewById(R.id.btnOk).performClick();
        Intent dialer = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dialer.getAction());
        assertEquals("tel:+74950000101", dialer.getDataString());

        binding.scheduleCard.performClick();
        // The schedule opens in a HostActivity with FragmentType.Schedule, and the club passes as
        // JSON under "gymJsonData" in the "bundle" extra.
        Intent schedule = shadowOf(card).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals(FragmentType.Schedule, schedule.getSerializableExtra("fragmentType"));
        assertTrue(schedule.getBundleExtra("bundle").getString("gymJsonData").contains("\"uid\":\"g-101\""));
    }

    /** Change city: the clubs' title lists the chains; picking one registers with it and the clubs become its clubs. */
    @Test
    public void changingTheCityShowsItsClubs() throws IOException {
        PortalActivity portal = MemberSession.portal();
        tapHome(portal, HomeAction.Clubs);
        ActivityGyms gyms = MemberSession.next(portal, ActivityGyms.class);
        gyms.findViewById(R.id.toolbarTitle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the title puts the chain list in the container. The test waits until row 1 reads
        // "Gym Chain South" before tapping it.
        RecyclerView chains = (RecyclerView) gyms.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        StandIn.await(() -> "Gym Chain South".equals(text(MemberSession.row(chains, 1), R.id.title)));
        MemberSession.row(chains, 1).performClick();
        // An empty back stack shows the chain list has been popped after the pick.
        StandIn.await(() -> gyms.getSupportFragmentManager().getBackStackEntryCount() == 0);
        // The toolbar menu, which reloads the stored chain's clubs, is rebuilt on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View harbour = clubRow(gyms, "South Harbour");
        assertEquals("12 Harbour Road", text(harbour, R.id.tvAddress));
    }

    /** The clubs' list page comes back showing the clubs after turning the phone. */
    @Test
    public void clubListComesBackAfterTurningThePhone() throws IOException {
        PortalActivity portal = MemberSession.portal();
        tapHome(portal, HomeAction.Clubs);
        ActivityGyms gyms = MemberSession.next(portal, ActivityGyms.class);
        clubRow(gyms, "North Central");

        // MemberSession.turn returns the recreated activity, and the list page is looked up again
        // in its fragment manager.
        ActivityGyms turned = MemberSession.turn(gyms);
        RecyclerView list = (RecyclerView) turned.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ActivityGyms.GymsListPage).findFirst().get().requireView();
        StandIn.await(() -> rowWith(list, R.id.tvName, "North Central") != null);
        assertNotNull(rowWith(list, R.id.tvName, "North Central"));
    }
}
