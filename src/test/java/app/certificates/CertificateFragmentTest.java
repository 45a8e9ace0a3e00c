package app.certificates;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.membership6.MembershipFragment;
import app.model.UserProfile;
import app.more.MoreTabFragment;
import app.more.MoreTabFragmentTest;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.network.ApiRequestKt;
import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;
import stub.MemberSession;
import stub.StandIn;
import ui.certificate.ActivateCertificateSheet;

@RunWith(RobolectricTestRunner.class)
public class CertificateFragmentTest {

    /**
     * J27: More → Certificates → Activate by number: the gift certificate found by its number is
     * activated for the customer picked (the member herself) and shows in her list as active.
     */
    @Test
    public void aCertificateFoundByItsNumberIsActivatedForTheMember() throws IOException {
        MemberSession.signIn();
        // The splash leaves the member's profile saved; the customer picker starts its list with her.
        ApiRequestKt.getGson().fromJson(StandIn.state().getAsJsonObject("customers").getAsJsonObject("c-2001").get("profile"),
                UserProfile.class).save(RuntimeEnvironment.getApplication());
        PortalActivity portal = MemberSession.portal();
        MoreTabFragment more = (MoreTabFragment) MemberSession.tab(portal, R.id.navigation_more);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MoreTabFragmentTest.row(more, "Certificates").performClick();
        HostActivity host = MemberSession.next(portal, HostActivity.class);
        MembershipFragment mine = (MembershipFragment) MemberSession.shown(host);
        StandIn.await(() -> mine.viewModel.getCartItems().getValue() != null);
        assertEquals(0, mine.viewModel.getCartItems().getValue().size());

        mine.binding.activateButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivateCertificateSheet sheet = (ActivateCertificateSheet) mine.getChildFragmentManager().findFragmentByTag("ActivateCertificateBottomSheet");
        sheet.binding.codeInput.setText("900100");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        sheet.binding.submitButton.performClick();
        StandIn.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent pick = shadowOf(host).getNextStartedActivity();
        CustomerPickerActivity picker = Robolectric.buildActivity(CustomerPickerActivity.class, pick).setup().get();
        RecyclerView customers = picker.findViewById(R.id.recyclerView);
        StandIn.await(() -> MemberSession.row(customers, 0) != null);
        MemberSession.row(customers, 0).performClick();
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        StandIn.await(() -> MemberSession.row(mine.binding.recyclerView, 0) != null);
        View certificate = MemberSession.row(mine.binding.recyclerView, 0);
        assertEquals("Gift 3000", text(certificate, R.id.name));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.certificate_active), text(certificate, R.id.tvStatus));
        assertEquals(View.GONE, certificate.findViewById(R.id.btnActivate).getVisibility());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
