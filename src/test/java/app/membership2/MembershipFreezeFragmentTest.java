/*
 * Tests the membership freeze screen, opened from the Home action, for a signed-in member whose
 * first membership is Gold 12 months. One test picks start and end dates in the date picker
 * dialogs, then freezes and unfreezes, checking the days left and the stored status. The other
 * buys extra freeze days through the order screen and reaches a payment for their price.
 * openFromHome and pick are shared steps, and pick idles the main looper after confirming so the
 * chosen date reaches the screen before assertions.
 */
package app.membership2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.nfg.wpushkinsky.R;

import java.io.IOException;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.membership5.MembershipPriceListFragmentTest;
import app.model.HomeAction;
import app.model.SubscriptionStatus;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;
import payment.OrderFragment;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MembershipFreezeFragmentTest {

    @Before
    public void signIn() throws IOException {
        MemberSession.signIn();
    }

    /** Home "Buy a freeze": the freeze screen of the member's first membership, loaded from the server. */
    private static HostActivity openFromHome() {
        PortalActivity portal = MemberSession.portal();
        MembershipPriceListFragmentTest.tapHome(portal, HomeAction.MembershipFreeze);
        HostActivity host = MemberSession.next(portal, HostActivity.class);
        MembershipFreezeFragment freeze = (MembershipFreezeFragment) MemberSession.shown(host);
        // The test waits for the name Gold 12 months, so it starts reading after the membership
        // has loaded and maxDaysLiveData has its value.
        StandIn.await(() -> "Gold 12 months".contentEquals(freeze.binding.tvName.getText()));
        return host;
    }

    /** Picks [day] in the calendar the date view opens. */
    private static void pick(View dateView, LocalDate day) {
        dateView.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based while LocalDate months run 1 to 12, so a day in
        // March (3) goes in as 2.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A week's freeze of the membership takes seven of its thirty days left; unfreezing gives them back. */
    @Test
    public void freezingAWeekFromHomeTakesSevenDays() {
        MembershipFreezeFragment freeze = (MembershipFreezeFragment) MemberSession.shown(openFromHome());
        assertEquals(Integer.valueOf(30), freeze.viewModel.maxDaysLiveData.getValue());
        // Tomorrow as start and six days later as end counts seven days inclusively, e.g. start on
        // the 10th and end on the 16th gives 7.
        LocalDate start = LocalDate.now().plusDays(1);
        pick(freeze.binding.tvStartDate, start);
        pick(freeze.binding.tvEndDate, start.plusDays(6));
        assertEquals("7", freeze.binding.tvDays.getText().toString());

        freeze.binding.freezeButton.performClick();
        StandIn.await(() -> freeze.viewModel.freezeStatusLiveData.getValue() == SubscriptionStatus.frozen);
        // 30 days left minus the 7 frozen leaves 23.
        assertEquals(Integer.valueOf(23), freeze.viewModel.maxDaysLiveData.getValue());
        assertEquals(View.VISIBLE, freeze.binding.unfreezeButton.getVisibility());
        assertEquals(View.GONE, freeze.binding.freezeButton.getVisibility());
        // The freeze is also checked in StandIn's stored state under customer c-2001's first
        // membership, not only on screen.
        JsonObject gold = StandIn.state().getAsJsonObject("customers").getAsJsonObject("c-2001").getAsJsonArray("memberships").get(0).getAsJsonObject();
        assertEquals("frozen", gold.get("status").getAsString());

        freeze.binding.unfreezeButton.performClick();
        StandIn.await(() -> freeze.viewModel.freezeStatusLiveData.getValue() == SubscriptionStatus.active);
        assertEquals(Integer.valueOf(30), freeze.viewModel.maxDaysLiveData.getValue());
    }

    /** More freeze days for the membership: its price list, and Buy opens the payment of their order. */
    @Test
    public void buyingFreezeDaysOpensTheirPayment() {
        HostActivity host = openFromHome();
        MembershipFreezeFragment freeze = (MembershipFreezeFragment) MemberSession.shown(host);
        freeze.binding.getRoot().findViewById(R.id.buyDaysButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OrderFragment days = (OrderFragment) MemberSession.shown(host);
        StandIn.await(() -> MemberSession.row(days.binding.rvFreezePriceList, 0) != null);
        // Stripping non-digits leaves the bare amount, whatever currency sign or spacing the price
        // is formatted with.
        assertEquals("500", days.binding.priceText.getText().toString().replaceAll("\\D", ""));

        days.binding.freezeButton.performClick();
        PaymentActivity payment = MemberSession.next(host, PaymentActivity.class);
        StandIn.await(() -> payment.viewModel.getPaymentInfo().getValue() != null);
        assertEquals(500f, payment.viewModel.getPaymentInfo().getValue().getPaymentAmount(), 0f);
    }
}
