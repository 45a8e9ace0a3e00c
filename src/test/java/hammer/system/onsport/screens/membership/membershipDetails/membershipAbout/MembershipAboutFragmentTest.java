/*
 * Drives the membership details screen end to end under Robolectric, against the server data held
 * by StandIn, with a member signed in through MemberSession before each test. The first test opens
 * details from the list and checks the card and the gift list. It then visits history, comes back
 * with back, opens the payment schedule, and checks that a chosen payment is published through the
 * activity-scoped PaymentScheduleViewModel while the same details fragment is shown again. The
 * second test reaches the list through the portal's More tab, activates a paid membership through
 * a confirmation dialog, and reads the validity period on the screen that follows. Each step
 * relies on the one before it having left the expected fragment shown in the same host activity.
 */
package hammer.system.onsport.screens.membership.membershipDetails.membershipAbout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog.MessageDialogFragment;
import app.membership.ExpirableFragment;
import app.membership3.MembershipListFragment;
import app.membership3.MembershipListFragmentTest;
import app.payments.PaymentScheduleFragment;
import app.more.MoreTabFragment;
import app.more.MoreTabFragmentTest;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import history.HistoryFragment;
import payments.PaymentScheduleViewModel;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MembershipAboutFragmentTest {

    @Before
    public void signIn() throws IOException {
        // Runs before every test, so each test starts signed in; the second test signs in again
        // with its own customer id, after this one.
        MemberSession.signIn();
    }

    /**
     * A membership's details, opened from the list, show its card and the gifts the server
     * lists for it; its history shows the contract's events and its payment schedule the payments.
     */
    @Test
    public void detailsFromTheListShowTheMembershipItsGiftsHistoryAndSchedule() {
        // The list comes from the list test's helper already attached to an activity, which
        // requireActivity on the next line needs.
        MembershipListFragment list = MembershipListFragmentTest.open();
        Activity host = list.requireActivity();
        // Row 0 is the first membership, and its details button is the only way this test enters
        // MembershipAboutFragment.
        MemberSession.row(list.binding.recyclerView, 0).findViewById(R.id.btnDetails).performClick();

        // The details fragment replaces the list asynchronously, so the cast on the next line is
        // made only once the shown fragment has that type.
        StandIn.await(() -> MemberSession.shown(host) instanceof MembershipAboutFragment);
        MembershipAboutFragment about = (MembershipAboutFragment) MemberSession.shown(host);
        RecyclerView gifts = (RecyclerView) about.binding.secondList;
        // The gifts load after the card, so the counts and texts below are read only once a first
        // gift row exists.
        StandIn.await(() -> MemberSession.row(gifts, 0) != null);
        assertEquals("Gold 12 months", about.binding.name.getText().toString());
        // The status is compared with the string resource rather than a literal, so the check
        // follows whatever text the resources hold.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.my_member_ship_active), about.binding.tvStatus.getText().toString());
        assertEquals(1, about.secondListAdapter.getItemCount());
        View towel = MemberSession.row(gifts, 0);
        assertEquals("Towel", ((TextView) towel.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("A towel on every visit", ((TextView) towel.findViewById(R.id.tvDescription)).getText().toString());

        about.binding.getRoot().findViewById(R.id.historyButton).performClick();
        // Idling the main looper runs the fragment transaction the click queued; without it,
        // shown(host) would still return the details fragment.
        shadowOf(Looper.getMainLooper()).idle();
        HistoryFragment history = (HistoryFragment) MemberSession.shown(host);
        StandIn.await(() -> MemberSession.row(history.binding.recyclerView, 0) != null);
        // Newest first: the purchase is the oldest event, after any freezes made since.
        View bought = MemberSession.row(history.binding.recyclerView, history.adapter.getItemCount() - 1);
        assertEquals("purchase", ((TextView) bought.findViewById(R.id.text)).getText().toString());

        // Back pops history, so the same details fragment and its binding are live again for the
        // schedule button.
        host.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        about.binding.getRoot().findViewById(R.id.scheduleButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PaymentScheduleFragment schedule = (PaymentScheduleFragment) MemberSession.shown(host);
        // The test expects the schedule to hold exactly one payment, the one tapped below.
        assertEquals(1, schedule.getAdapter().getItemCount());

        // A tap on the payment chooses it and goes back to the details, where the choice is kept.
        MemberSession.row(schedule.requireView().findViewById(R.id.rvSchedule), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A provider built on the activity returns the activity-scoped instance, the same one the
        // schedule fragment must have written to for this value to be set.
        PaymentScheduleViewModel chosen = new ViewModelProvider((FragmentActivity) host).get(PaymentScheduleViewModel.class);
        // A delta of 0 demands the exact amount.
        assertEquals(24000f, chosen.selectedSchedule.getValue().getAmount(), 0f);
        // Equality with the earlier instance shows the details fragment was returned to, not
        // recreated.
        assertEquals(about, MemberSession.shown(host));
    }

    /**
     * Pavel's "Evening 6 months" is paid and waits to be started; Activate on its details
     * starts it today, and the next screen lists it with the period it is now valid for.
     */
    @Test
    public void activatingAPaidMembershipShowsItsValidPeriod() throws IOException {
        // Replaces the session from the before-method with this test's customer.
        MemberSession.signIn("c-2004");
        PortalActivity portal = MemberSession.portal();
        MoreTabFragment more = (MoreTabFragment) MemberSession.tab(portal, R.id.navigation_more);
        // Clearing first makes next(portal, ...) return the activity started by the Memberships
        // tap, not one left over from building the portal.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MoreTabFragmentTest.row(more, "Memberships").performClick();
        HostActivity host = MemberSession.next(portal, HostActivity.class);
        MembershipListFragment list = (MembershipListFragment) MemberSession.shown(host);
        StandIn.await(() -> MemberSession.row(list.binding.recyclerView, 0) != null);
        MemberSession.row(list.binding.recyclerView, 0).findViewById(R.id.btnDetails).performClick();

        StandIn.await(() -> MemberSession.shown(host) instanceof MembershipAboutFragment);
        MembershipAboutFragment about = (MembershipAboutFragment) MemberSession.shown(host);
        // The extra action turns visible only after the details load, so the click waits for
        // VISIBLE.
        StandIn.await(() -> about.binding.extraAction.getVisibility() == View.VISIBLE);
        about.binding.extraAction.performClick();
        // Idling shows the confirmation dialog, which is looked up in the child fragment manager
        // under the tag activationDialog.
        shadowOf(Looper.getMainLooper()).idle();
        ((MessageDialogFragment) about.getChildFragmentManager().findFragmentByTag("activationDialog")).getView().findViewById(R.id.btnOk).performClick();
        // The details screen's host shows the next screen in place.
        StandIn.await(() -> MemberSession.shown(host) instanceof ExpirableFragment);
        // The next screen's root view is itself the RecyclerView of memberships.
        RecyclerView memberships = (RecyclerView) MemberSession.shown(host).getView();
        StandIn.await(() -> MemberSession.row(memberships, 0) != null);
        View evening = MemberSession.row(memberships, 0);
        assertEquals("Evening 6 months", ((TextView) evening.findViewById(R.id.tvTitle)).getText().toString());
        DateTimeFormatter format = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        // The end date comes from LocalDate.plusDays(180), so month lengths and leap years are
        // handled by java.time rather than by counting six 30-day months.
        assertEquals("Valid from " + LocalDate.now().format(format) + " to " + LocalDate.now().plusDays(180).format(format),
                ((TextView) evening.findViewById(R.id.tvDescription)).getText().toString());
    }
}
