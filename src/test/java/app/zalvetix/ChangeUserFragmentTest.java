/*
 * Signs customer c-1001 in, opens "Change account" from the More tab, and picks the related
 * customer shown as Mark Petrov. The switch is then checked three ways: the stored auth token, the
 * session that StandIn.state() maps that token to, and the profile saved for the host. The screen
 * must finish once the switch is done.
 */
package app.zalvetix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.UserProfile;
import app.more.MoreTabFragment;
import app.more.MoreTabFragmentTest;
import hammer.system.onsport.App;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import stub.MemberSession;
import stub.StandIn;

/** Switch the session to a related customer (More row "Change account", FragmentType.ChangeUser). */
@RunWith(RobolectricTestRunner.class)
public class ChangeUserFragmentTest {

    @Test
    public void switchesToTheRelatedCustomer() throws IOException {
        MemberSession.signIn("c-1001");
        PortalActivity portal = MemberSession.portal();
        MoreTabFragment more = (MoreTabFragment) MemberSession.tab(portal, R.id.navigation_more);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MoreTabFragmentTest.row(more, "Change account").performClick();
        HostActivity host = MemberSession.next(portal, HostActivity.class);
        ChangeUserFragment changeUser = (ChangeUserFragment) MemberSession.shown(host);

        RecyclerView list = changeUser.binding.recyclerView;
        // RecyclerView creates its row views only during layout, so each poll measures and lays
        // the list out again until rows appear.
        StandIn.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() > 0;
        });
        // The related customer is expected in the last row.
        android.view.View mark = list.getChildAt(list.getChildCount() - 1);
        assertEquals("Mark Petrov", ((TextView) mark.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Son", ((TextView) mark.findViewById(R.id.tvUid)).getText().toString());

        mark.performClick();
        // Waits until the view model's loading flag is cleared before reading the results.
        StandIn.await(() -> !changeUser.viewModel.loading.get());

        String token = App.AppStore.getPrefs().getString("auth_token", "");
        // The token in the preferences must no longer be the seed token of c-1001.
        assertNotEquals("seed-token-c-1001", token);
        // StandIn's sessions are keyed by token, and the new one must belong to c-1002.
        assertEquals("c-1002", StandIn.state().getAsJsonObject("sessions").getAsJsonObject(token).get("customer").getAsString());
        UserProfile profile = UserProfile.Companion.load(host);
        assertEquals("c-1002", profile.getUid());
        assertEquals("Mark", profile.getFirstName());
        // The change-user screen finishes its host after a successful switch.
        assertTrue(host.isFinishing());
    }
}
