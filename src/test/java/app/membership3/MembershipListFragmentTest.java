/*
 * Covers the My memberships list reached from the More tab. It runs on a 411 by 891 dp xhdpi
 * screen, set by the Config qualifiers. open is shared with other test classes; it brings up the
 * list and returns once a second row is shown. One test checks the own and For others memberships
 * and the buy menu item. The other pays a waiting membership by card and follows it through the
 * bank form, a status that stays unpaid, and then markPaid.
 */
package app.membership3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import app.membership5.MembershipPriceListFragment;
import app.model.Payment;
import app.more.MoreTabFragment;
import app.more.MoreTabFragmentTest;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.network.ApiRequestKt;
import hammer.system.onsport.screens.payment.PaymentActivity;
import hammer.system.onsport.screens.payment.PaymentWebViewActivity;
import stub.MemberSession;
import stub.MembershipOperations;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class MembershipListFragmentTest {

    @Before
    public void signIn() throws IOException {
        MemberSession.signIn();
    }

    /** More tab "Memberships": the member's memberships. */
    public static MembershipListFragment open() {
        PortalActivity portal = MemberSession.portal();
        MoreTabFragment more = (MoreTabFragment) MemberSession.tab(portal, R.id.navigation_more);
        // Clearing started activities lets MemberSession.next return the host that the Memberships
        // row starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MoreTabFragmentTest.row(more, "Memberships").performClick();
        MembershipListFragment list = (MembershipListFragment) MemberSession.shown(MemberSession.next(portal, HostActivity.class));
        // Each call removes one entry, so looping until null empties the portal's for-result queue
        // and later reads find no leftover start.
        while (shadowOf(portal).getNextStartedActivityForResult() != null) {
            // the row's start, read above
        }
        // Returning only once row 1 exists lets callers read the first two memberships directly.
        StandIn.await(() -> MemberSession.row(list.binding.recyclerView, 1) != null);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The member's own memberships with their state, then those she bought for her son; "buy" opens the price list. */
    @Test
    public void listsOwnMembershipsAndThoseSharedWithRelatives() {
        MembershipListFragment list = open();
        View gold = MemberSession.row(list.binding.recyclerView, 0);
        assertEquals("Gold 12 months", text(gold, R.id.name));
        assertEquals(string(R.string.my_member_ship_active), text(gold, R.id.tvStatus));
        // The client line is hidden for the member's own membership, and it shows the relative's
        // name in For others, as checked below.
        assertEquals(View.GONE, gold.findViewById(R.id.client).getVisibility());
        View morning = MemberSession.row(list.binding.recyclerView, 1);
        assertEquals("Morning 3 months", text(morning, R.id.name));

        assertEquals("For others", list.binding.primaryButton.getText().toString());
        list.binding.primaryButton.performClick();
        // The primary button switches to For others, and the wait is for the adapter to drop to
        // the single Kids swim entry.
        StandIn.await(() -> list.membershipAdapter.getItemCount() == 1);
        View kids = MemberSession.row(list.binding.recyclerView, 0);
        assertEquals("Kids swim", text(kids, R.id.name));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.my_member_ship_client, "Petr Ivanov"), text(kids, R.id.client));

        // The list's "buy" opens the price list, the screen that buys.
        shadowOf(list.requireActivity()).clickMenuItem(R.id.action_buy_membership);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling runs the fragment change the menu item posts, so shown() sees the price list.
        assertTrue(MemberSession.shown(list.requireActivity()) instanceof MembershipPriceListFragment);
    }

    /**
     * Pay on the waiting membership opens the payment, the card goes to the bank's
     * form; while the bank has not taken it the membership stays unpaid, once it has (the test's
     * own call) the list offers to activate it.
     */
    @Test
    public void payingAWaitingMembershipByCardWaitsForTheBank() {
        MembershipListFragment list = open();
        // performClick works on a view whether or not it is on screen, so inWindow is asserted
        // first to prove the Pay button is reachable.
        assertTrue(MemberSession.inWindow(list.requireActivity(), MemberSession.row(list.binding.recyclerView, 1).findViewById(R.id.btnPay)));
        MemberSession.row(list.binding.recyclerView, 1).findViewById(R.id.btnPay).performClick();
        // Robolectric records the start instead of launching it, so the intent is read here and
        // PaymentActivity is built by hand from it.
        Intent start = shadowOf(list.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(PaymentActivity.class.getName(), start.getComponent().getClassName());

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, start).setup().get();
        StandIn.await(() -> payment.viewModel.getPaymentInfo().getValue() != null);
        assertEquals(4500f, payment.viewModel.getPaymentInfo().getValue().getPaymentAmount(), 0f);
        // The payment preselects the member's saved card-1.
        assertEquals("card-1", payment.viewModel.getSelectedCard().getValue().getUid());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MemberSession.inWindow(payment, payment.findViewById(R.id.priceText)));
        assertTrue(MemberSession.inWindow(payment, payment.findViewById(R.id.btnAction)));
        payment.findViewById(R.id.btnAction).performClick();
        StandIn.await(() -> shadowOf(payment).peekNextStartedActivityForResult() != null);
        // The bank form is a PaymentWebViewActivity, and its paymentObject extra is JSON decoded
        // with the app's Gson to read the amount, order id and form URL.
        Intent form = shadowOf(payment).getNextStartedActivityForResult().intent;
        assertEquals(PaymentWebViewActivity.class.getName(), form.getComponent().getClassName());
        Payment sent = ApiRequestKt.getGson().fromJson(form.getStringExtra("paymentObject"), Payment.class);
        assertEquals(4500f, sent.getAmount(), 0f);
        assertNotNull(sent.getFormUrl());

        // Back from the form with the bank not done: the status check answers fail and the screen stays.
        shadowOf(payment).receiveResult(form, Activity.RESULT_OK, new Intent().putExtra("orderId", sent.getOrderId()));
        // idleFor advances three seconds of main-looper time, so status checks the payment screen
        // schedules after the form returns get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        StandIn.await(() -> !payment.viewModel.loading.get());
        assertFalse(payment.isFinishing());
        // open() is called again to reload the list, and row 1 still offers Pay because the order
        // is unpaid.
        assertEquals(string(R.string.my_member_ship_pay), text(MemberSession.row(open().binding.recyclerView, 1), R.id.btnPay));

        MembershipOperations.markPaid(sent.getOrderId());
        // After markPaid the freshly opened list turns the same row's details button into
        // Activate.
        assertEquals(string(R.string.my_member_ship_activate), text(MemberSession.row(open().binding.recyclerView, 1), R.id.btnDetails));
    }

    /**
     * Resolves a string resource through the Robolectric application, so expectations follow the
     * app's own texts.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
