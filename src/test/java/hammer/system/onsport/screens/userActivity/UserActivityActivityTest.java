package hammer.system.onsport.screens.userActivity;

import static app.schedule.ScheduleFragmentTest.openClubSchedule;
import static app.schedule.ScheduleFragmentTest.rowWith;
import static app.schedule.ScheduleFragmentTest.signIn;
import static app.schedule.ScheduleFragmentTest.signUp;
import static app.schedule.ScheduleFragmentTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class UserActivityActivityTest {

    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    /** J12: a class booked in the schedule shows in My visits, in its week, with its club, room and hours. */
    @Test
    public void myVisitsShowTheClassBooked() throws IOException {
        signIn("seed-token-c-1005");
        View booked = signUp(openClubSchedule());
        String title = text(booked, R.id.tvTitle);

        UserActivityActivity visits = Robolectric.buildActivity(UserActivityActivity.class).setup().get();
        RecyclerView list = visits.findViewById(R.id.rvUserActivities);
        StandIn.await(() -> rowWith(list, R.id.tvServiceName, title) != null);
        View visit = rowWith(list, R.id.tvServiceName, title);
        assertEquals(text(booked, R.id.tvAddressAndRoom), text(visit, R.id.tvGym) + ", " + text(visit, R.id.tvRoom));
        assertEquals(text(booked, R.id.tvStartTime).replaceFirst("^0", ""), text(visit, R.id.tvTimeStart));
        assertEquals(text(booked, R.id.tvEndTime).replaceFirst("^0", ""), text(visit, R.id.tvTimeEnd));
    }
}
