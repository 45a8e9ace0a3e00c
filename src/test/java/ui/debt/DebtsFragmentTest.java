package ui.debt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;
import stub.MemberSession;
import stub.StandIn;
import util.PriceFormatter;

@RunWith(RobolectricTestRunner.class)
public class DebtsFragmentTest {

    @Before
    public void signIn() throws IOException {
        MemberSession.signIn("c-2003");
    }

    /** J26 and J21: the debt is listed, checked and paid from the balance and the bonus, and is gone. */
    @Test
    public void aCheckedDebtPaidFromTheDepositsLeavesTheList() {
        HostActivity host = MemberSession.host(FragmentType.Debt, new Bundle());
        DebtsFragment debts = (DebtsFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        StandIn.await(() -> MemberSession.row(debts.binding.rvDebts, 0) != null);
        View row = MemberSession.row(debts.binding.rvDebts, 0);
        assertEquals("Personal training", ((TextView) row.findViewById(R.id.tvDebtName)).getText().toString());
        assertEquals(money(700), ((TextView) row.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvPriceWithoutDiscount).getVisibility());

        row.performClick();
        assertEquals(money(700), debts.viewModel.getTotalPrice().getValue());
        debts.binding.btnBuy.performClick();
        Intent order = shadowOf(host).getNextStartedActivityForResult().intent;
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

        HostActivity again = MemberSession.host(FragmentType.Debt, new Bundle());
        DebtsFragment after = (DebtsFragment) again.getSupportFragmentManager().findFragmentById(R.id.container);
        StandIn.await(() -> after.viewModel.getDebts().getValue() != null);
        assertTrue(after.viewModel.getDebts().getValue().isEmpty());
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
