package app.membership5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nfg.wpushkinsky.R;

import com.google.gson.JsonObject;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.membership4.MembershipOrderFragment;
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
     * details with the plan and the club as the order's data; the order screen sends that order,
     * which the server holds unpaid at the plan's price, and shows the server's amount.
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

        // The price details screen is not in the tree: its order screen gets the order data as it came.
        Bundle orderBundle = new Bundle();
        orderBundle.putString("orderDataJson", order);
        HostActivity orderHost = MemberSession.host(FragmentType.MembershipOrder, orderBundle);
        MembershipOrderFragment orderScreen = (MembershipOrderFragment) orderHost.getSupportFragmentManager().findFragmentById(R.id.container);
        StandIn.await(() -> orderScreen.viewModel.customerOrder.getValue() != null);
        JsonObject invoice = StandIn.state().getAsJsonObject("orders").getAsJsonObject(orderScreen.viewModel.customerOrder.getValue().getUid());
        assertEquals("p-1", invoice.getAsJsonObject("membership").get("uid").getAsString());
        assertEquals("c-2001", invoice.get("customer").getAsString());
        assertEquals("unpaid", invoice.get("status").getAsString());
        assertEquals("3500", orderScreen.binding.amountView.getText().toString().replaceAll("\\D", ""));
    }
}
