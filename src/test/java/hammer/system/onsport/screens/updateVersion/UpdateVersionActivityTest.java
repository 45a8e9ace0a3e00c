/*
 * Checks that a minimum version in the StandIn config makes the splash start
 * UpdateVersionActivity, and that the update button then opens the config's url with ACTION_VIEW.
 * The config is changed in place in the shared state, and its saved value is put back in a finally
 * block.
 */
package hammer.system.onsport.screens.updateVersion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hammer.system.onsport.screens.splashScreen.SplashScreenActivity;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class UpdateVersionActivityTest {

    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    @Test
    public void aNewerMinimumVersionLeadsFromTheSplashToTheUpdateLink() {
        JsonObject config = StandIn.state().getAsJsonObject("config");
        JsonElement minVersion = config.get("minVersion");
        // The test expects this minimum to make the splash route to the update screen.
        config.addProperty("minVersion", 11314);
        try {
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            StandIn.await(splash::isFinishing);
            Intent update = shadowOf(splash).getNextStartedActivity();
            assertEquals(UpdateVersionActivity.class.getName(), update.getComponent().getClassName());

            UpdateVersionActivity activity = Robolectric.buildActivity(UpdateVersionActivity.class, update).setup().get();
            activity.findViewById(R.id.updateButton).performClick();
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The opened address must be the config's url exactly, as read from the same state.
            assertEquals(config.get("url").getAsString(), store.getDataString());
        } finally {
            // Runs whether or not an assertion failed, so the changed minimum does not stay in the
            // shared config.
            config.add("minVersion", minVersion);
        }
    }
}
