package app.training2;

import static app.schedule.ScheduleFragmentTest.rowWith;
import static app.schedule.ScheduleFragmentTest.rows;
import static app.schedule.ScheduleFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.GymCategory;
import app.models.time.CacheFileName;
import coursedetails.CourseDetailsFragment;
import hammer.system.onsport.App;
import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.widgets.ActionCard;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class CoursesTest {

    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    /** J34: the courses of the chain's online gym are listed; a course opens its details with its authors. */
    @Test
    public void onlineGymsCoursesOpenACoursesDetails() throws IOException {
        // A member of chain 2, whose online gym gives the courses.
        long settled = System.currentTimeMillis() + 500;
        StandIn.await(() -> System.currentTimeMillis() > settled);
        // The view models' factory keeps the first test's application, whose files the screen reads.
        Application factoryApp = new ViewModelProvider(new ViewModelStore(), ViewModelProvider.AndroidViewModelFactory
                .getInstance(RuntimeEnvironment.getApplication())).get(TrainingViewModel.class).getApplication();
        for (Application app : List.of(RuntimeEnvironment.getApplication(), factoryApp)) {
            try (FileOutputStream out = app.openFileOutput(CacheFileName.Chain.getValue(), Context.MODE_PRIVATE)) {
                out.write("{\"code\":2,\"name\":\"Gym Chain South\"}".getBytes(StandardCharsets.UTF_8));
            }
        }
        App.AppStore.getPrefs().edit().putString("auth_token", "seed-token-c-3001").apply();
        Bundle bundle = new Bundle();
        bundle.putSerializable("serviceDirection", GymCategory.course);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HostActivity.class);
        intent.putExtra("fragmentType", FragmentType.ServiceList);
        intent.putExtra("bundle", bundle);
        HostActivity host = Robolectric.buildActivity(HostActivity.class, intent).setup().get();
        TrainingFragment courses = (TrainingFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);

        RecyclerView list = courses.binding.recyclerView;
        StandIn.await(() -> !rows(list).isEmpty());
        List<String> names = new ArrayList<>();
        rows(list).forEach(row -> names.add(text(row, R.id.tvTitle)));
        assertEquals(List.of("Yoga at home", "Breathing basics"), names);

        rowWith(list, R.id.tvTitle, "Yoga at home").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CourseDetailsFragment details = (CourseDetailsFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        StandIn.await(() -> Boolean.TRUE.equals(details.viewModel.trainingInfo.getValue().isMyCourse()));
        assertEquals("South Online", details.viewModel.gym.getValue().getName());
        RecyclerView authors = details.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.authorsList);
        assertEquals("Sokolov Ivan", ((ActionCard) rows(authors).get(0)).getDescriptionText());
    }
}
