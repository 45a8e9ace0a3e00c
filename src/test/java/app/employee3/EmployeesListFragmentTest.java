/*
 * Drives the Trainers flow from Home under Robolectric: signing in with a seed token, opening the
 * trainer list from a Home action, choosing a club in the gym picker, then following a trainer row
 * to the trainer card and on to its schedule. Helpers from ScheduleFragmentTest (signIn, pickClub,
 * rows, rowWith, text) and MemberSession find the screens and rows. StandIn.await holds each step
 * until the asynchronous data it needs has filled the views. StandIn.start runs through the
 * @Before method ahead of each test.
 */
package app.employee3;

import static app.schedule.ScheduleFragmentTest.pickClub;
import static app.schedule.ScheduleFragmentTest.rowWith;
import static app.schedule.ScheduleFragmentTest.rows;
import static app.schedule.ScheduleFragmentTest.signIn;
import static app.schedule.ScheduleFragmentTest.text;
import static hammer.system.onsport.screens.gym.ActivityDetailedGymTest.tapHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.RobolectricTestRunner;

import app.employee.EmployeeDetailsFragment;
import app.model.HomeAction;
import app.schedule.ScheduleFragment;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class EmployeesListFragmentTest {

    @Before
    public void startStandIn() throws IOException {
        // Runs before every test method, so StandIn is started before signIn and the list loads
        // that follow.
        StandIn.start();
    }

    /**
     * From Home "Trainers": the list asks for a club, lists its trainers; a trainer's row opens
     * the trainer's card, whose Schedule opens on the club it came from.
     */
    @Test
    public void trainersOfAClubOpenACardWhoseScheduleKeepsTheClub() throws IOException {
        signIn("seed-token-c-1001");
        PortalActivity portal = MemberSession.portal();
        tapHome(portal, HomeAction.FitnessEmployees);
        HostActivity host = MemberSession.next(portal, HostActivity.class);
        EmployeesListFragment trainers = (EmployeesListFragment) MemberSession.shown(host);
        pickClub(host, "North Riverside");

        RecyclerView list = trainers.binding.recyclerView;
        // Rows appear only after the club's trainers load, so the list is awaited non-empty before
        // any name is read; reading earlier would see an empty list and fail the equality below.
        StandIn.await(() -> !rows(list).isEmpty());
        // Only Ivan Sokolov works at North Riverside.
        List<String> names = new ArrayList<>();
        rows(list).forEach(row -> names.add(text(row, R.id.tvName)));
        // The tvName text splits first and last name with a space and a newline, so the expected
        // value carries that exact form; the list must hold that one row and no other.
        assertEquals(List.of("Ivan \nSokolov"), names);

        rowWith(list, R.id.tvName, "Ivan \nSokolov").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EmployeeDetailsFragment card = (EmployeeDetailsFragment) MemberSession.shown(host);
        TextView subtitle = card.getBinding().subtitleView;
        // The card's subtitle fills in asynchronously, so the test waits for non-empty text before
        // comparing it.
        StandIn.await(() -> subtitle.getText().length() > 0);
        assertEquals("Mind and body", subtitle.getText().toString());
        assertTrue(card.getBinding().titleView.getText().toString().contains("Sokolov"));

        // Drains every start request recorded so far, so the null check after the tap sees only
        // what tapping the container starts.
        while (shadowOf(host).getNextStartedActivityForResult() != null) {
            // the screens started before
        }
        card.getBinding().container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ScheduleFragment schedule = (ScheduleFragment) MemberSession.shown(host);
        assertEquals("North Riverside", schedule.binding.tvGym.getText().toString());
        // No gym picker: the schedule has its club.
        assertNull(shadowOf(host).getNextStartedActivityForResult());
        StandIn.await(() -> rowWith(schedule.binding.list, R.id.tvTitle, "Spin") != null);
        // In the schedule row the trainer's name is on one line, unlike the two-line form of the
        // trainer list.
        assertEquals("Ivan Sokolov", text(rowWith(schedule.binding.list, R.id.tvTitle, "Spin"), R.id.tvTrainer));
    }
}
