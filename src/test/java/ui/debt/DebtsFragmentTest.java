package ui.debt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.more.MoreTabFragment;
import app.more.MoreTabFragmentTest;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;
import stub.MemberSession;
import stub.StandIn;
import util.PriceFormatter;

@RunWith(RobolectricTestRunner.class)
public class DebtsFragmentTest {

    /** J26 and J21: More → Debt lists the debt, checked and paid from the balance and the bonus, and it is gone. */
    @Test
    public void aCheckedDebtPaidFromTheDepositsLeavesTheList() throws IOException {
        MemberSession.signIn("c-2003");
        HostActivity host = open();
        DebtsFragment debts = (DebtsFragment) MemberSession.shown(host);
        StandIn.await(() -> MemberSession.row(debts.binding.rvDebts, 0) != null);
        View row = MemberSession.row(debts.binding.rvDebts, 0);
        assertEquals("Personal training", ((TextView) row.findViewById(R.id.tvDebtName)).getText().toString());
        assertEquals(money(700), ((TextView) row.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvPriceWithoutDiscount).getVisibility());

        row.performClick();
        assertEquals(money(700), debts.viewModel.getTotalPrice().getValue());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        debts.binding.btnBuy.performClick();
        Intent order = shadowOf(host).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), order.getComponent().getClassName());

        // The payment screen orders the debt, then offers the balance (500) and the bonus (240).
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, order).setup().get();
        StandIn.await(() -> MemberSession.row(payment.binding.secondList, 1) != null);
        assertEquals(700f, payment.viewModel.getPaymentInfo().getValue().getPaymentAmount(), 0f);
        pay(MemberSession.row(payment.binding.secondList, 0), "500");
        pay(MemberSession.row(payment.binding.secondList, 1), "200");
        assertEquals(0f, payment.viewModel.getPayableAmount().getValue(), 0f);
        payment.findViewById(R.id.btnAction).performClick();
        StandIn.await(payment::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());

        // The More tab, its rows in place again, has no debt row any more.
        MoreTabFragment more = (MoreTabFragment) MemberSession.tab(MemberSession.portal(), R.id.navigation_more);
        MoreTabFragmentTest.row(more, "Balance");
        StandIn.await(() -> !hasDebtRow(more));
        assertFalse(hasDebtRow(more));
    }

    private static boolean hasDebtRow(MoreTabFragment more) {
        for (int i = 0; i < more.binding.llMenu.getChildCount(); i++) {
            TextView title = more.binding.llMenu.getChildAt(i).findViewById(R.id.text1);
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
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MoreTabFragmentTest.row(more, "Debt").performClick();
        return MemberSession.next(portal, HostActivity.class);
    }

    /** Selects a deposit row and types the sum taken from it. */
    private static void pay(View deposit, String sum) {
        assertNotNull(deposit);
        deposit.performClick();
        ((EditText) deposit.findViewById(R.id.price)).setText(sum);
    }

    private static String money(float amount) {
        return PriceFormatter.formatPrice(amount, RuntimeEnvironment.getApplication(), true);
    }
}
