/*
 * Checks the FAQ flow opened from the More tab: the sections list, the questions list of a tapped
 * section, and a question row that shows its answer once tapped. shownList finds the RecyclerView
 * of whatever fragment sits in R.id.container and forces a measure and a 1000 by 2000 layout on
 * each poll, so rows are read from a laid-out list. The local text helper reads a TextView by id
 * in a row.
 */
package app.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.more.MoreTabFragment;
import app.more.MoreTabFragmentTest;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class FaqSectionsFragmentTest {

    @Test
    public void sectionsFromTheServerOpenTheirQuestionsWhoseAnswersUnfold() throws IOException {
        MemberSession.signIn("c-1001");
        PortalActivity portal = MemberSession.portal();
        MoreTabFragment more = (MoreTabFragment) MemberSession.tab(portal, R.id.navigation_more);
        // Clears earlier start records so the next started activity is the one opened by the tap
        // on the FAQ row.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MoreTabFragmentTest.row(more, "Questions and answers").performClick();
        HostActivity host = MemberSession.next(portal, HostActivity.class);

        RecyclerView sections = shownList(host, 2);
        assertEquals("Memberships", text(sections.getChildAt(0), R.id.tvSectionName));
        assertEquals("Classes", text(sections.getChildAt(1), R.id.tvSectionName));

        sections.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FaqQuestionsFragment);
        RecyclerView questions = shownList(host, 2);
        View first = questions.getChildAt(0);
        assertEquals("Can I freeze my membership?", text(first, R.id.tvQuestion));
        // Answers start folded: the answer view is GONE until its question is tapped.
        assertEquals(View.GONE, first.findViewById(R.id.tvAnswer).getVisibility());

        first.performClick();
        // The list is laid out again after the tap, so the answer's visibility is read after the
        // change.
        questions = shownList(host, 2);
        View unfolded = questions.getChildAt(0);
        assertEquals(View.VISIBLE, unfolded.findViewById(R.id.tvAnswer).getVisibility());
        assertEquals("Yes, up to 30 days a year, from the membership screen.", text(unfolded, R.id.tvAnswer));
    }

    /** The list of the shown screen, laid out, once it has [rows] rows. */
    private static RecyclerView shownList(HostActivity host, int rows) {
        // A one-element array lets the lambda hand the found list out, since a lambda can only
        // capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        StandIn.await(() -> {
            // Looked up again on every poll, so a fragment replaced in the container between polls
            // is still found.
            list[0] = host.getSupportFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.recyclerView);
            list[0].measure(0, 0);
            list[0].layout(0, 0, 1000, 2000);
            // Waits for exactly the given count; with fewer or more children the await keeps going
            // and the assertion below fails.
            return list[0].getChildCount() == rows;
        });
        assertEquals(rows, list[0].getChildCount());
        return list[0];
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
