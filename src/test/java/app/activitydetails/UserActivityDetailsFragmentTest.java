/*
 * Robolectric tests of a visit's details screen, opened from home's next-visit card.
 * personalTraining writes a personal training for tomorrow into the customer's registrations in
 * StandIn.state(), and also writes a matching debt when the price is above zero. The tests then
 * sign that customer in and call openNextVisit, which taps the card and returns the details once
 * its view model has loaded. One test cancels the registration from the details and reads
 * registrations back to see it gone. The other pays for it through PaymentActivity. StandIn.start
 * is called before each test, ahead of these writes.
 */
package app.activitydetails;

import static app.schedule.ScheduleFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nfg.wpushkinsky.R;

import java.io.IOException;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class UserActivityDetailsFragmentTest {

    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    /**
     * Home's card of the next visit, a personal training with Olga tomorrow, opens its details;
     * "Cancel registration", confirmed, cancels it (cancelPersonalRegistration) and closes them.
     */
    @Test
    public void homesVisitCardOpensAPersonalTrainingThatIsCancelledThere() throws IOException {
        // A price of 0 writes no debt, so the details are expected to show no secondary (Pay)
        // button, as asserted below.
        String docId = personalTraining("c-1102", 0);
        MemberSession.signIn("c-1102");
        UserActivityDetailsFragment details = openNextVisit(MemberSession.portal());
        // The binding's field names don't match what they hold here: addressText shows the service
        // name, emailText the gym and statusText the trainer.
        assertEquals("Personal training, 60 min", details.binding.addressText.getText().toString());
        assertEquals("North Central", details.binding.emailText.getText().toString());
        assertEquals("Markova Olga", details.binding.statusText.getText().toString());
        assertEquals(View.GONE, details.binding.secondaryButton.getVisibility());

        details.binding.primaryButton.performClick();
        // Idling the main looper lets the confirm dialog opened by the click be committed before
        // it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) details.getChildFragmentManager().findFragmentByTag("CancelDialog");
        confirm.requireView().findViewById(R.id.btnOk).performClick();
        HostActivity host = (HostActivity) details.requireActivity();
        // Cancelling finishes the host activity. After that the registrations array must be empty,
        // and the docId must appear nowhere in the state's text, so no registration or debt refers
        // to it.
        StandIn.await(host::isFinishing);
        assertTrue(host.isFinishing());
        assertTrue(registrations("c-1102").isEmpty());
        assertTrue(!StandIn.state().toString().contains(docId));
    }

    /** A personal training still to be paid shows "Pay" in its details, which orders it for payment. */
    @Test
    public void anUnpaidVisitIsPaidFromItsDetails() throws IOException {
        // A price of 1500 also writes a debt with the same docId, and 1500 as its amount and
        // discounted amount. With that debt the details are expected to show the secondary button.
        String docId = personalTraining("c-1104", 1500);
        MemberSession.signIn("c-1104");
        UserActivityDetailsFragment details = openNextVisit(MemberSession.portal());
        assertEquals(View.VISIBLE, details.binding.secondaryButton.getVisibility());

        HostActivity host = (HostActivity) details.requireActivity();
        details.binding.secondaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pay starts PaymentActivity for a result. Its intent is used to build a real
        // PaymentActivity, so the amount it loads can be checked against the debt.
        Intent order = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(PaymentActivity.class.getName(), order.getComponent().getClassName());
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, order).setup().get();
        StandIn.await(() -> payment.viewModel.getPaymentInfo().getValue() != null);
        assertEquals(1500f, payment.viewModel.getPaymentInfo().getValue().getPaymentAmount(), 0f);
        // The order handed to the payment must refer to the training, so its customerOrder extra
        // must contain the training's docId.
        assertTrue(order.getStringExtra("customerOrder").contains(docId));
    }

    /** Home's card of the next visit, tapped: the visit's details, loaded. */
    public static UserActivityDetailsFragment openNextVisit(PortalActivity portal) {
        View card = portal.findViewById(R.id.nearestVisit);
        // The card is only usable once it becomes visible. Its title must be the service written
        // by personalTraining.
        StandIn.await(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("Personal training, 60 min", text(card, R.id.tvVisitName));
        // Earlier starts are cleared so the activity the card's click starts is the one taken
        // next.
        shadowOf(portal).clearNextStartedActivities();
        card.performClick();
        HostActivity host = MemberSession.next(portal, HostActivity.class);
        UserActivityDetailsFragment details = (UserActivityDetailsFragment) MemberSession.shown(host);
        // The details are returned only once the event info is set and loading is false.
        // executePendingBindings then pushes the loaded values into the views, so callers can read
        // their text straight away.
        StandIn.await(() -> details.viewModel.eventInfo.getValue() != null && !details.viewModel.loading.get());
        details.binding.executePendingBindings();
        return details;
    }

    /**
     * The case: the member's personal training with Olga Markova at North Central tomorrow at 10:00,
     * as personalRegistration leaves it, unpaid when [price] is not 0. Gives its docId.
     */
    public static String personalTraining(String customer, int price) {
        // LocalDate.toString gives the ISO yyyy-MM-dd form. T10:00:00 and T11:00:00 are appended
        // to it, which makes a 60-minute slot tomorrow.
        String day = LocalDate.now().plusDays(1).toString();
        // The docId comes from the customer id, e.g. personal-test-c-1102 for c-1102. The
        // registration and the debt both carry it, and the tests look it up in the state and in
        // the payment order.
        String docId = "personal-test-" + customer;
        JsonObject registration = JsonParser.parseString("{\"docId\":\"" + docId + "\",\"docType\":\"personal\",\"startDate\":\"" + day + "T10:00:00\","
                + "\"endDate\":\"" + day + "T11:00:00\",\"gym\":{\"uid\":\"g-101\",\"name\":\"North Central\"},"
                + "\"employee\":{\"uid\":\"e-302\",\"firstName\":\"Olga\",\"lastName\":\"Markova\"},"
                + "\"service\":{\"uid\":\"s-601\",\"name\":\"Personal training, 60 min\",\"serviceType\":\"fitness\","
                + "\"entryList\":[{\"uid\":\"en-601\",\"name\":\"Personal training, 60 min\",\"entryType\":\"personal\",\"duration\":60,\"price\":1500.0}]}}").getAsJsonObject();
        // The customer must already exist in the state's customers with a registrations array.
        // Gson's getAsJsonObject returns null for a missing member, and the chained call would
        // then throw a NullPointerException.
        registrations(customer).add(registration);
        // Only a positive price writes a debt. 0 or a negative price leaves the training with
        // nothing to pay.
        if (price > 0) {
            JsonObject debt = JsonParser.parseString("{\"customerObject\":{\"uid\":\"" + customer + "\",\"name\":\"Alina Fedorova\"},\"amount\":" + price
                    + ",\"date\":\"" + day + "T10:00:00\",\"discountedAmount\":" + price + ",\"docId\":\"" + docId + "\",\"docType\":\"personal\","
                    + "\"gym\":{\"uid\":\"g-101\",\"name\":\"North Central\"},\"serviceList\":[{\"amount\":" + price
                    + ",\"name\":\"Personal training, 60 min\",\"price\":" + price + ",\"quantity\":1}]}").getAsJsonObject();
            // The price is used as the debt's amount, its discounted amount, and the single
            // service line's amount and price, so 1500 puts 1500 in each. The customer's debts
            // array must already exist.
            StandIn.state().getAsJsonObject("customers").getAsJsonObject(customer).getAsJsonArray("debts").add(debt);
        }
        return docId;
    }

    /**
     * personalTraining appends to the array returned here, and the cancel test expects it to be
     * empty afterwards.
     */
    public static JsonArray registrations(String customer) {
        return StandIn.state().getAsJsonObject("customers").getAsJsonObject(customer).getAsJsonArray("registrations");
    }
}
