package app.lanroria;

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

import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ServicePackListFragmentTest {

    @Before
    public void signIn() throws IOException {
        MemberSession.signIn();
    }

    /** J20: the member's service packages; paying the one that waits for payment asks its price. */
    @Test
    public void payingAWaitingPackageAsksItsPrice() {
        HostActivity host = MemberSession.host(FragmentType.ServicePackList, new Bundle());
        ServicePackListFragment packs = (ServicePackListFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        StandIn.await(() -> MemberSession.row(packs.binding.list, 0) != null);
        View pack = MemberSession.row(packs.binding.list, 0);
        assertEquals("10 personal trainings", ((TextView) pack.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, pack.findViewById(R.id.tvPay).getVisibility());

        pack.findViewById(R.id.btnAction).performClick();
        Intent pay = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        StandIn.await(() -> payment.viewModel.getPaymentInfo().getValue() != null);
        assertEquals(15000f, payment.viewModel.getPaymentInfo().getValue().getPaymentAmount(), 0f);
    }
}
