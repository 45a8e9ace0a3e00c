package app.certificates;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.Gym;
import app.model.SimpleData;
import app.models.time.CacheFileName;
import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class CertificateFragmentTest {

    @Before
    public void signIn() throws IOException {
        MemberSession.signIn();
    }

    /** J27: the club's certificates for sale; buying one orders it and asks its price. */
    @Test
    public void buyingACertificateOrdersItAtItsPrice() {
        Gym.GymStorage.saveGym(RuntimeEnvironment.getApplication(), new SimpleData("g-101", "North Central"), CacheFileName.CertificateGym);
        HostActivity host = MemberSession.host(FragmentType.Certificate, new Bundle());
        CertificateFragment certificates = (CertificateFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        StandIn.await(() -> MemberSession.row(certificates.getBinding().gymsContent, 1) != null);
        assertEquals(2, certificates.adapter.getItemCount());
        View second = MemberSession.row(certificates.getBinding().gymsContent, 1);
        assertEquals("Gift 5000", ((TextView) second.findViewById(R.id.name)).getText().toString());

        second.findViewById(R.id.btnBuy).performClick();
        Intent order = shadowOf(host).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), order.getComponent().getClassName());
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, order).setup().get();
        StandIn.await(() -> payment.viewModel.getPaymentInfo().getValue() != null);
        assertEquals(5000f, payment.viewModel.getPaymentInfo().getValue().getPaymentAmount(), 0f);
    }
}
