package app.balance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.Gym;
import app.model.SimpleData;
import app.models.time.CacheFileName;
import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;
import stub.MemberSession;
import stub.StandIn;
import util.PriceFormatter;

@RunWith(RobolectricTestRunner.class)
public class BalanceFragmentTest {

    @Before
    public void signIn() throws IOException {
        MemberSession.signIn();
    }

    /** J23: the balance the server holds, then a top-up of the amount typed, paid in the club picked before. */
    @Test
    public void showsTheBalanceAndTopsItUp() {
        Gym.GymStorage.saveGym(RuntimeEnvironment.getApplication(), new SimpleData("g-101", "North Central"), CacheFileName.BalanceGym);
        HostActivity host = MemberSession.host(FragmentType.Balance, new Bundle());
        BalanceFragment balance = (BalanceFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        String expected = PriceFormatter.formatPrice(500f, RuntimeEnvironment.getApplication(), true);
        StandIn.await(() -> expected.equals(balance.viewModel.balanceText.getValue()));
        assertEquals(expected, balance.viewModel.balanceText.getValue());

        balance.binding.secondaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) balance.getChildFragmentManager().getFragments().get(0);
        ((EditText) sheet.requireView().findViewById(R.id.etPhone)).setText("300");
        sheet.requireView().findViewById(R.id.btnNext).performClick();
        Intent topUp = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(PaymentActivity.class.getName(), topUp.getComponent().getClassName());

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, topUp).setup().get();
        StandIn.await(() -> payment.viewModel.getPaymentInfo().getValue() != null);
        assertEquals(300f, payment.viewModel.getPaymentInfo().getValue().getPaymentAmount(), 0f);
    }
}
