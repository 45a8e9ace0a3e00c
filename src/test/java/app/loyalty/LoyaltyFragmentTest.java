package app.loyalty;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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

import app.model.LoyaltyLevel;
import app.models.time.CacheFileName;
import hammer.system.onsport.App;
import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivity;
import stub.StandIn;

/** J38: the chain's loyalty levels and the member's own (More header nickname, FragmentType.Loyalty). */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyFragmentTest {

    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    @Test
    public void showsTheLevelsAndTheMembersOwn() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = app.openFileOutput(CacheFileName.Chain.getValue(), Context.MODE_PRIVATE)) {
            out.write("{\"code\":1,\"name\":\"Gym Chain North\"}".getBytes(StandardCharsets.UTF_8));
        }
        App.AppStore.getPrefs().edit().putString("auth_token", "seed-token-c-1001").apply();
        Intent intent = new Intent(app, HostActivity.class);
        intent.putExtra("fragmentType", FragmentType.Loyalty);
        intent.putExtra("bundle", new Bundle());
        HostActivity host = Robolectric.buildActivity(HostActivity.class, intent).setup().get();
        LoyaltyFragment loyalty = (LoyaltyFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);

        StandIn.await(() -> loyalty.cardAdapter.getItemCount() > 0);
        List<LoyaltyLevel> levels = loyalty.viewModel.loyaltyLevels.getValue();
        assertEquals(3, loyalty.cardAdapter.getItemCount());
        // 820 points: Silver (500) is the member's level, Gold (1500) not yet.
        assertEquals(List.of(false, true, false), levels.stream().map(LoyaltyLevel::getCurrent).toList());
        assertEquals(true, levels.get(1).getConditions().get(0).getIsCompleted());
        assertEquals(false, levels.get(2).getConditions().get(0).getIsCompleted());
        // The first card is chosen: its privileges are listed under the cards.
        assertEquals(1, loyalty.secondaryAdapter.getItemCount());
    }
}
