package cards;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivity;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class CardListFragmentTest {

    @Before
    public void signIn() throws IOException {
        MemberSession.signIn();
    }

    /** J22: the bank cards bound to the member's account. */
    @Test
    public void listsTheBoundCards() {
        HostActivity host = MemberSession.host(FragmentType.PaymentCardList, new Bundle());
        CardListFragment cards = (CardListFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        StandIn.await(() -> MemberSession.row(cards.binding.recyclerView, 0) != null);
        View card = MemberSession.row(cards.binding.recyclerView, 0);
        assertEquals("Visa 4242", ((TextView) card.findViewById(R.id.text)).getText().toString());
        assertEquals(1, cards.adapter.getItemCount());
    }
}
