/*
 * Robolectric tests of buying a plan on a bank loan. bankLoans reaches the loan picker from the
 * price list set up by MembershipPriceListFragmentTest, taps Year prepaid's part payment, and
 * waits until the picker has at least two rows. The main test fills the bank row's input, picks
 * the first customer and one gift, and follows Next to the order. It then reads that order from
 * StandIn.state()'s orders to check the plan, the loan and its input value, and the gift group,
 * and continues to a payment of 30000. The other test empties the input and expects a dialog, with
 * no activity started.
 */
package app.bankloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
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

import app.membership4.MembershipOrderFragment;
import app.membership5.MembershipPriceListFragment;
import app.membership5.MembershipPriceListFragmentTest;
import app.model.MembershipPriceItem;
import app.valnedor.GiftsPickerFragment;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;
import stub.MemberSession;
import stub.StandIn;

/** A plan on a bank loan: its part payment, the bank's loan, the customer and a gift of the plan's choice. */
@RunWith(RobolectricTestRunner.class)
public class BankLoanPickerFragmentTest {

    @Before
    public void signIn() throws IOException {
        MemberSession.signIn();
    }

    /** Home "Clubs" → the first club → its membership card → the Prepayment tab → "Year prepaid"'s part payment: the bank loans. */
    private static HostActivity bankLoans() {
        // The price list's back view is clicked, and the first list item is then awaited until its
        // name is Year prepaid.
        HostActivity host = MembershipPriceListFragmentTest.priceList();
        MembershipPriceListFragment prices = (MembershipPriceListFragment) MemberSession.shown(host);
        prices.binding.back.performClick();
        StandIn.await(() -> MemberSession.row(prices.binding.list, 0) != null
                && "Year prepaid".equals(((MembershipPriceItem) prices.membershipAdapter.getItems().get(0)).getName()));
        View plan = MemberSession.row(prices.binding.list, 0);
        // llPartial visible means the plan offers part payment. Its payPartial view opens the loan
        // picker in a new HostActivity.
        assertEquals(View.VISIBLE, plan.findViewById(R.id.llPartial).getVisibility());
        plan.findViewById(R.id.payPartial).performClick();
        HostActivity loans = MemberSession.next(host, HostActivity.class);
        BankLoanPickerFragment picker = (BankLoanPickerFragment) MemberSession.shown(loans);
        // Waiting for row 1 means at least two rows are laid out, so row 0, the bank, can be read
        // and filled.
        StandIn.await(() -> MemberSession.row(picker.binding.availableGroupsRecyclerView, 1) != null);
        return loans;
    }

