/*
 * Drives phone sign-in end to end under Robolectric against the StandIn HTTP server. Each test
 * opens the portal and taps a More-tab row that needs sign-in. It then types a phone, sends the
 * code and types an SMS code. The phone chosen leads to sign-in, refusal, a choice between
 * accounts, or a new customer's personal-data form. Outcomes are read from the host activity's
 * result code, the token in the prefs, the locally saved profile and the server's own state.
 * Before each test, one method starts the shared server and the other seeds the chain cache and a
 * guest token.
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nfg.wpushkinsky.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.accountselect.AccountSelectFragment;
import app.model.UserProfile;
import app.models.time.CacheFileName;
import app.phoneconfirmation.PhoneConfirmationFragment;
import hammer.system.onsport.App;
import app.more.MoreTabFragment;
import app.more.MoreTabFragmentTest;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import stub.MemberSession;
import stub.StandIn;
import ui.personaldata.PersonalDataFragment;

/** A guest signs in by phone and SMS code (a row of the More tab opens FragmentType.SignIn). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class PhoneSignInFragmentTest {

    @Before
    public void startStandIn() throws IOException {
        // Starts the one shared server on first use and publishes its URL as a system property. It
        // also hooks this test's Volley queue, so the next test's setup can wait out requests
        // still on the network.
        StandIn.start();
    }

    @Before
    public void guestOfChainOne() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Writes the chain cache file the app reads. This chain carries a "+7" country code and a
        // phone mask.
        try (FileOutputStream out = app.openFileOutput(CacheFileName.Chain.getValue(), Context.MODE_PRIVATE)) {
            out.write("{\"code\":1,\"name\":\"Gym Chain North\",\"countryCode\":{\"code\":\"+7\",\"mask\":\"(###) ###-##-##\"}}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Seeds a guest token. The tests tell a sign-in from a refusal by whether exactly this
        // value is still stored afterwards.
        App.AppStore.getPrefs().edit().putString("auth_token", "seed-token-guest").apply();
    }

    /**
     * A phone with one customer and the right code: the host closes with RESULT_OK, the token
     * changes and the profile is saved on the device.
     */
    @Test
    public void memberSignsInWithTheTextedCode() {
        HostActivity host = openSignIn();
        PhoneConfirmationFragment confirmation = sendCodeTo(host, "9990001001");

        ((EditText) confirmation.requireView().findViewById(R.id.etSmsCode)).setText("4821");
        // await idles the main looper for up to ten seconds so Volley's answers are delivered. On
        // timeout it returns quietly, and the asserts below report the failure.
        StandIn.await(host::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertNotEquals("seed-token-guest", App.AppStore.getPrefs().getString("auth_token", ""));
        // Reads the profile the app saved on the device, not the server's copy.
        UserProfile profile = UserProfile.Companion.load(host);
        assertEquals("c-1001", profile.getUid());
        assertEquals("Anna", profile.getFirstName());
    }

    @Test
    public void wrongCodeIsRefused() {
        HostActivity host = openSignIn();
        PhoneConfirmationFragment confirmation = sendCodeTo(host, "9990001001");

        ((EditText) confirmation.requireView().findViewById(R.id.etSmsCode)).setText("1111");
        // A refused code never finishes the host, so the wait is on the view model's loading flag
        // dropping once the answer is handled.
        StandIn.await(() -> !confirmation.viewModel.loading.get());

        assertEquals(View.VISIBLE, confirmation.binding.messageView.getVisibility());
        assertEquals("Wrong code", confirmation.binding.messageView.getText().toString());
        // The guest token is untouched, so no session was created.
        assertEquals("seed-token-guest", App.AppStore.getPrefs().getString("auth_token", ""));
    }

    /** A phone that two customers share: the user picks one of the accounts. */
    @Test
    public void sharedPhoneAsksWhichAccount() {
        HostActivity host = openSignIn();
        PhoneConfirmationFragment confirmation = sendCodeTo(host, "9990007007");
        ((EditText) confirmation.requireView().findViewById(R.id.etSmsCode)).setText("4821");
        // This phone belongs to two customers, so after the code the account chooser replaces the
        // code screen.
        StandIn.await(() -> shown(host) instanceof AccountSelectFragment);

        AccountSelectFragment accountSelect = (AccountSelectFragment) shown(host);
        RecyclerView accounts = accountSelect.binding.rvAccounts;
        // The RecyclerView gets no real layout pass in a test. Each try therefore measures it
        // unconstrained and lays it out by hand until both accounts are bound as rows.
        StandIn.await(() -> {
            accounts.measure(0, 0);
            accounts.layout(0, 0, 1000, 2000);
            return accounts.getChildCount() == 2;
        });
        // The second row is chosen, and its title is checked first, so a pass proves that this
        // account, not the first, was signed in.
        View pavel = accounts.getChildAt(1);
        assertEquals("Pavel Smirnov", ((TextView) pavel.findViewById(R.id.title)).getText().toString());
        pavel.performClick();
        // The data-bound "select" button (binding_2; btnSelect goes back).
        accountSelect.binding.addUserButton.performClick();
        StandIn.await(host::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        String token = App.AppStore.getPrefs().getString("auth_token", "");
        // The server's session table maps the new token to its customer, which confirms which
        // account the session belongs to.
        assertEquals("c-1008", StandIn.state().getAsJsonObject("sessions").getAsJsonObject(token).get("customer").getAsString());
        assertEquals("Pavel", UserProfile.Companion.load(host).getFirstName());
    }

    /** A phone the chain doesn't know: a new customer, who gives a name and e-mail on PersonalData. */
    @Test
    public void newCustomerCompletesThePersonalData() {
        HostActivity host = openSignIn();
        PhoneConfirmationFragment confirmation = sendCodeTo(host, "9990005005");
        ((EditText) confirmation.requireView().findViewById(R.id.etSmsCode)).setText("4821");
        // A phone the server knows no customer for leads to the personal-data form after the code.
        StandIn.await(() -> shown(host) instanceof PersonalDataFragment);

        PersonalDataFragment personalData = (PersonalDataFragment) shown(host);
        ((EditText) personalData.requireView().findViewById(R.id.fullNameInput)).setText("Oleg Ivanov Petrovich");
        ((EditText) personalData.requireView().findViewById(R.id.emailInput)).setText("oleg@example.org");
        // inWindow re-lays the whole decor at 1080x1920 and checks that the field lies fully
        // inside it.
        assertTrue(MemberSession.inWindow(host, personalData.binding.fullNameInput));
        assertTrue(MemberSession.inWindow(host, personalData.binding.emailInput));
        // Name and e-mail alone do not enable saving; the birthday and gender below must be given
        // too.
        assertFalse(personalData.binding.saveButton.isEnabled());
        personalData.binding.secondaryButton.performClick();
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May, which is why the button later reads
        // 20.05.1990.
        birthday.updateDate(1990, 4, 20);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's click handling post its result to the button's text before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        personalData.binding.optionField.performClick();
        // The gender choice is a popup window; its male item is tapped through Robolectric's
        // record of the latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvMale).performClick();
        assertEquals("20.05.1990", personalData.binding.secondaryButton.getText().toString());
        assertEquals("Male", personalData.binding.genderText.getText().toString());
        assertTrue(personalData.binding.saveButton.isEnabled());
        assertTrue(MemberSession.inWindow(host, personalData.binding.saveButton));
        personalData.binding.saveButton.performClick();
        StandIn.await(host::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        JsonObject held = heldProfile(App.AppStore.getPrefs().getString("auth_token", ""));
        // The ten typed digits come back prefixed with 7, the digits of the cached chain's "+7"
        // country code.
        assertEquals("79990005005", held.get("phone").getAsString());
        // Of the three words typed as the full name, the server holds the first as the first name
        // and the second as the last name.
        assertEquals("Oleg", held.get("firstName").getAsString());
        assertEquals("Ivanov", held.get("lastName").getAsString());
        assertEquals("oleg@example.org", held.get("email").getAsString());
        // The screen shows "Male", while the server stores the lowercase value.
        assertEquals("male", held.get("gender").getAsString());
        assertEquals("active", held.get("authStatus").getAsString());
    }

    /** The guest taps a row of the More tab, which asks to sign in first. */
    private static HostActivity openSignIn() {
        // The splash has already saved the guest profile, so the More tab knows this user is not
        // signed in.
        PortalActivity portal = MemberSession.portal();
        MoreTabFragment more = (MoreTabFragment) MemberSession.tab(portal, R.id.navigation_more);
        // Clears earlier starts so next returns the activity this tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MoreTabFragmentTest.row(more, "Balance").performClick();
        // next fails the test unless the tap started HostActivity, then builds and sets it up from
        // that intent.
        return MemberSession.next(portal, HostActivity.class);
    }

    /** Types the phone, taps "send code" and waits for the code screen. */
    private static PhoneConfirmationFragment sendCodeTo(HostActivity host, String phone) {
        PhoneSignInFragment signIn = (PhoneSignInFragment) shown(host);
        signIn.binding.phoneInput.setText(phone);
        // Ten digits fill the mask's ten # slots, which is what the send button waits for.
        assertTrue(signIn.viewModel.getButtonEnabled().get());
        signIn.binding.secondaryButton.performClick();
        StandIn.await(() -> shown(host) instanceof PhoneConfirmationFragment);
        return (PhoneConfirmationFragment) shown(host);
    }

    private static Fragment shown(HostActivity host) {
        // Runs committed but pending fragment transactions, so a just-requested screen change is
        // visible to the lookup.
        host.getSupportFragmentManager().executePendingTransactions();
        return host.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The profile the stand-in holds for the customer of [token]'s session. */
    private static JsonObject heldProfile(String token) {
        // Two lookups in the server state: the session for the token names the customer, and that
        // customer's record holds the profile.
        String uid = StandIn.state().getAsJsonObject("sessions").getAsJsonObject(token).get("customer").getAsString();
        return StandIn.state().getAsJsonObject("customers").getAsJsonObject(uid).getAsJsonObject("profile");
    }
}
