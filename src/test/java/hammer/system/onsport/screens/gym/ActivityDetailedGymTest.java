package hammer.system.onsport.screens.gym;

import static app.schedule.ScheduleFragmentTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.nfg.wpushkinsky.R;

import databinding.ActivityGymBinding;
import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivity;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ActivityDetailedGymTest {

    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    /** J8: a club's card shows the club and how many people are in it now; its Schedule card opens the club's schedule. */
    @Test
    public void clubCardShowsTheClubAndOpensItsSchedule() throws IOException {
        signIn("seed-token-c-1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailedGym.class);
        intent.putExtra("gymJsonString", "g-101");
        ActivityDetailedGym card = Robolectric.buildActivity(ActivityDetailedGym.class, intent).setup().get();
        StandIn.await(() -> card.viewModel.gymInfo.getValue() != null && card.viewModel.gymLoad.getValue() != null);
        ActivityGymBinding binding = card.binding;
        binding.executePendingBindings();
        assertEquals("North Central", binding.addressText.getText().toString());
        assertEquals("1 Main Street", binding.phoneText.getText().toString());
        assertEquals(card.getResources().getQuantityString(R.plurals.common_plural_persons, 37, 37), binding.hoursCard.getValueText());

        binding.scheduleCard.performClick();
        Intent schedule = shadowOf(card).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals(FragmentType.Schedule, schedule.getSerializableExtra("fragmentType"));
        Bundle bundle = schedule.getBundleExtra("bundle");
        assertTrue(bundle.getString("gymJsonData").contains("\"uid\":\"g-101\""));
    }
}
