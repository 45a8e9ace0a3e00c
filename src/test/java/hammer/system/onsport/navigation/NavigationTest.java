/*
 * Checks the two ways the app puts a fragment in R.id.container. HostActivity picks its fragment
 * from the FragmentType in its "fragmentType" extra. PortalActivity swaps the fragment when a
 * bottom navigation item is selected. Each tab switch idles the main looper before the container
 * is read, so the transaction has been committed.
 */
package hammer.system.onsport.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.faq.FaqSectionsFragment;
import app.handlers.HomeFragment;
import app.more.MoreTabFragment;
import app.schedule.ScheduleFragment;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    @Test
    public void hostActivityShowsTheFragmentOfItsType() {
        // The intent carries both the "fragmentType" extra and a "bundle" extra, here an empty
        // Bundle.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HostActivity.class);
        intent.putExtra("fragmentType", FragmentType.FaqSections);
        intent.putExtra("bundle", new Bundle());
        HostActivity host = Robolectric.buildActivity(HostActivity.class, intent).setup().get();
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FaqSectionsFragment);
    }

    @Test
    public void portalTabsSwitchFragments() {
        PortalActivity portal = Robolectric.buildActivity(PortalActivity.class).setup().get();
        // The portal opens on Home before any tab is selected.
        assertTrue(shown(portal) instanceof HomeFragment);
        BottomNavigationView tabs = portal.findViewById(R.id.bottomNavigation);

        tabs.setSelectedItemId(R.id.navigation_schedule);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(portal) instanceof ScheduleFragment);

        tabs.setSelectedItemId(R.id.navigation_more);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(portal) instanceof MoreTabFragment);
        // After the switch, the selected item is still navigation_more, so showing the fragment
        // did not move the selection.
        assertEquals(R.id.navigation_more, tabs.getSelectedItemId());
    }

    /**
     * Returns whatever fragment currently sits in the portal's container.
     */
    private static Fragment shown(PortalActivity portal) {
        return portal.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
