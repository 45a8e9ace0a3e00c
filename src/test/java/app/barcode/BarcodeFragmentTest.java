/*
 * A Robolectric test of home's Scan QR action. It writes a chain cache file and an auth token,
 * runs the splash screen to fill the caches, and opens the portal from the intent the splash
 * started. When the action is listed and the related customers file exists, it taps the action and
 * builds the HostActivity that was started. That activity's pager must hold two QR codes, the
 * member's and a relative's, with one tab for each.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nfg.wpushkinsky.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.handlers.HomeFragment;
import app.model.HomeAction;
import app.models.time.CacheFileName;
import hammer.system.onsport.App;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.screens.splashScreen.SplashScreenActivity;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class BarcodeFragmentTest {

    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    @Test
    public void homeScanQrShowsTheMembersCodeAndTheCodesOfTheirFamily() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The chain JSON is written to the app's private files under CacheFileName.Chain's name.
        // Together with the auth_token preference below, it is in place before the splash is
        // built.
        try (FileOutputStream out = app.openFileOutput(CacheFileName.Chain.getValue(), Context.MODE_PRIVATE)) {
            out.write("{\"code\":1,\"name\":\"Gym Chain North\"}".getBytes(StandardCharsets.UTF_8));
        }
        App.AppStore.getPrefs().edit().putString("auth_token", "seed-token-c-1001").apply();
        // The start caches the profile and the related customers the pass shows.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        StandIn.await(splash::isFinishing);
        PortalActivity portal = Robolectric.buildActivity(PortalActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        HomeFragment home = (HomeFragment) portal.getSupportFragmentManager().findFragmentById(R.id.container);

        RecyclerView actions = home.binding.rvActions;
        // Waiting on the related customers file as well as the action keeps the tap from happening
        // before the relatives are cached.
        StandIn.await(() -> home.actionsAdapter.getItems().contains(HomeAction.ScanQR)
                && new java.io.File(app.getFilesDir(), CacheFileName.RelatedCustomers.getValue()).exists());
        // A manual measure and a 1000 by 2000 layout create the RecyclerView's children.
        // getChildAt then uses the adapter index of Scan QR as a child index, which matches only
        // while the list is laid out from its first item.
        actions.measure(0, 0);
        actions.layout(0, 0, 1000, 2000);
        actions.getChildAt(home.actionsAdapter.getItems().indexOf(HomeAction.ScanQR)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pass = shadowOf(portal).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), pass.getComponent().getClassName());

        HostActivity host = Robolectric.buildActivity(HostActivity.class, pass).setup().get();
        ViewPager pager = host.findViewById(R.id.viewPager);
        // The codes come back member first, then the relative, and each has a tab of its own.
        List<app.model.QrCode> codes = ((BarcodePagerAdapter) pager.getAdapter()).getItems();
        assertEquals(2, codes.size());
        assertEquals("QR-1001", codes.get(0).userCode);
        assertEquals("QR-1002", codes.get(1).userCode);
        assertEquals("Mark Petrov", codes.get(1).name);
        assertEquals(2, ((TabLayout) host.findViewById(R.id.tabLayout)).getTabCount());
    }
}