    /**
     * The loan's phone filled and Next: the customer picked, the gifts picker takes one gift of
     * the plan's choice (a second is over the group's limit), and its Next makes the order with
     * the loan and the gift, which goes to the payment at the plan's price.
     */
    @Test
    public void aPlanOnABankLoanGoesThroughTheGiftsPickerToTheOrderAndThePayment() {
        HostActivity loans = bankLoans();
        BankLoanPickerFragment picker = (BankLoanPickerFragment) MemberSession.shown(loans);
        assertEquals("Year prepaid", picker.binding.tvName.getText().toString());
        // Row 0 is the bank row. The text typed into its etInput must come back in the order as
        // the first inputFields value.
        View bank = MemberSession.row(picker.binding.availableGroupsRecyclerView, 0);
        assertEquals("North Bank", ((TextView) bank.findViewById(R.id.tvName)).getText().toString());
        ((EditText) bank.findViewById(R.id.etInput)).setText("9001234567");

        picker.binding.btnNext.performClick();
        // The first customer is picked for the loans host, and idling lets the gifts picker be
        // shown.
        MembershipPriceListFragmentTest.pickCustomer(loans, 0);
        shadowOf(Looper.getMainLooper()).idle();

        GiftsPickerFragment gifts = (GiftsPickerFragment) MemberSession.shown(loans);
        RecyclerView list = gifts.requireView().findViewById(R.id.giftsList);
        StandIn.await(() -> MemberSession.row(list, 2) != null);
        assertEquals("A gift of your choice", ((TextView) gifts.requireView().findViewById(R.id.tvGroupName)).getText().toString());
        // gf-1's position is looked up in the adapter's items, so the test does not depend on
        // where it sits. Optional.get throws NoSuchElementException if no item has that uid.
        int guests = gifts.adapter.items.indexOf(gifts.adapter.items.stream().filter(g -> "gf-1".equals(g.getGiftUid())).findFirst().get());
        MemberSession.row(list, guests).performClick();
        // A second gift is tapped: row 1 when gf-1 is row 0, otherwise row 0. The group takes one
        // gift, so the selection must still hold only gf-1.
        MemberSession.row(list, guests == 0 ? 1 : 0).performClick();
        assertEquals(1, gifts.viewModel.groupSelections.getValue().get(0).selectedGiftItems.size());
        assertEquals("gf-1", gifts.viewModel.groupSelections.getValue().get(0).selectedGiftItems.get(0).getGiftUid());

        gifts.requireView().findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MembershipOrderFragment order = (MembershipOrderFragment) MemberSession.shown(loans);
        StandIn.await(() -> order.viewModel.customerOrder.getValue() != null);
        // The order uid from the view model keys the state's orders object. That stored JSON is
        // then checked field by field.
        JsonObject invoice = StandIn.state().getAsJsonObject("orders").getAsJsonObject(order.viewModel.customerOrder.getValue().getUid());
        assertEquals("p-2", invoice.getAsJsonObject("membership").get("uid").getAsString());
        assertEquals("bl-1", invoice.getAsJsonObject("bankLoan").get("uid").getAsString());
        assertEquals("9001234567", invoice.getAsJsonObject("bankLoan").getAsJsonArray("inputFields").get(0).getAsJsonObject().get("value").getAsString());
        // The first giftList entry must be group gg-1 with exactly one chosen gift, gf-1.
        JsonObject group = invoice.getAsJsonArray("giftList").get(0).getAsJsonObject();
        assertEquals("gg-1", group.get("uidGiftGroup").getAsString());
        assertEquals(1, group.getAsJsonArray("giftGroupList").size());
        assertEquals("gf-1", group.getAsJsonArray("giftGroupList").get(0).getAsJsonObject().get("giftUid").getAsString());
        // Every non-digit is stripped, so the formatted amount compares as 30000 whatever
        // separators or currency sign it shows, e.g. a text of 30 000 gives 30000.
        assertEquals("30000", order.binding.amountView.getText().toString().replaceAll("\\D", ""));

        order.binding.btnPay.performClick();
        PaymentActivity payment = MemberSession.next(loans, PaymentActivity.class);
        StandIn.await(() -> payment.viewModel.getPaymentInfo().getValue() != null);
        // The payment must be for the plan's full price of 30000, the same amount the order shows.
        assertEquals(30000f, payment.viewModel.getPaymentInfo().getValue().getPaymentAmount(), 0f);
    }

    /** Next with the loan's phone left empty asks for it; no customer is asked for. */
    @Test
    public void aLoanWithAnEmptyFieldAsksForIt() {
        HostActivity loans = bankLoans();
        BankLoanPickerFragment picker = (BankLoanPickerFragment) MemberSession.shown(loans);
        ((EditText) MemberSession.row(picker.binding.availableGroupsRecyclerView, 0).findViewById(R.id.etInput)).setText("");
        // Earlier starts are cleared, so the null check below only sees what Next might have
        // started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        picker.binding.btnNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty input must bring up the child dialog tagged emptyInputDialog, and no customer
        // picker may be started.
        assertNotNull(picker.getChildFragmentManager().findFragmentByTag("emptyInputDialog"));
        assertNull(shadowOf(loans).getNextStartedActivity());
    }
}
