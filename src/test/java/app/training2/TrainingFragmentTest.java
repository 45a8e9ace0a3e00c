/*
 * Opens the service list straight from an intent, without going through Home, and checks the
 * fitness services of the North Riverside club and the card behind one of them. The HostActivity
 * reads the fragment type and a bundle holding the club's JSON and the service direction, then
 * puts the list into its container. Clicking a row replaces the list with that service's card in
 * the same container.
 */
package app.training2;

import static app.schedule.ScheduleFragmentTest.rowWith;
import static app.schedule.ScheduleFragmentTest.rows;
import static app.schedule.ScheduleFragmentTest.signIn;
import static app.schedule.ScheduleFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.GymCategory;
import app.servicedetails.ServiceDetailsFragment;
import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivity;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class TrainingFragmentTest {

    /**
     * StandIn is started before each test so that signIn and the list's loading below can reach
     * it.
     */
    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    /** The fitness services a club gives (as its card opens them); a service's row opens its card with the full description. */
    @Test
    public void clubServicesOpenAServicesCard() throws IOException {
        // Signs in with the token string directly rather than by customer id.
        signIn("seed-token-c-1001");
        Bundle bundle = new Bundle();
        // The list gets the club only as JSON; a uid and name suffice here.
        bundle.putString("gymJsonData", "{\"uid\":\"g-102\",\"name\":\"North Riverside\"}");
        bundle.putSerializable("serviceDirection", GymCategory.fitness);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HostActivity.class);
        // The fragment type chooses which fragment the host shows, and the bundle travels as that
        // fragment's arguments.
        intent.putExtra("fragmentType", FragmentType.ServiceList);
        intent.putExtra("bundle", bundle);
        HostActivity host = Robolectric.buildActivity(HostActivity.class, intent).setup().get();
        TrainingFragment services = (TrainingFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);

        RecyclerView list = services.binding.recyclerView;
        StandIn.await(() -> !rows(list).isEmpty());
        // The services of North Riverside's classes, and the personal training it offers.
        List<String> names = new ArrayList<>();
        rows(list).forEach(row -> names.add(text(row, R.id.tvTitle)));
        // Class services come first, then personal training, in this order.
        assertEquals(List.of("Yoga", "Spin", "Personal training"), names);

        rowWith(list, R.id.tvTitle, "Yoga").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the click the container holds the card instead of the list, so the same lookup now
        // returns it.
        ServiceDetailsFragment card = (ServiceDetailsFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        StandIn.await(() -> card.binding.description.getText().length() > 0);
        // The description is trimmed because only its words are compared.
        assertEquals("Classic hatha yoga: asanas, breathing and relaxation.", card.binding.description.getText().toString().trim());
    }
}
