/*
 * Opens Home → "About the club" and checks both the list of the club's services and the details of
 * one service. A tap on the Sauna row replaces the list with AboutChainDetailsFragment in the same
 * HostActivity. Its rvInfo rows are read through the shared ScheduleFragmentTest helpers rows,
 * rowWith and text. Every wait goes through StandIn.await because both lists fill from the server.
 */
package fenvetro;

import static app.schedule.ScheduleFragmentTest.rowWith;
import static app.schedule.ScheduleFragmentTest.rows;
import static app.schedule.ScheduleFragmentTest.text;
import static hammer.system.onsport.screens.gym.ActivityDetailedGymTest.tapHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.HomeAction;
import app.observers.AboutChainDetailsFragment;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AboutChainFragmentTest {

    /**
     * Each test runs as the signed-in member before the portal is built.
     */
    @Before
    public void signIn() throws IOException {
        MemberSession.signIn();
    }

    /**
     * Home "About the club" lists the services of the club it is about; the Sauna's details list
     * the rows of its description, each with its note and count.
     */
    @Test
    public void aboutTheClubListsItsServicesAndTheirDetails() {
        PortalActivity portal = MemberSession.portal();
        tapHome(portal, HomeAction.AboutChain);
        HostActivity host = MemberSession.next(portal, HostActivity.class);
        RecyclerView list = MemberSession.shown(host).requireView().findViewById(R.id.recyclerView);
        // The test waits for Sauna and only then checks Swimming pool, so both rows come from the
        // same load.
        StandIn.await(() -> rowWith(list, R.id.tvTitle, "Sauna") != null);
        assertNotNull(rowWith(list, R.id.tvTitle, "Swimming pool"));

        rowWith(list, R.id.tvTitle, "Sauna").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AboutChainDetailsFragment details = (AboutChainDetailsFragment) MemberSession.shown(host);
        RecyclerView rows = details.getBinding().rvInfo;
        // The details have exactly three rows, and the row reads below index into them.
        StandIn.await(() -> rows(rows).size() == 3);
        View sauna = rows(rows).get(0);
        // Names keep a trailing space, and the part in parentheses sits in the separate
        // tvDescription view.
        assertEquals("Finnish sauna ", text(sauna, R.id.tvName));
        assertEquals("(up to 90 °C)", text(sauna, R.id.tvDescription));
        assertEquals("2", text(sauna, R.id.tvCount));
        assertEquals("Cold plunge pool ", text(rows(rows).get(1), R.id.tvName));
        // The third row has no count, and its tvCount view is hidden with GONE rather than left
        // empty.
        assertEquals(View.GONE, rows(rows).get(2).findViewById(R.id.tvCount).getVisibility());
    }
}
