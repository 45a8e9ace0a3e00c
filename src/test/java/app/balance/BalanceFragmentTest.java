/*
 * Robolectric tests of topping up the balance from More → Balance, run at a fixed screen size.
 * open signs in and opens the balance screen. It checks that the screen started the gym picker
 * first and, when asked, completes that picker, then waits for the balance to read 500. topUp
 * fills and submits the top-up sheet and returns the payment it started for a result, or null. The
 * top-up test drives PaymentActivity, hands its result back to the host and waits for 800. The
 * other tests check that an amount of 0 starts nothing and that the sheet survives recreating the
 * activity.
 */
package app.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.more.MoreTabFragment;
import app.more.MoreTabFragmentTest;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;
import stub.MemberSession;
import stub.StandIn;
import util.PriceFormatter;

/**
 * The qualifiers fix width, height and density, so the in-window checks on the card and buttons
 * run against one known screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class BalanceFragmentTest {

    /**
     * More → Balance asks first for the club the balance is topped up in; 300 typed goes to
     * the payment, the card's payment waits on the bank (the test's own call says it took it) and
     * the balance shows 800.
     */
    @Test
    public void aTopUpInTheClubPickedRaisesTheBalance() throws IOException {
        // open(true) has already picked the first gym and waited for the balance text to read 500.
        // Both the view model's text and the card's value must show it.
        BalanceFragment balance = open(true);
        assertEquals(money(500), balance.viewModel.balanceText.getValue());
        // The balance and the club it is topped up in show on the card, the top-up button below.
        assertEquals(money(500), balance.binding.cardSelector.getValue().getText().toString());
        assertTrue(MemberSession.inWindow(balance.requireActivity(), balance.binding.cardSelector.getValue()));
        assertTrue(MemberSession.inWindow(balance.requireActivity(), balance.binding.cardSelector.getDescription()));
        assertTrue(MemberSession.inWindow(balance.requireActivity(), balance.binding.secondaryButton));
        HostActivity host = (HostActivity) balance.requireActivity();

        // The returned IntentForResult is used twice below: its intent builds PaymentActivity, and
        // it is also the request intent when the result goes back to the host.
        ShadowActivity.IntentForResult pay = topUp(balance, "300");
        assertEquals(PaymentActivity.class.getName(), pay.intent.getComponent().getClassName());
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay.intent).setup().get();
        // The amount is read only after a card has been selected. 300 typed in the sheet must
        // arrive as 300.
        StandIn.await(() -> payment.viewModel.getSelectedCard().getValue() != null);
        assertEquals(300f, payment.viewModel.getPaymentInfo().getValue().getPaymentAmount(), 0f);
        // The amount to pay and Pay show on the payment screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(money(300), ((TextView) payment.findViewById(R.id.priceText)).getText().toString());
        assertTrue(MemberSession.inWindow(payment, payment.findViewById(R.id.priceText)));
        assertTrue(MemberSession.inWindow(payment, payment.findViewById(R.id.btnAction)));
        MemberSession.payByCard(payment);
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());

        // Robolectric does not pass one activity's result on to another by itself, so it is
        // delivered by hand. receiveResult matches the request intent to find the request code the
        // host used for the payment.
        shadowOf(host).receiveResult(pay.intent, Activity.RESULT_OK, shadowOf(payment).getResultIntent());
        // 500 plus 300 gives 800. money formats both sides the same way, so the comparison does
        // not depend on currency sign or separators.
        StandIn.await(() -> money(800).equals(balance.viewModel.balanceText.getValue()));
        assertEquals(money(800), balance.viewModel.balanceText.getValue());
    }

    /** A top-up of 0 is no top-up: the screen opens no payment. */
    @Test
    public void aZeroTopUpOpensNoPayment() throws IOException {
        // No gym is picked here. open still waits for the balance to read 500 before the top-up is
        // tried.
        BalanceFragment balance = open(false);
        // With amount 0, no activity is started for a result, so topUp returns null.
        assertNull(topUp(balance, "0"));
    }

    /** The top-up sheet comes back after turning the phone, and the amount typed there still goes to the payment. */
    @Test
    public void theTopUpSheetComesBackAfterTurningThePhone() throws IOException {
        BalanceFragment balance = open(true);
        // The sheet is opened but not filled before the activity is recreated.
        balance.binding.secondaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The fragment and the sheet are looked up again from the activity turn returns, not taken
        // from the old references.
        HostActivity turned = MemberSession.turn((HostActivity) balance.requireActivity());
        BalanceFragment again = (BalanceFragment) MemberSession.shown(turned);
        // The sheet is taken as the first child fragment, so no other child fragment may come
        // before it.
        DialogFragment sheet = (DialogFragment) again.getChildFragmentManager().getFragments().get(0);
        assertEquals("Top up the balance", ((TextView) sheet.requireView().findViewById(R.id.tvTitle)).getText().toString());
        // Earlier starts are cleared, so the start read after Next is the one Next made.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((EditText) sheet.requireView().findViewById(R.id.etPhone)).setText("300");
        sheet.requireView().findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pay = shadowOf(turned).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), pay.intent.getComponent().getClassName());
    }

    /** The balance screen from the More tab's row, the club [picked] in the picker it opens first (or the picker left). */
    private static BalanceFragment open(boolean picked) throws IOException {
        MemberSession.signIn();
        PortalActivity portal = MemberSession.portal();
        MoreTabFragment more = (MoreTabFragment) MemberSession.tab(portal, R.id.navigation_more);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MoreTabFragmentTest.row(more, "Balance").performClick();
        HostActivity host = MemberSession.next(portal, HostActivity.class);
        BalanceFragment balance = (BalanceFragment) MemberSession.shown(host);
        // The balance screen starts the gym picker as soon as it is shown, so that start is read
        // right after the host appears.
        Intent pick = shadowOf(host).getNextStartedActivity();
        assertEquals(GymPickerActivity.class.getName(), pick.getComponent().getClassName());
        // With picked false the picker is never built or answered, yet the balance must still
        // reach 500.
        if (picked) {
            GymPickerActivity picker = Robolectric.buildActivity(GymPickerActivity.class, pick).setup().get();
            RecyclerView gyms = picker.findViewById(R.id.gymsRecycler);
            StandIn.await(() -> MemberSession.row(gyms, 0) != null);
            // The first gym's row is selected and confirmed. The picker's result intent then goes
            // back to the host under the original pick intent.
            MemberSession.row(gyms, 0).performClick();
            picker.findViewById(R.id.confirmButton).performClick();
            shadowOf(host).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        }
        StandIn.await(() -> money(500).equals(balance.viewModel.balanceText.getValue()));
        return balance;
    }

    /** Types [amount] in the top-up sheet and taps Next: the payment it opens, or null. */
    private static ShadowActivity.IntentForResult topUp(BalanceFragment balance, String amount) {
        // Earlier starts are cleared, so only a start made by Next is returned.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        balance.binding.secondaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getFragments().get(0) expects the top-up sheet to be the balance fragment's only child
        // fragment.
        DialogFragment sheet = (DialogFragment) balance.getChildFragmentManager().getFragments().get(0);
        assertEquals("Top up the balance", ((TextView) sheet.requireView().findViewById(R.id.tvTitle)).getText().toString());
        // The sheet must carry the title Top up the balance and the hint Amount on the field whose
        // id is etPhone.
        assertEquals("Amount", ((TextInputLayout) sheet.requireView().findViewById(R.id.textInputLayoutPhone)).getHint().toString());
        ((EditText) sheet.requireView().findViewById(R.id.etPhone)).setText(amount);
        sheet.requireView().findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivityForResult gives null when nothing was started for a result, and
        // the zero test relies on that.
        return shadowOf(balance.requireActivity()).getNextStartedActivityForResult();
    }

    /**
     * Formats an amount with PriceFormatter in the test application, so assertions compare whole
     * formatted strings, e.g. money(800) against the balance text after the top-up.
     */
    private static String money(float amount) {
        return PriceFormatter.formatPrice(amount, RuntimeEnvironment.getApplication(), true);
    }
}
