/*
 * Robolectric tests of certificates reached from More → Certificates: activating one by number for
 * the member, activating one for a relative registered in the customer picker, and buying one in a
 * picked club. certificates signs in, saves the member's profile taken from StandIn.state() so the
 * customer picker lists her first, and returns the certificates host. activate opens the
 * activation sheet, submits a number and returns the customer picker intent it started. Results of
 * the customer picker, the registration form and the gym picker are handed back by hand with
 * receiveResult. Outcomes are read both from the screen's rows and from StandIn.state().
 */
package app.certificates;

import static app.schedule.ScheduleFragmentTest.rowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.membership6.MembershipFragment;
import app.model.UserProfile;
import app.more.MoreTabFragment;
import app.more.MoreTabFragmentTest;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.network.ApiRequestKt;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;
import hammer.system.onsport.screens.membership.customerPicker.customerRegistration.CustomerRegistrationActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;
import stub.MemberSession;
import stub.StandIn;
import ui.certificate.ActivateCertificateSheet;

@RunWith(RobolectricTestRunner.class)
public class CertificateFragmentTest {

    /** The member signed in, More → Certificates. */
    private static HostActivity certificates() throws IOException {
        // Signs in before the profile is saved and the portal opened.
        MemberSession.signIn();
        // The splash leaves the member's profile saved; the customer picker starts its list with her.
        ApiRequestKt.getGson().fromJson(StandIn.state().getAsJsonObject("customers").getAsJsonObject("c-2001").get("profile"),
                UserProfile.class).save(RuntimeEnvironment.getApplication());
        PortalActivity portal = MemberSession.portal();
        MoreTabFragment more = (MoreTabFragment) MemberSession.tab(portal, R.id.navigation_more);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MoreTabFragmentTest.row(more, "Certificates").performClick();
        return MemberSession.next(portal, HostActivity.class);
    }

