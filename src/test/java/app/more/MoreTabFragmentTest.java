/*
 * Robolectric tests for the More tab of the main screen, each run after MemberSession signs a
 * customer in. They read the nickname and the amount in each titled row, click a row, and check
 * which fragment the next started HostActivity shows. The row helper polls through StandIn.await
 * until the menu holds a row with the wanted title, because the rows are built only once the data
 * arrives. Each test clears earlier activity starts before clicking, so the start checked
 * afterwards is the one the click caused.
 */
package app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.balance.BalanceFragment;
import app.feedback.FeedbackFragment;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import signin.PhoneSignInFragment;
import stub.MemberSession;
import stub.StandIn;
import systems.belsalio.chats_core.ui.chat.ActivitySupport;

/** The More tab: its rows with the stand-in's amounts, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabFragmentTest {

    @Test
    public void memberRowsShowTheAmountsAndOpenTheirScreens() throws IOException {
        // Signs in as c-1001, whose data supplies the nickname and the amounts asserted below.
        MemberSession.signIn("c-1001");
        PortalActivity portal = MemberSession.portal();
        MoreTabFragment more = (MoreTabFragment) MemberSession.tab(portal, R.id.navigation_more);

        assertEquals("Silver Anna", more.binding.tvNickname.getText().toString());
        // row waits until the titled row exists, so amount reads text2 only after the rows are
        // built.
        assertEquals("700 ₽", amount(row(more, "Debt")));
        assertEquals("240 ₽", amount(row(more, "Bonus")));
        View balance = row(more, "Balance");
        assertEquals("1500 ₽", amount(balance));

        // Starts queued while the portal and tab opened are dropped here, so the activity checked
        // after the click is the one the click started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        balance.performClick();
        assertTrue(MemberSession.shown(MemberSession.next(portal, HostActivity.class)) instanceof BalanceFragment);
    }

    /** The Feedback row once crashed the tab (a NavController the portal lacks); the menu's chat item had no way in. */
    @Test
    public void feedbackRowAndSupportChatItemOpenTheirScreens() throws IOException {
        MemberSession.signIn("c-1001");
        PortalActivity portal = MemberSession.portal();
        MoreTabFragment more = (MoreTabFragment) MemberSession.tab(portal, R.id.navigation_more);

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row(more, "Feedback").performClick();
        assertTrue(MemberSession.shown(MemberSession.next(portal, HostActivity.class)) instanceof FeedbackFragment);

        // clickMenuItem returns true only when the activity handled the item, so this fails if the
        // chat item does nothing.
        assertTrue(shadowOf(portal).clickMenuItem(R.id.supportChat));
        assertEquals(ActivitySupport.class.getName(), shadowOf(portal).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestRowOpensSignIn() throws IOException {
        // With the "guest" token, the same Balance row leads to phone sign-in instead of the
        // balance screen.
        MemberSession.signIn("guest");
        PortalActivity portal = MemberSession.portal();
        MoreTabFragment more = (MoreTabFragment) MemberSession.tab(portal, R.id.navigation_more);

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row(more, "Balance").performClick();
        assertTrue(MemberSession.shown(MemberSession.next(portal, HostActivity.class)) instanceof PhoneSignInFragment);
    }

    /** The row of the More tab titled [title], once the stand-in's data has built the rows. */
    public static View row(MoreTabFragment more, String title) {
        // A one-element array lets the lambda pass the found row out, since a lambda may only
        // capture effectively final locals.
        View[] found = new View[1];
        StandIn.await(() -> {
            ViewGroup menu = more.binding.llMenu;
            // The loop never breaks, so if two rows share a title the last one is returned.
            for (int i = 0; i < menu.getChildCount(); i++) {
                TextView text1 = menu.getChildAt(i).findViewById(R.id.text1);
                // Children without a text1 view are skipped, and contentEquals compares the shown
                // CharSequence without converting it.
                if (text1 != null && title.contentEquals(text1.getText())) {
                    found[0] = menu.getChildAt(i);
                }
            }
            // Returning false keeps await polling until a matching row appears.
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Throws NullPointerException if the row has no text2 view.
     */
    private static String amount(View row) {
        return ((TextView) row.findViewById(R.id.text2)).getText().toString();
    }
}
