/*
 * Checks the loyalty screen that opens when member c-1001 taps the nickname in the More tab
 * header. It verifies three level cards, which one is current and which conditions are completed.
 * It also checks the privilege and condition lists drawn under the card after a swipe. Then it
 * opens the programme description and checks the Silver row and the toolbar title.
 */
package app.loyalty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.LoyaltyLevel;
import app.more.MoreTabFragment;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import stub.MemberSession;
import stub.StandIn;

/** The chain's loyalty levels and the member's own (More header nickname, FragmentType.Loyalty). */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyFragmentTest {

    @Test
    public void showsTheLevelsAndTheMembersOwn() throws IOException {
        MemberSession.signIn("c-1001");
        PortalActivity portal = MemberSession.portal();
        MoreTabFragment more = (MoreTabFragment) MemberSession.tab(portal, R.id.navigation_more);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        more.binding.tvNickname.performClick();
        HostActivity host = MemberSession.next(portal, HostActivity.class);
        LoyaltyFragment loyalty = (LoyaltyFragment) MemberSession.shown(host);

        // The levels arrive after the fragment is shown, so the counts are asserted only once the
        // card adapter holds any item.
        StandIn.await(() -> loyalty.cardAdapter.getItemCount() > 0);
        List<LoyaltyLevel> levels = loyalty.viewModel.loyaltyLevels.getValue();
        assertEquals(3, loyalty.cardAdapter.getItemCount());
        // 820 points: Silver (500) is the member's level, Gold (1500) not yet.
        assertEquals(List.of(false, true, false), levels.stream().map(LoyaltyLevel::getCurrent).toList());
        // Conditions are read from the view model's levels, not the screen: Silver's first
        // condition is completed and Gold's is not.
        assertEquals(true, levels.get(1).getConditions().get(0).getIsCompleted());
        assertEquals(false, levels.get(2).getConditions().get(0).getIsCompleted());
        // The first card is chosen: its privileges are listed under the cards.
        assertEquals(1, loyalty.secondaryAdapter.getItemCount());
        // Swiped to Silver: its privileges and its condition are drawn under the cards.
        loyalty.binding.cardList.scrollBy(loyalty.binding.cardList.getWidth(), 0);
        // Scrolling by one card width moves to the second card, and its rows are read once
        // secondaryList has a second row; the first card had only one.
        StandIn.await(() -> MemberSession.row(loyalty.binding.secondaryList, 1) != null);
        View guests = MemberSession.row(loyalty.binding.secondaryList, 1);
        // The value and description views are joined with a space so they can be compared with a
        // single string.
        assertEquals("1 Guest visit a month", ((TextView) guests.findViewById(R.id.value)).getText() + " "
                + ((TextView) guests.findViewById(R.id.description)).getText());
        View condition = MemberSession.row(loyalty.binding.tertiaryList, 0);
        assertEquals("Collect 500 points", ((TextView) condition.findViewById(R.id.tvDescription)).getText().toString());

        // "About the programme": each level with what it takes and what it gives.
        loyalty.binding.buttonTwo.performClick();
        // The wait needs both the detail fragment and a third row, so the Silver row at index 1 is
        // read from a list that has all three levels.
        StandIn.await(() -> MemberSession.shown(host) instanceof LoyaltyDetailFragment
                && MemberSession.row((RecyclerView) MemberSession.shown(host).getView(), 2) != null);
        View silver = MemberSession.row((RecyclerView) MemberSession.shown(host).getView(), 1);
        assertEquals("Silver", ((TextView) silver.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Collect 500 points\n3% Bonus on every purchase\n1 Guest visit a month",
                ((TextView) silver.findViewById(R.id.tvDescription)).getText().toString());
        // The title is compared with the string resource rather than a literal, so the check
        // follows the resource text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.loyalty_about_programme), ((TextView) host.findViewById(R.id.toolbarTitle)).getText().toString());
    }
}
