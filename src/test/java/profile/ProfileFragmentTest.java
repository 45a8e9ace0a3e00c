package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.nfg.wpushkinsky.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.UserProfile;
import app.models.time.CacheFileName;
import hammer.system.onsport.App;
import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivity;
import stub.StandIn;

/**
 * J6 (profile, subscriptions) and J5 (sign out). No screen of the tree opens ProfileFragment (no
 * FragmentType names it), so it is shown in a HostActivity's container.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    @Test
    public void showsTheProfileAndTurnsSmsOff() throws IOException {
        ProfileFragment profile = openProfile("seed-token-c-1001");
        StandIn.await(() -> "Petrova Anna".contentEquals(profile.binding.nameText.getText()));
        assertEquals("79990001001", profile.binding.phoneText.getText().toString());

        profile.binding.smsRow.performClick();
        StandIn.await(() -> !heldProfile("seed-token-c-1001").get("smsSubscribed").getAsBoolean());

        assertFalse(heldProfile("seed-token-c-1001").get("smsSubscribed").getAsBoolean());
        assertEquals(Boolean.FALSE, UserProfile.Companion.load(profile.requireContext()).isSmsSubscribed());
    }

    @Test
    public void signOutLeavesAGuestSession() throws IOException {
        ProfileFragment profile = openProfile("seed-token-c-1001-signout");
        profile.binding.signOutButton.performClick();
        StandIn.await(() -> profile.requireActivity().isFinishing());

        String token = App.AppStore.getPrefs().getString("auth_token", "");
        assertNotEquals("seed-token-c-1001-signout", token);
        assertEquals(UserProfile.AuthStatus.unauthorized, UserProfile.Companion.load(profile.requireContext()).getAuthStatus());
        // The stand-in now holds an anonymous session for the device; the signed-out one is gone.
        assertFalse(session(token).has("customer"));
        assertNull(session("seed-token-c-1001-signout"));
    }

    private static ProfileFragment openProfile(String token) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = app.openFileOutput(CacheFileName.Chain.getValue(), Context.MODE_PRIVATE)) {
            out.write("{\"code\":1,\"name\":\"Gym Chain North\"}".getBytes(StandardCharsets.UTF_8));
        }
        App.AppStore.getPrefs().edit().putString("auth_token", token).apply();
        Intent intent = new Intent(app, HostActivity.class);
        intent.putExtra("fragmentType", FragmentType.WebView);
        intent.putExtra("bundle", new Bundle());
        HostActivity host = Robolectric.buildActivity(HostActivity.class, intent).setup().get();
        ProfileFragment profile = new ProfileFragment();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, profile).commitNow();
        return profile;
    }

    /** The session the stand-in holds for [token]. */
    private static JsonObject session(String token) {
        return StandIn.state().getAsJsonObject("sessions").getAsJsonObject(token);
    }

    /** The profile the stand-in holds for the customer of [token]'s session. */
    private static JsonObject heldProfile(String token) {
        String uid = session(token).get("customer").getAsString();
        return StandIn.state().getAsJsonObject("customers").getAsJsonObject(uid).getAsJsonObject("profile");
    }
}
