package app.membership5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.handlers.HomeFragment;
import app.membership4.MembershipOrderFragment;
import app.model.HomeAction;
import app.offer.OfferDataFragment;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.screens.gym.ActivityDetailedGym;
import hammer.system.onsport.screens.gyms.ActivityGyms;
import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;
import hammer.system.onsport.screens.splashScreen.SplashScreenActivity;
import membership.MembershipFragment;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MembershipPriceListFragmentTest {

    @Before
    public void signIn() throws IOException {
        MemberSession.signIn();
    }

    /** The main screen as the splash leaves it, with the member's profile saved. */
    public static PortalActivity portal() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        StandIn.await(splash::isFinishing);
        return MemberSession.next(splash, PortalActivity.class);
    }

    /** Taps Home's [action] once the Home tab lists it. */
    public static void tapHome(PortalActivity portal, HomeAction action) {
        HomeFragment home = (HomeFragment) portal.getSupportFragmentManager().findFragmentById(R.id.container);
        StandIn.await(() -> home.actionsAdapter.getItems().contains(action));
        MemberSession.row(home.binding.rvActions, home.actionsAdapter.getItems().indexOf(action)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home "Clubs" → the first club → its membership card → the first plan of its price list: the plan's details. */
    private static HostActivity planDetails() {
        PortalActivity portal = portal();
        tapHome(portal, HomeAction.Clubs);
        ActivityGyms gyms = MemberSession.next(portal, ActivityGyms.class);
        gyms.binding.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView clubs = gyms.findViewById(R.id.recyclerView);
        StandIn.await(() -> MemberSession.row(clubs, 0) != null);
        MemberSession.row(clubs, 0).performClick();
        ActivityDetailedGym club = MemberSession.next(gyms, ActivityDetailedGym.class);
        StandIn.await(() -> club.viewModel.gymInfo.getValue() != null);
        club.binding.membershipCard.performClick();
        HostActivity host = MemberSession.next(club, HostActivity.class);
        MembershipPriceListFragment prices = (MembershipPriceListFragment) MemberSession.shown(host);
        StandIn.await(() -> MemberSession.row(prices.binding.list, 0) != null);
        MemberSession.row(prices.binding.list, 0).findViewById(R.id.form).performClick();
        HostActivity details = MemberSession.next(host, HostActivity.class);
        MembershipFragment plan = (MembershipFragment) MemberSession.shown(details);
        StandIn.await(() -> plan.viewModel.priceDetails.getValue() != null);
        assertEquals("Monthly unlimited", plan.binding.firstLabel.getText().toString());
        return details;
    }

    /**
     * J17: a plan bought for the member herself: her contract data is confirmed, the server makes
     * the order unpaid at the plan's price, and paying opens the payment of that order.
     */
    @Test
    public void buyingAPlanGoesThroughTheContractDataAndTheOrderToThePayment() {
        HostActivity details = planDetails();
        MembershipFragment plan = (MembershipFragment) MemberSession.shown(details);
        plan.binding.firstValue.performClick();
        Intent pick = shadowOf(details).getNextStartedActivityForResult().intent;
        CustomerPickerActivity picker = Robolectric.buildActivity(CustomerPickerActivity.class, pick).setup().get();
        StandIn.await(() -> MemberSession.row(picker.binding.recyclerView, 0) != null);
        MemberSession.row(picker.binding.recyclerView, 0).performClick();
        shadowOf(details).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Ivanova Olga", plan.binding.firstValue.getText().toString());

        plan.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OfferDataFragment offer = (OfferDataFragment) MemberSession.shown(details);
        StandIn.await(() -> "Olga".contentEquals(offer.binding.etName.getText()));
        offer.binding.primaryButton.performClick();
        StandIn.await(() -> MemberSession.shown(details) instanceof MembershipOrderFragment);
        MembershipOrderFragment order = (MembershipOrderFragment) MemberSession.shown(details);
        StandIn.await(() -> order.viewModel.customerOrder.getValue() != null);
        JsonObject invoice = StandIn.state().getAsJsonObject("orders").getAsJsonObject(order.viewModel.customerOrder.getValue().getUid());
        assertEquals("p-1", invoice.getAsJsonObject("membership").get("uid").getAsString());
        assertEquals("unpaid", invoice.get("status").getAsString());
        assertEquals("3500", order.binding.amountView.getText().toString().replaceAll("\\D", ""));

        order.binding.btnPay.performClick();
        PaymentActivity payment = MemberSession.next(details, PaymentActivity.class);
        StandIn.await(() -> payment.viewModel.getPaymentInfo().getValue() != null);
        assertEquals(3500f, payment.viewModel.getPaymentInfo().getValue().getPaymentAmount(), 0f);
    }

    /** J17: Buy with no customer chosen is the screen's own alert; nothing is ordered. */
    @Test
    public void buyingWithNoCustomerChosenAsksForOne() {
        HostActivity details = planDetails();
        MembershipFragment plan = (MembershipFragment) MemberSession.shown(details);
        String orders = String.valueOf(StandIn.state().get("orders"));
        plan.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(plan.getChildFragmentManager().findFragmentByTag("emptyCustomerDialog"));
        assertEquals(plan, MemberSession.shown(details));
        assertEquals(orders, String.valueOf(StandIn.state().get("orders")));
    }
}