    /**
     * More → Certificates → Activate by number: an unknown number is told in the sheet; the
     * gift certificate found by its number is activated for the customer picked (the member
     * herself) and shows in her list as active.
     */
    @Test
    public void aCertificateFoundByItsNumberIsActivatedForTheMember() throws IOException {
        HostActivity host = certificates();
        MembershipFragment mine = (MembershipFragment) MemberSession.shown(host);
        // getCartItems holds the member's certificates. The list must be empty here, so the one
        // activated below comes at row 0.
        StandIn.await(() -> mine.viewModel.getCartItems().getValue() != null);
        assertEquals(0, mine.viewModel.getCartItems().getValue().size());

        mine.binding.activateButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivateCertificateSheet sheet = (ActivateCertificateSheet) mine.getChildFragmentManager().findFragmentByTag("ActivateCertificateBottomSheet");
        // The not-found message is read from resources, so the check follows the app's own string.
        String unknown = RuntimeEnvironment.getApplication().getString(R.string.activate_certificate_not_found);
        // An unknown number leaves the sheet open with the not-found status and starts no picker.
        sheet.binding.codeInput.setText("123456");
        sheet.binding.submitButton.performClick();
        StandIn.await(() -> unknown.contentEquals(sheet.binding.statusText.getText()));
        assertEquals(unknown, sheet.binding.statusText.getText().toString());

        // A number that is found starts the customer picker. Earlier starts are cleared first, so
        // the start read below is that picker.
        sheet.binding.codeInput.setText("900100");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        sheet.binding.submitButton.performClick();
        // peekNextStartedActivity checks for the start without taking it, and
        // getNextStartedActivity then takes it.
        StandIn.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent pick = shadowOf(host).getNextStartedActivity();
        CustomerPickerActivity picker = Robolectric.buildActivity(CustomerPickerActivity.class, pick).setup().get();
        RecyclerView customers = picker.findViewById(R.id.recyclerView);
        StandIn.await(() -> MemberSession.row(customers, 0) != null);
        // Row 0 is the member herself, whose profile certificates saved.
        MemberSession.row(customers, 0).performClick();
        // The picker's result goes back to the host under the pick intent. The list is then
        // expected to show the certificate.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        StandIn.await(() -> MemberSession.row(mine.binding.recyclerView, 0) != null);
        View certificate = MemberSession.row(mine.binding.recyclerView, 0);
        // An active certificate shows the certificate_active status and hides its Activate button.
        assertEquals("Gift 3000", text(certificate, R.id.name));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.certificate_active), text(certificate, R.id.tvStatus));
        assertEquals(View.GONE, certificate.findViewById(R.id.btnActivate).getVisibility());
    }

    /**
     * Activate by number → the customer picker → New customer: the relative registered there
     * gets the certificate and is the member's relative; the next activation's picker lists her.
     */
    @Test
    public void aCertificateIsActivatedForARelativeRegisteredInThePickerAndThenPicked() throws IOException {
        HostActivity host = certificates();
        MembershipFragment mine = (MembershipFragment) MemberSession.shown(host);
        StandIn.await(() -> mine.viewModel.getCartItems().getValue() != null);

        Intent pick = activate(mine, "900200");
        CustomerPickerActivity picker = Robolectric.buildActivity(CustomerPickerActivity.class, pick).setup().get();
        // New customer starts the registration form for a result. The form is built from that
        // intent and filled in.
        picker.binding.newCustomerButton.performClick();
        ShadowActivity.IntentForResult register = shadowOf(picker).getNextStartedActivityForResult();
        CustomerRegistrationActivity form = Robolectric.buildActivity(CustomerRegistrationActivity.class, register.intent).setup().get();
        form.binding.lastNameInput.setText("Sokolova");
        form.binding.firstNameInput.setText("Maria");
        form.binding.birthdayText.performClick();
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Date picker months count from 0, so month 2 is the third month, which the stored
        // birthDate shows as 03.
        birthday.updateDate(2015, 2, 10);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.binding.genderField.performClick();
        // The gender field opens a popup window, and its tvFemale view is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvFemale).performClick();
        form.binding.phoneInput.setText("79990007001");
        form.binding.registerButton.performClick();
        StandIn.await(form::isFinishing);
        // Results are delivered innermost first: the form's to the picker, then the picker's to
        // the host.
        shadowOf(picker).receiveResult(register.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        // The stand-in holds her as the member's relative, with the certificate active.
        JsonArray related = StandIn.state().getAsJsonObject("customers").getAsJsonObject("c-2001").getAsJsonArray("related");
        // The new relative is the last entry of the member's related array. Its uid keys her
        // record among the customers.
        JsonObject relative = StandIn.state().getAsJsonObject("customers").getAsJsonObject(related.get(related.size() - 1).getAsJsonObject().get("uid").getAsString());
        assertEquals("Maria", relative.getAsJsonObject("profile").get("firstName").getAsString());
        assertEquals("2015-03-10T00:00:00", relative.getAsJsonObject("profile").get("birthDate").getAsString());
        // The relative's record must gain a certificates array holding one entry, and that entry's
        // status must be active.
        StandIn.await(() -> relative.has("certificates") && relative.getAsJsonArray("certificates").size() == 1);
        assertEquals("active", relative.getAsJsonArray("certificates").get(0).getAsJsonObject().get("status").getAsString());

        // A second number opens a new picker, which must now list the relative registered above.
        Intent again = activate(mine, "900300");
        CustomerPickerActivity next = Robolectric.buildActivity(CustomerPickerActivity.class, again).setup().get();
        // rowWith finds the row whose tvName shows the relative's full name. That row is awaited,
        // then tapped.
        StandIn.await(() -> rowWith(next.binding.recyclerView, R.id.tvName, "Maria Sokolova") != null);
        rowWith(next.binding.recyclerView, R.id.tvName, "Maria Sokolova").performClick();
        shadowOf(host).receiveResult(again, Activity.RESULT_OK, shadowOf(next).getResultIntent());
        // The second certificate is appended after the first, so it is index 1 in her array.
        StandIn.await(() -> relative.getAsJsonArray("certificates").size() == 2);
        assertEquals("Gift 2000", relative.getAsJsonArray("certificates").get(1).getAsJsonObject().get("name").getAsString());
    }

    /**
     * Buy a certificate picks the club first, then buys Gift 5000 by card; once the
     * bank has taken it (the test's own call) it is in My certificates, waiting to be activated.
     */
    @Test
    public void aCertificateBoughtInTheClubPickedWaitsInTheList() throws IOException {
        // Opens Certificates like certificates does, but without saving the profile, because this
        // test uses no customer picker.
        MemberSession.signIn();
        PortalActivity portal = MemberSession.portal();
        MoreTabFragment more = (MoreTabFragment) MemberSession.tab(portal, R.id.navigation_more);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MoreTabFragmentTest.row(more, "Certificates").performClick();
        HostActivity host = MemberSession.next(portal, HostActivity.class);
        MembershipFragment mine = (MembershipFragment) MemberSession.shown(host);
        StandIn.await(() -> mine.viewModel.getCartItems().getValue() != null);
        // The bought one will come last (the other test may have activated one for her before).
        int last = mine.viewModel.getCartItems().getValue().size();

        // Buy shows CertificateFragment and starts the gym picker, which is built through
        // MemberSession.next.
        mine.binding.buyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CertificateFragment shop = (CertificateFragment) MemberSession.shown(host);
        GymPickerActivity picker = MemberSession.next(host, GymPickerActivity.class);
        RecyclerView gyms = picker.findViewById(R.id.gymsRecycler);
        StandIn.await(() -> MemberSession.row(gyms, 0) != null);
        assertTrue(MemberSession.inWindow(picker, gyms) && MemberSession.inWindow(picker, picker.findViewById(R.id.confirmButton)));
        MemberSession.row(gyms, 0).performClick();
        picker.findViewById(R.id.confirmButton).performClick();
        // The picker's own intent serves as the request intent when its result goes back to the
        // host.
        shadowOf(host).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Row 1 of the shop's gym content is expected to be the Gift 5000 item.
        StandIn.await(() -> MemberSession.row(shop.getBinding().gymsContent, 1) != null);
        View gift = MemberSession.row(shop.getBinding().gymsContent, 1);
        assertEquals("Gift 5000", text(gift, R.id.name));

        // Earlier starts are cleared, so the activity started by Buy is the one taken next.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        gift.findViewById(R.id.btnBuy).performClick();
        PaymentActivity payment = MemberSession.next(host, PaymentActivity.class);
        StandIn.await(() -> payment.viewModel.getSelectedCard().getValue() != null);
        assertEquals(5000f, payment.viewModel.getPaymentInfo().getValue().getPaymentAmount(), 0f);
        MemberSession.payByCard(payment);

        // Back leaves the shop for My certificates, whose fragment is looked up again.
        host.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        MembershipFragment again = (MembershipFragment) MemberSession.shown(host);
        // last was the count before buying, so the bought certificate is at that index, e.g. index
        // 1 when the member already had one.
        StandIn.await(() -> MemberSession.row(again.binding.recyclerView, last) != null);
        View bought = MemberSession.row(again.binding.recyclerView, last);
        assertEquals("Gift 5000", text(bought, R.id.name));
        // A bought certificate is inactive: its status reads certificate_inactive and its Activate
        // button is visible.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.certificate_inactive), text(bought, R.id.tvStatus));
        assertEquals(View.VISIBLE, bought.findViewById(R.id.btnActivate).getVisibility());
    }

    /** Activate by number on My certificates: the number typed is found and the customer picker's intent is handed over. */
    private static Intent activate(MembershipFragment mine, String number) {
        mine.binding.activateButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivateCertificateSheet sheet = (ActivateCertificateSheet) mine.getChildFragmentManager().findFragmentByTag("ActivateCertificateBottomSheet");
        sheet.binding.codeInput.setText(number);
        // Earlier starts are cleared before submitting, so the start returned is the customer
        // picker's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        sheet.binding.submitButton.performClick();
        // The check polls the fragment's activity without taking the start, then takes it and
        // returns the intent.
        StandIn.await(() -> shadowOf(mine.requireActivity()).peekNextStartedActivity() != null);
        return shadowOf(mine.requireActivity()).getNextStartedActivity();
    }

    /**
     * Reads the text of the TextView with the given id in a row. The view must exist and be a
     * TextView, or the call throws.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
