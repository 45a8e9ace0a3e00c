package app.membership5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivity;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MembershipPriceListFragmentTest {

    @Before
    public void signIn() throws IOException {
        MemberSession.signIn();
    }

    /**
     * J17: the club's price list, with the recurring plans shown first; buying one opens its
     * details with the plan and the club as the order's data.
     */
    @Test
    public void buyingAPlanOpensItsDetailsWithTheOrderData() {
        Bundle bundle = new Bundle();
        bundle.putString("gym", "{\"uid\":\"g-101\",\"name\":\"North Central\"}");
        HostActivity host = MemberSession.host(FragmentType.MembershipPriceList, bundle);
        MembershipPriceListFragment prices = (MembershipPriceListFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        StandIn.await(() -> MemberSession.row(prices.binding.list, 0) != null);
        assertEquals(1, prices.membershipAdapter.getItemCount());
        View plan = MemberSession.row(prices.binding.list, 0);
        assertEquals("Monthly unlimited", ((TextView) plan.findViewById(R.id.name)).getText().toString());

        plan.findViewById(R.id.form).performClick();
        Intent details = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(FragmentType.MembershipPriceDetails, details.getSerializableExtra("fragmentType"));

        String order = details.getBundleExtra("bundle").getString("orderDataJson");
        assertTrue(order.contains("\"uid\":\"p-1\"") && order.contains("\"uid\":\"g-101\""));
    }
}
