package hammer.system.onsport.screens.membership.membershipDetails.membershipAbout;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.membership3.MembershipListFragment;
import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivity;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MembershipAboutFragmentTest {

    @Before
    public void signIn() throws IOException {
        MemberSession.signIn();
    }

    /** J18: a membership's details, opened from the list, show its card and the gifts the server lists for it. */
    @Test
    public void detailsFromTheListShowTheMembershipAndItsGifts() {
        HostActivity host = MemberSession.host(FragmentType.Membership, new Bundle());
        MembershipListFragment list = (MembershipListFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        StandIn.await(() -> MemberSession.row(list.binding.recyclerView, 0) != null);
        MemberSession.row(list.binding.recyclerView, 0).findViewById(R.id.btnDetails).performClick();

        StandIn.await(() -> host.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MembershipAboutFragment);
        MembershipAboutFragment about = (MembershipAboutFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView gifts = (RecyclerView) about.binding.secondList;
        StandIn.await(() -> MemberSession.row(gifts, 0) != null);
        assertEquals("Gold 12 months", about.binding.name.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.my_member_ship_active), about.binding.tvStatus.getText().toString());
        assertEquals(1, about.secondListAdapter.getItemCount());
        View towel = MemberSession.row(gifts, 0);
        assertEquals("Towel", ((TextView) towel.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("A towel on every visit", ((TextView) towel.findViewById(R.id.tvDescription)).getText().toString());
    }
}
