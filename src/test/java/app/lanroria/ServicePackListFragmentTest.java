package app.lanroria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.membership5.MembershipPriceListFragmentTest;
import app.model.HomeAction;
import app.more.MoreTabFragment;
import app.more.MoreTabFragmentTest;
import app.servicepack.ServicePackDetailsFragment;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;
import hammer.system.onsport.widgets.ActionCard;
import servicepack.ServicePackFragment;
import servicepack.ServicePackPriceItemFragment;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ServicePackListFragmentTest {

    @Before
    public void signIn() throws IOException {
        MemberSession.signIn();
    }

    /**
     * Home "Service packs" lists the packages on sale; one opens the packages the server
     * builds of it, the cheaper is picked, the other is chosen instead, and Buy opens the payment
     * of an order at that package's price, unpaid until the bank takes it; once paid, More →
     * Service packages lists it, in her name, after the one she had, whose row and details read Pay
     * for its payment; each card of a package's details opens its list of the package. Its Activate
     * opens a payment of nothing, whose Pay makes it active, its activation in its history, and its
     * details offer no action.
     */
    @Test
    public void aServicePackageBoughtIsListedOncePaid() {
        PortalActivity portal = MemberSession.portal();
        MembershipPriceListFragmentTest.tapHome(portal, HomeAction.PackagePurchase);
        HostActivity host = MemberSession.next(portal, HostActivity.class);
        ServicePackFragment onSale = (ServicePackFragment) MemberSession.shown(host);
        assertEquals("Service packs", ((TextView) host.findViewById(R.id.toolbarTitle)).getText().toString());
        StandIn.await(() -> MemberSession.row(onSale.binding.recyclerView, 0) != null);
        View trainings = MemberSession.row(onSale.binding.recyclerView, 0);
        assertEquals("Personal trainings", ((TextView) trainings.findViewById(R.id.tvTitle)).getText().toString());

        trainings.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ServicePackPriceItemFragment item = (ServicePackPriceItemFragment) MemberSession.shown(host);
        StandIn.await(() -> item.viewModel.selectedItem.getValue() != null);
        assertEquals("pc-5", item.viewModel.selectedItem.getValue().getUid());
        RecyclerView packages = item.requireView().findViewById(R.id.rvPackages);
        MemberSession.row(packages, 1).performClick();
        assertEquals("13000", item.priceView.getText().toString().replaceAll("\\D", ""));

        item.buyButton.performClick();
        PaymentActivity payment = MemberSession.next(host, PaymentActivity.class);
        StandIn.await(() -> payment.viewModel.getPaymentInfo().getValue() != null);
        assertEquals(13000f, payment.viewModel.getPaymentInfo().getValue().getPaymentAmount(), 0f);
        JsonObject orders = StandIn.state().getAsJsonObject("orders");
        JsonObject order = orders.getAsJsonObject("ord-" + orders.size());
        assertEquals("pc-10", order.getAsJsonObject("servicePack").get("uid").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());

        MemberSession.payByCard(payment);
        MoreTabFragment more = (MoreTabFragment) MemberSession.tab(portal, R.id.navigation_more);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MoreTabFragmentTest.row(more, "Service packages").performClick();
        HostActivity packs = MemberSession.next(portal, HostActivity.class);
        ServicePackListFragment list = (ServicePackListFragment) MemberSession.shown(packs);
        StandIn.await(() -> MemberSession.row(list.binding.list, 1) != null);
        // The one she had awaits payment: its button reads Pay and opens its payment.
        View waiting = MemberSession.row(list.binding.list, 0);
        assertTrue(MemberSession.inWindow(packs, waiting.findViewById(R.id.tvPay)));
        assertEquals("Pay", ((TextView) waiting.findViewById(R.id.tvPay)).getText().toString());
        waiting.findViewById(R.id.btnAction).performClick();
        assertEquals(15000f, paymentAmount(packs), 0f);
        View bought = MemberSession.row(list.binding.list, 1);
        assertEquals("Personal trainings", ((TextView) bought.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Olga Ivanova", ((ActionCard) bought.findViewById(R.id.acClient)).getValue().getText().toString());

        // Tapped, the bought package's details show its services under its card.
        bought.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View details = MemberSession.shown(packs).requireView();
        StandIn.await(() -> ((RecyclerView) details.findViewById(R.id.recyclerView)).getAdapter() != null
                && ((RecyclerView) details.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        assertTrue(MemberSession.inWindow(packs, details.findViewById(R.id.recyclerView)));

        // Each card opens its list of the package: her, its services and its purchase, paid just now.
        assertEquals("Olga Ivanova", ((ActionCard) first(packs, R.id.packageCardCustomers)).getDescription().getText().toString());
        assertEquals("Personal training 10", texts(first(packs, R.id.packageCardServices)));
        assertEquals("purchase", ((TextView) first(packs, R.id.packageCardHistory).findViewById(R.id.text)).getText().toString());
        // The one she had before shows its club and the session it holds in reserve.
        packs.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        MemberSession.row(list.binding.list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("North Central", ((ActionCard) first(packs, R.id.packageCardGyms)).getTitle().getText().toString());
        assertEquals("1 700", texts(first(packs, R.id.packageCardReserves)));
        // Its details read Pay too, which opens its payment.
        TextView pay = ((ServicePackDetailsFragment) MemberSession.shown(packs)).binding.J;
        assertTrue(MemberSession.inWindow(packs, pay));
        assertEquals("Pay", pay.getText().toString());
        pay.performClick();
        assertEquals(15000f, paymentAmount(packs), 0f);

        // Activate on the bought package: nothing to pay, Pay closes the payment and it lists active.
        packs.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MemberSession.row(list.binding.list, 1).findViewById(R.id.btnAction).performClick();
        PaymentActivity activation = MemberSession.next(packs, PaymentActivity.class);
        StandIn.await(() -> activation.viewModel.getPaymentInfo().getValue() != null);
        assertEquals(0f, activation.viewModel.getPaymentInfo().getValue().getPaymentAmount(), 0f);
        activation.findViewById(R.id.btnAction).performClick();
        StandIn.await(activation::isFinishing);
        shadowOf(packs).receiveResult(activation.getIntent(), shadowOf(activation).getResultCode(), null);
        StandIn.await(() -> MemberSession.row(list.binding.list, 1) != null
                && "Active".equals(((TextView) MemberSession.row(list.binding.list, 1).findViewById(R.id.btnStatus)).getText().toString()));
        // Its details show it active, its activation the newest entry of its history.
        MemberSession.row(list.binding.list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ServicePackDetailsFragment active = (ServicePackDetailsFragment) MemberSession.shown(packs);
        assertEquals("Active", active.binding.K.getText().toString());
        assertFalse(active.binding.J.isShown());
        assertEquals("activation", ((TextView) first(packs, R.id.packageCardHistory).findViewById(R.id.text)).getText().toString());
    }

    /** The amount of the payment that [from] opened last. */
    private static float paymentAmount(HostActivity from) {
        PaymentActivity payment = MemberSession.next(from, PaymentActivity.class);
        StandIn.await(() -> payment.viewModel.getPaymentInfo().getValue() != null);
        return payment.viewModel.getPaymentInfo().getValue().getPaymentAmount();
    }

    /** The first row of the list the details' [card] opens; back on the details after. */
    private static View first(HostActivity host, int card) {
        MemberSession.shown(host).requireView().findViewById(card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = MemberSession.shown(host).requireView().findViewById(R.id.recyclerView);
        StandIn.await(() -> MemberSession.row(list, 0) != null);
        View row = MemberSession.row(list, 0);
        host.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    private static String texts(View row) {
        return ((TextView) row.findViewById(R.id.text)).getText() + " " + ((TextView) row.findViewById(R.id.text2)).getText();
    }
}
