package app.employee3;

import static app.schedule.ScheduleFragmentTest.rowWith;
import static app.schedule.ScheduleFragmentTest.rows;
import static app.schedule.ScheduleFragmentTest.signIn;
import static app.schedule.ScheduleFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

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

import app.employee.EmployeeDetailsFragment;
import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivity;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class EmployeesListFragmentTest {

    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    /** J16: a club's trainers (as its card opens them); a trainer's row opens the trainer's card. */
    @Test
    public void clubTrainersListOpensATrainersCard() throws IOException {
        signIn("seed-token-c-1001");
        Bundle bundle = new Bundle();
        bundle.putString("gymJsonData", "{\"uid\":\"g-102\",\"name\":\"North Riverside\"}");
        bundle.putBoolean("showBackBtn", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HostActivity.class);
        intent.putExtra("fragmentType", FragmentType.EmployeeList);
        intent.putExtra("bundle", bundle);
        HostActivity host = Robolectric.buildActivity(HostActivity.class, intent).setup().get();
        EmployeesListFragment trainers = (EmployeesListFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);

        RecyclerView list = trainers.binding.recyclerView;
        StandIn.await(() -> !rows(list).isEmpty());
        // Only Ivan Sokolov works at North Riverside.
        List<String> names = new ArrayList<>();
        rows(list).forEach(row -> names.add(text(row, R.id.tvName)));
        assertEquals(List.of("Ivan \nSokolov"), names);

        rowWith(list, R.id.tvName, "Ivan \nSokolov").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EmployeeDetailsFragment card = (EmployeeDetailsFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        TextView subtitle = card.getBinding().subtitleView;
        StandIn.await(() -> subtitle.getText().length() > 0);
        assertEquals("Mind and body", subtitle.getText().toString());
        assertTrue(card.getBinding().titleView.getText().toString().contains("Sokolov"));
    }
}
