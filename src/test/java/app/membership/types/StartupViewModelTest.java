/*
 * Exercises StartupViewModel on its own, with StandIn.start run before each test. With no saved
 * chain, loadingState settles to false. With a chain file and an auth token stored, it settles to
 * true, the saved profile's uid is c-1001, and the available-features cache file exists.
 */
package app.membership.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.UserProfile;
import app.models.time.CacheFileName;
import hammer.system.onsport.App;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class StartupViewModelTest {

    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    @Test
    public void firstRunFindsNoChainAndAsksForThePicker() {
        StartupViewModel viewModel = new StartupViewModel(RuntimeEnvironment.getApplication());
        awaitLoadingState(viewModel);
        assertEquals(Boolean.FALSE, viewModel.loadingState.getValue());
    }

    @Test
    public void laterRunLoadsTheProfileOfTheSavedChain() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The chain file and token are stored before the view model is built, so both are present
        // from its start.
        write(app, CacheFileName.Chain, "{\"code\":1,\"name\":\"Downtown Fitness\"}");
        App.AppStore.getPrefs().edit().putString("auth_token", "seed-token-c-1001").apply();

        StartupViewModel viewModel = new StartupViewModel(app);
        awaitLoadingState(viewModel);

        // The profile and features file are checked only after loadingState is true, since both
        // are written during the same startup.
        assertEquals(Boolean.TRUE, viewModel.loadingState.getValue());
        assertEquals("c-1001", UserProfile.Companion.load(app).getUid());
        assertTrue(new File(app.getFilesDir(), CacheFileName.AvailableFeatures.getValue()).exists());
    }

    private static void write(Context context, CacheFileName fileName, String text) throws IOException {
        try (FileOutputStream out = context.openFileOutput(fileName.getValue(), Context.MODE_PRIVATE)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Volley answers on the main looper: run it until the view model has posted its state. */
    private static void awaitLoadingState(StartupViewModel viewModel) {
        // The loop stops at the first non-null loadingState or after 10 000 ms of wall-clock time.
        // On timeout the value stays null, and the assertion that follows fails.
        long end = System.currentTimeMillis() + 10_000;
        while (viewModel.loadingState.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Yielding gives Volley's network threads a turn between idles, since they deliver
            // responses to the main looper that idle() then runs.
            Thread.yield();
        }
    }
}
