package balance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.balance2.BalanceHistoryFragment;
import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivity;
import stub.MemberSession;
import stub.StandIn;
import util.PriceFormatter;

@RunWith(RobolectricTestRunner.class)
public class BalanceFragmentTest {

    @Before
    public void signIn() throws IOException {
        MemberSession.signIn();
    }

    /** J24 and J25: the bonus the server holds, and from it the operations history. */
    @Test
    public void showsTheBonusAndOpensTheHistory() {
        HostActivity host = MemberSession.host(FragmentType.Bonus, new Bundle());
        BalanceFragment bonus = (BalanceFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        String expected = PriceFormatter.formatPrice(240f, RuntimeEnvironment.getApplication(), false);
        StandIn.await(() -> expected.equals(bonus.viewModel.bonusText.getValue()));
        assertEquals(expected, bonus.viewModel.bonusText.getValue());

        bonus.binding.secondaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BalanceHistoryFragment history = (BalanceHistoryFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        StandIn.await(() -> history.viewModel.transactions.getValue() != null && !history.viewModel.transactions.getValue().isEmpty());
        assertEquals(2, history.viewModel.transactions.getValue().size());
        assertEquals(700f, history.viewModel.transactions.getValue().get(0).getAmount(), 0f);
    }
}
