package balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.balance2.BalanceHistoryFragment;
import app.more.MoreTabFragment;
import app.more.MoreTabFragmentTest;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import stub.MemberSession;
import stub.StandIn;
import util.PriceFormatter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class BalanceFragmentTest {

    /** J24 and J25: More → Bonus shows the bonus the server holds; its history lists each day's operations under that day. */
    @Test
    public void theBonusOpensTheHistoryUnderItsDays() throws IOException {
        MemberSession.signIn();
        PortalActivity portal = MemberSession.portal();
        MoreTabFragment more = (MoreTabFragment) MemberSession.tab(portal, R.id.navigation_more);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MoreTabFragmentTest.row(more, "Bonus").performClick();
        HostActivity host = MemberSession.next(portal, HostActivity.class);
        BalanceFragment bonus = (BalanceFragment) MemberSession.shown(host);
        String expected = PriceFormatter.formatPrice(240f, RuntimeEnvironment.getApplication(), false);
        StandIn.await(() -> expected.equals(bonus.viewModel.bonusText.getValue()));
        assertEquals(expected, bonus.viewModel.bonusText.getValue());
        assertEquals(expected, bonus.binding.cardSelector.getValue().getText().toString());
        assertTrue(MemberSession.inWindow(host, bonus.binding.cardSelector.getValue()));
        assertTrue(MemberSession.inWindow(host, bonus.binding.secondaryButton));

        bonus.binding.secondaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BalanceHistoryFragment history = (BalanceHistoryFragment) MemberSession.shown(host);
        StandIn.await(() -> MemberSession.row(history.binding.recyclerView, 3) != null);
        assertEquals("02 March 2024", text(history, 0, R.id.textView));
        assertEquals("Personal training", text(history, 1, R.id.title));
        assertEquals("20 February 2024", text(history, 2, R.id.textView));
        assertEquals("Top-up", text(history, 3, R.id.title));
        assertTrue(MemberSession.inWindow(host, history.binding.recyclerView));
    }

    private static String text(BalanceHistoryFragment history, int position, int id) {
        View row = MemberSession.row(history.binding.recyclerView, position);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
