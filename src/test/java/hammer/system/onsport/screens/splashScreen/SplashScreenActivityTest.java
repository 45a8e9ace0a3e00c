/*
 * Checks how SplashScreenActivity routes startup, with StandIn started fresh before each test. On
 * a first run the splash starts ChainPickerActivity for a result. Picking the first chain stores
 * the chain cache file and an auth token that the StandIn session table knows, and returning
 * RESULT_OK to the splash makes it start PortalActivity and finish. On a later run, a chain file
 * and token written in advance send the splash straight to the portal, whose home tab loads one
 * banner. showsItsTabs builds the portal from the splash's intent, checks its bottom navigation
 * and returns its home fragment.
 */
package hammer.system.onsport.screens.splashScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nfg.wpushkinsky.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.handlers.HomeFragment;
import app.models.time.CacheFileName;
import hammer.system.onsport.App;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.screens.chainPicker.ChainPickerActivity;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    @Test
    public void firstRunGoesThroughTheChainPickerToTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowActivity splashShadow = shadowOf(splash);
        // The splash starts the picker only after its own work completes, so the test waits for a
        // started-for-result intent.
        StandIn.await(() -> splashShadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = splashShadow.getNextStartedActivityForResult();
        assertEquals(ChainPickerActivity.class.getName(), picker.intent.getComponent().getClassName());

        // Building the picker from the captured intent gives it the same extras the splash sent.
        ChainPickerActivity chainPicker = Robolectric.buildActivity(ChainPickerActivity.class, picker.intent).setup().get();
        RecyclerView chains = chainPicker.findViewById(R.id.recyclerView);
        StandIn.await(() -> {
            chains.measure(0, 0);
            // Measuring and laying out inside the condition lets each retry pick up rows that
            // arrived since the last one.
            chains.layout(0, 0, 1000, 2000);
            return chains.getChildCount() > 0;
        });
        chains.getChildAt(0).performClick();
        StandIn.await(chainPicker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(chainPicker).getResultCode());
        // The chosen chain is kept in the files directory under the name from CacheFileName.Chain.
        assertTrue(new File(app.getFilesDir(), CacheFileName.Chain.getValue()).exists());
        // The token registerDevice issued is the one the main screen's requests will carry.
        String token = App.AppStore.getPrefs().getString("auth_token", "");
        // The token doubles as the failure message, so a failing run shows which token was missing
        // from sessions.
        assertTrue(token, StandIn.state().getAsJsonObject("sessions").has(token));

        // Robolectric does not deliver the picker's result by itself, so it is handed to the
        // splash here.
        splashShadow.receiveResult(picker.intent, Activity.RESULT_OK, null);
        Intent portal = splashShadow.getNextStartedActivity();
        assertEquals(PortalActivity.class.getName(), portal.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        showsItsTabs(portal);
    }

    @Test
    public void laterRunOpensTheMainScreenStraightAway() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Writes the chain file a first run would leave, so the splash treats the chain as already
        // chosen.
        try (FileOutputStream out = app.openFileOutput(CacheFileName.Chain.getValue(), Context.MODE_PRIVATE)) {
            out.write("{\"code\":1,\"name\":\"Downtown Fitness\"}".getBytes(StandardCharsets.UTF_8));
        }
        // apply updates the in-memory preferences at once, so the splash built next already reads
        // this token.
        App.AppStore.getPrefs().edit().putString("auth_token", "seed-token-c-1001").apply();

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        StandIn.await(splash::isFinishing);
        Intent portal = shadowOf(splash).getNextStartedActivity();
        assertEquals(PortalActivity.class.getName(), portal.getComponent().getClassName());
        HomeFragment home = showsItsTabs(portal);
        // The home tab shows the chain's banner from the stand-in's generalCache.
        StandIn.await(() -> home.bannerAdapter.getItemCount() > 0);
        assertEquals(1, home.bannerAdapter.getItemCount());
    }

    private static HomeFragment showsItsTabs(Intent intent) {
        PortalActivity portal = Robolectric.buildActivity(PortalActivity.class, intent).setup().get();
        BottomNavigationView tabs = portal.findViewById(R.id.bottomNavigation);
        // Three bottom tabs are expected in the portal.
        assertEquals(3, tabs.getMenu().size());
        // The portal's container holds the home fragment after setup.
        return (HomeFragment) portal.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
