/*
 * Checks the profile screen reached from the portal toolbar. It covers loading the member's name
 * and phone, turning SMS off so that both the StandIn profile and the locally saved UserProfile
 * change, opening personal data and loyalty levels, and signing out. Sign out must finish the
 * activity, replace the stored auth token, mark the local profile unauthorized, and leave StandIn
 * with a session that has no customer while the old session is gone. The helpers open the profile
 * and read sessions and customer profiles from the StandIn state by token.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stub.MemberSession.next;
import static stub.MemberSession.portal;
import static stub.MemberSession.shown;
import static stub.MemberSession.signIn;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

import app.loyalty.LoyaltyFragment;
import app.model.UserProfile;
import hammer.system.onsport.App;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import stub.StandIn;
import ui.personaldata.PersonalDataFragment;

/** The profile, its subscriptions and sign out, from the main screen's toolbar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Test
    public void theToolbarOpensTheProfileWhichTurnsSmsOffAndOpensTheLoyaltyLevels() throws IOException {
        signIn("c-1001");
        ProfileFragment profile = openProfile();
        // contentEquals compares the string with the CharSequence from getText.
        StandIn.await(() -> "Petrova Anna".contentEquals(profile.binding.nameText.getText()));
        assertEquals("79990001001", profile.binding.phoneText.getText().toString());
        // The screen asks for the profile when it opens: its answer lands before the tap, as a user's would.
        UserProfile cached = profile.viewModel.profile.getValue();
        // A reference comparison: the wait ends once any new profile object replaces the cached
        // one.
        StandIn.await(() -> profile.viewModel.profile.getValue() != cached);

        profile.binding.smsRow.performClick();
        // The server-side flag is checked through the token's session, which leads to the
        // customer's profile.
        StandIn.await(() -> !heldProfile("seed-token-c-1001").get("smsSubscribed").getAsBoolean());
        assertFalse(heldProfile("seed-token-c-1001").get("smsSubscribed").getAsBoolean());
        // load reads the profile saved on the device, so this shows the change also reached local
        // storage.
        assertEquals(Boolean.FALSE, UserProfile.Companion.load(profile.requireContext()).isSmsSubscribed());

        profile.binding.personalDataButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PersonalDataFragment personalData = (PersonalDataFragment) shown(profile.requireActivity());
        assertEquals("anna.petrova@example.org", personalData.binding.emailInput.getText().toString());
        profile.requireActivity().onBackPressed();
        // Back pops personal data, so the profile's level card can be clicked next.
        shadowOf(Looper.getMainLooper()).idle();
        profile.binding.levelCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoyaltyFragment loyalty = (LoyaltyFragment) shown(profile.requireActivity());
        StandIn.await(() -> loyalty.cardAdapter.getItemCount() > 0);
        // Three loyalty levels are expected once the cards load.
        assertEquals(3, loyalty.cardAdapter.getItemCount());
    }

    @Test
    public void signOutLeavesAGuestSession() throws IOException {
        // A separate customer, so signing out does not touch the session the other test uses.
        signIn("c-1001-signout");
        ProfileFragment profile = openProfile();
        profile.binding.signOutButton.performClick();
        StandIn.await(() -> profile.requireActivity().isFinishing());

        // The empty default means a missing token also differs from the old one.
        String token = App.AppStore.getPrefs().getString("auth_token", "");
        assertNotEquals("seed-token-c-1001-signout", token);
        assertEquals(UserProfile.AuthStatus.unauthorized, UserProfile.Companion.load(profile.requireContext()).getAuthStatus());
        // The stand-in now holds an anonymous session for the device; the signed-out one is gone.
        assertFalse(session(token).has("customer"));
        // Gson returns null for an absent member, so null here means the old session was removed.
        assertNull(session("seed-token-c-1001-signout"));
    }

    /** Taps the profile action of the main screen's toolbar. */
    private static ProfileFragment openProfile() {
        PortalActivity portal = portal();
        // isShown holds only when the action and every ancestor are visible, so the toolbar must
        // be showing.
        assertTrue(portal.findViewById(R.id.action_profile).isShown());
        portal.findViewById(R.id.action_profile).performClick();
        return (ProfileFragment) shown(next(portal, HostActivity.class));
    }

    /** The session the stand-in holds for [token]. */
    private static JsonObject session(String token) {
        // Returns null when StandIn holds no session for the token.
        return StandIn.state().getAsJsonObject("sessions").getAsJsonObject(token);
    }

    /** The profile the stand-in holds for the customer of [token]'s session. */
    private static JsonObject heldProfile(String token) {
        // A session's customer field holds the uid that keys the customers object.
        String uid = session(token).get("customer").getAsString();
        return StandIn.state().getAsJsonObject("customers").getAsJsonObject(uid).getAsJsonObject("profile");
    }
}
