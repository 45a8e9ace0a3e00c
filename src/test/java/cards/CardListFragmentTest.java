/*
 * Adds and removes payment cards from More → Payment methods, crossing three activities: the card
 * list in a HostActivity, the club picker, and the bank's payment form. Started activities are
 * cleared before each step so that the next one captured is the one that step opens. Results are
 * handed back with receiveResult because Robolectric does not run the started activities itself.
 * The bank's approval is played by the test through MembershipOperations.markPaid before the
 * form's result is returned.
 */
package cards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.model.Payment;
import app.more.MoreTabFragment;
import app.more.MoreTabFragmentTest;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.network.ApiRequestKt;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import hammer.system.onsport.screens.payment.PaymentWebViewActivity;
import stub.MemberSession;
import stub.MembershipOperations;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class CardListFragmentTest {

    /**
     * More → Payment methods lists the bound card; "Add a card" binds one in a club picked
     * through the bank's form, and it joins the list once the bank has taken it (the test's own
     * call); tapping a card and confirming unbinds it.
     */
    @Test
    public void aCardBindsInAClubAndUnbinds() throws IOException {
        MemberSession.signIn();
        PortalActivity portal = MemberSession.portal();
        MoreTabFragment more = (MoreTabFragment) MemberSession.tab(portal, R.id.navigation_more);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MoreTabFragmentTest.row(more, "Payment methods").performClick();
        HostActivity host = MemberSession.next(portal, HostActivity.class);
        CardListFragment cards = (CardListFragment) MemberSession.shown(host);
        StandIn.await(() -> MemberSession.row(cards.binding.recyclerView, 0) != null);
        // The member starts with one bound card, Visa 4242, in row 0.
        assertEquals("Visa 4242", name(cards, 0));

        clearStarted();
        shadowOf(host).clickMenuItem(R.id.action_add_card);
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        GymPickerActivity picker = Robolectric.buildActivity(GymPickerActivity.class, pick.intent).setup().get();
        RecyclerView gyms = picker.findViewById(R.id.gymsRecycler);
        StandIn.await(() -> MemberSession.row(gyms, 0) != null);
        MemberSession.row(gyms, 0).performClick();
        picker.findViewById(R.id.confirmButton).performClick();
        // The started activities are cleared again before the picker's result is delivered, so the
        // only start awaited next is the payment form that the result triggers.
        clearStarted();
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        // Peek only checks for a started activity without taking it. The following get then takes
        // that activity's intent.
        StandIn.await(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        Intent form = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(PaymentWebViewActivity.class.getName(), form.getComponent().getClassName());
        // The form's "paymentObject" extra is JSON for a Payment, read with the app's own Gson so
        // the order id matches what the app sent.
        Payment binding = ApiRequestKt.getGson().fromJson(form.getStringExtra("paymentObject"), Payment.class);
        // The order is marked paid before the form reports success, so the app's follow-up finds
        // the card bound and the list grows to two.
        MembershipOperations.markPaid(binding.getOrderId());
        shadowOf(host).receiveResult(form, Activity.RESULT_OK, new Intent().putExtra("orderId", binding.getOrderId()));
        StandIn.await(() -> cards.adapter.getItemCount() == 2);
        assertEquals(2, cards.adapter.getItemCount());

        // Row 0 is still Visa 4242, so the unbind question names that card. After OK the list
        // keeps only the newly bound Visa 4111.
        MemberSession.row(cards.binding.recyclerView, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment question = (DialogFragment) cards.getChildFragmentManager().findFragmentByTag("unbindCardDialog");
        assertEquals("Unbind the card Visa 4242?", ((TextView) question.requireView().findViewById(R.id.tvMessage)).getText().toString());
        question.requireView().findViewById(R.id.btnOk).performClick();
        StandIn.await(() -> cards.adapter.getItemCount() == 1);
        assertEquals(1, cards.adapter.getItemCount());
        assertEquals("Visa 4111", name(cards, 0));
    }

    private static void clearStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Reads the card name from R.id.text in the given row of the card list.
     */
    private static String name(CardListFragment cards, int position) {
        View row = MemberSession.row(cards.binding.recyclerView, position);
        return ((TextView) row.findViewById(R.id.text)).getText().toString();
    }
}
