/*
 * Signs in as c-1001 and waits until the first banner page has loaded its picture. It then taps
 * the banner, confirms the dialog and checks the chooser intent that the confirmation starts.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static stub.MemberSession.portal;
import static stub.MemberSession.row;
import static stub.MemberSession.signIn;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hammer.system.onsport.navigation.PortalActivity;
import stub.StandIn;

/** Home's banner shows the picture the stand-in serves, and its tap opens the banner's link. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void theBannerShowsItsPictureAndItsTapOpensItsLink() throws IOException {
        signIn("c-1001");
        PortalActivity portal = portal();
        HomeFragment home = (HomeFragment) portal.getSupportFragmentManager().findFragmentById(R.id.container);
        // The banner pager's first child is the RecyclerView that holds its pages, so its rows are
        // the banners.
        RecyclerView pages = (RecyclerView) home.binding.vpBanners.getChildAt(0);
        // The picture loads asynchronously, so the test waits for both the row and a set drawable.
        StandIn.await(() -> row(pages, 0) != null && ((ImageView) row(pages, 0).findViewById(R.id.ivBanner)).getDrawable() != null);
        View banner = row(pages, 0);
        assertNotNull(((ImageView) banner.findViewById(R.id.ivBanner)).getDrawable());
        assertEquals(View.GONE, banner.findViewById(R.id.progressBar).getVisibility());

        banner.findViewById(R.id.ivBanner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("bannerDialog");
        // Clears earlier starts so the next started activity is the one the OK tap launches.
        shadowOf(portal).clearNextStartedActivities();
        dialog.requireDialog().getWindow().getDecorView().findViewById(R.id.btnOk).performClick();
        Intent chooser = shadowOf(portal).getNextStartedActivity();
        // The started intent is a chooser, and the VIEW intent it offers sits in its EXTRA_INTENT
        // extra.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/summer.html", view.getDataString());
    }
}
