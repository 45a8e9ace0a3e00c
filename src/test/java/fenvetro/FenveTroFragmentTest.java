package fenvetro;

import static app.schedule.ScheduleFragmentTest.rowWith;
import static hammer.system.onsport.screens.gym.ActivityDetailedGymTest.tapHome;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.HomeAction;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class FenveTroFragmentTest {

    @Before
    public void signIn() throws IOException {
        MemberSession.signIn();
    }

    /** Home "About the club" lists the services of the club it is about. */
    @Test
    public void aboutTheClubListsItsServices() {
        PortalActivity portal = MemberSession.portal();
        tapHome(portal, HomeAction.FenveTro);
        HostActivity host = MemberSession.next(portal, HostActivity.class);
        RecyclerView list = MemberSession.shown(host).requireView().findViewById(R.id.recyclerView);
        StandIn.await(() -> rowWith(list, R.id.tvTitle, "Sauna") != null);
        assertNotNull(rowWith(list, R.id.tvTitle, "Swimming pool"));
        assertNotNull(rowWith(list, R.id.tvTitle, "Sauna"));
    }
}
