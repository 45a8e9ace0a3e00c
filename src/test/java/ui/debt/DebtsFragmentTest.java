/*
 * Checks paying debts from the More tab's Debt row through PaymentActivity against the StandIn
 * server, with members seeded with debts and deposits. One test checks a debt, backs out of the
 * payment once, then splits 700 between the balance and the bonus and expects the Debt row to
 * leave the More tab. The other pays two debts, each wholly from a single deposit, and checks the
 * balance and certificate amounts the server holds. PaymentActivity is built by hand from the
 * intent the debts host started, and its result is handed back with receiveResult.
 */
package ui.debt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.more.MoreTabFragment;
import app.more.MoreTabFragmentTest;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;
import stub.MemberSession;
import stub.StandIn;
import util.PriceFormatter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class DebtsFragmentTest {

    /** More → Debt lists the debt, checked and paid from the balance and the bonus, and it is gone. */
    @Test
    public void aCheckedDebtPaidFromTheDepositsLeavesTheList() throws IOException {
        MemberSession.signIn("c-2003");
        HostActivity host = open();
        DebtsFragment debts = (DebtsFragment) MemberSession.shown(host);
        // Rows stay null until the list's data arrives and a manual layout binds them, so the wait
        // repeats the layout.
        StandIn.await(() -> MemberSession.row(debts.binding.rvDebts, 0) != null);
        View row = MemberSession.row(debts.binding.rvDebts, 0);
        assertEquals("Personal training", ((TextView) row.findViewById(R.id.tvDebtName)).getText().toString());
        // Amounts are compared as the app formats them, through money, not as raw numbers.
        assertEquals(money(700), ((TextView) row.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvPriceWithoutDiscount).getVisibility());

        assertTrue(MemberSession.inWindow(host, row));
        // Checking the row makes the view model total its price, here the single debt's 700.
        row.performClick();
        assertEquals(money(700), debts.viewModel.getTotalPrice().getValue());
        assertEquals(money(700), debts.binding.totalPrice.getText().toString());
        assertTrue(MemberSession.inWindow(host, debts.binding.totalPrice));
        assertTrue(MemberSession.inWindow(host, debts.binding.btnBuy));
        // Leaving the payment screen by back returns to the list, no longer loading.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        debts.binding.btnBuy.performClick();
        Intent left = shadowOf(host).getNextStartedActivity();
        PaymentActivity leftPayment = Robolectric.buildActivity(PaymentActivity.class, left).setup().get();
        leftPayment.onBackPressed();
        // Hands the host whatever result the back press left on the payment activity, as the
        // system would deliver it.
        shadowOf(host).receiveResult(left, shadowOf(leftPayment).getResultCode(), null);
        // After a payment screen is left unpaid, the list must not stay in its loading state.
        assertFalse(debts.viewModel.loading.get());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // A second tap must still start a payment; clearing first makes getNextStartedActivity
        // return this tap's intent.
        debts.binding.btnBuy.performClick();
        Intent order = shadowOf(host).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), order.getComponent().getClassName());

        // The payment screen orders the debt, then offers the balance (500) and the bonus (240).
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, order).setup().get();
        StandIn.await(() -> MemberSession.row(payment.binding.secondList, 1) != null);
        assertEquals(700f, payment.viewModel.getPaymentInfo().getValue().getPaymentAmount(), 0f);
        // Lets the bound payment info reach the subtitle text before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(money(700), ((TextView) payment.findViewById(R.id.subtitleText)).getText().toString());
        assertTrue(MemberSession.inWindow(payment, payment.findViewById(R.id.subtitleText)));
        assertTrue(MemberSession.inWindow(payment, MemberSession.row(payment.binding.secondList, 1)));
        pay(MemberSession.row(payment.binding.secondList, 0), "500");
        pay(MemberSession.row(payment.binding.secondList, 1), "200");
        // 700 − 500 from the balance − 200 of the 240 bonus leaves 0 to pay by card.
        assertEquals(0f, payment.viewModel.getPayableAmount().getValue(), 0f);
        assertTrue(MemberSession.inWindow(payment, payment.findViewById(R.id.btnAction)));
        payment.findViewById(R.id.btnAction).performClick();
        StandIn.await(payment::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());

        // The More tab, its rows in place again, has no debt row any more.
        MoreTabFragment more = (MoreTabFragment) MemberSession.tab(MemberSession.portal(), R.id.navigation_more);
        MoreTabFragmentTest.row(more, "Balance");
        // The freshly opened More tab rebuilds its menu from the server, so the wait lasts until
        // the paid debt's row is gone.
        StandIn.await(() -> !hasDebtRow(more));
        assertFalse(hasDebtRow(more));
    }

    /**
     * A debt is paid wholly from the balance (1500 covers its 300), the other wholly
     * from an active certificate (1000 covers its 400); each deposit pays its own, and the list empties.
     */
    @Test
    public void debtsPaidWhollyFromTheBalanceAndFromACertificateLeaveTheList() throws IOException {
        MemberSession.signIn("c-2005");
        HostActivity host = open();
        DebtsFragment debts = (DebtsFragment) MemberSession.shown(host);
        // Both debts are shown before anything is paid.
        StandIn.await(() -> MemberSession.row(debts.binding.rvDebts, 1) != null);

        // Deposit 0 is the balance: 1500 − 300 leaves the 1200 checked below.
        payWholly(host, debts, 0, 300);
        // The list reloads after the payment, so the second row disappearing shows that one debt
        // was settled.
        StandIn.await(() -> MemberSession.row(debts.binding.rvDebts, 1) == null);
        assertEquals("Massage", ((TextView) MemberSession.row(debts.binding.rvDebts, 0).findViewById(R.id.tvDebtName)).getText().toString());
        JsonObject customer = StandIn.state().getAsJsonObject("customers").getAsJsonObject("c-2005");
        assertEquals(1200.0, customer.get("balance").getAsDouble(), 0.0);

        // The payment screen lists the balance, the bonus and the certificate, in that order.
        payWholly(host, debts, 2, 400);
        StandIn.await(() -> MemberSession.row(debts.binding.rvDebts, 0) == null);
        assertEquals(0, debts.viewModel.getDebts().getValue().size());
        // The second debt was paid from the certificate, so the balance stays 1200 and the
        // certificate drops from 1000 by 400 to 600.
        assertEquals(1200.0, customer.get("balance").getAsDouble(), 0.0);
        assertEquals(600.0, customer.getAsJsonArray("certificates").get(0).getAsJsonObject().get("amount").getAsDouble(), 0.0);
    }

    /** Checks the first debt and pays all of it from the [deposit]th deposit; the list reloads. */
    private static void payWholly(HostActivity host, DebtsFragment debts, int deposit, int amount) {
        // Always the first row: each payment reloads the list, and the paid debt leaves it.
        MemberSession.row(debts.binding.rvDebts, 0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        debts.binding.btnBuy.performClick();
        Intent order = shadowOf(host).getNextStartedActivity();
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, order).setup().get();
        // The deposit rows come from the server, so the wait lasts until the wanted one is bound.
        StandIn.await(() -> MemberSession.row(payment.binding.secondList, deposit) != null);
        assertEquals(amount, payment.viewModel.getPaymentInfo().getValue().getPaymentAmount(), 0f);
        pay(MemberSession.row(payment.binding.secondList, deposit), String.valueOf(amount));
        // The amount typed equals the whole debt, so nothing is left to pay by card.
        assertEquals(0f, payment.viewModel.getPayableAmount().getValue(), 0f);
        payment.findViewById(R.id.btnAction).performClick();
        StandIn.await(payment::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        // Delivers RESULT_OK to the debts host, which is what makes the list reload.
        shadowOf(host).receiveResult(order, Activity.RESULT_OK, null);
    }

    private static boolean hasDebtRow(MoreTabFragment more) {
        for (int i = 0; i < more.binding.llMenu.getChildCount(); i++) {
            TextView title = more.binding.llMenu.getChildAt(i).findViewById(R.id.text1);
            // contentEquals compares the text's characters whatever CharSequence type the TextView
            // holds; rows without a text1 view are skipped.
            if (title != null && "Debt".contentEquals(title.getText())) {
                return true;
            }
        }
        return false;
    }

    /** The debts screen from the More tab's row. */
    private static HostActivity open() {
        PortalActivity portal = MemberSession.portal();
        MoreTabFragment more = (MoreTabFragment) MemberSession.tab(portal, R.id.navigation_more);
        // Clears earlier starts so next sees the activity started by the Debt row.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MoreTabFragmentTest.row(more, "Debt").performClick();
        return MemberSession.next(portal, HostActivity.class);
    }

    /** Selects a deposit row and types the sum taken from it. */
    private static void pay(View deposit, String sum) {
        // Fails with a clear assertion rather than a NullPointerException when the deposit row was
        // never bound.
        assertNotNull(deposit);
        deposit.performClick();
        ((EditText) deposit.findViewById(R.id.price)).setText(sum);
    }

    private static String money(float amount) {
        // Formats with the app's own price formatter, so expected strings follow its currency and
        // rounding.
        return PriceFormatter.formatPrice(amount, RuntimeEnvironment.getApplication(), true);
    }
}
