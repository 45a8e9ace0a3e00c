/*
 * Follows a member through a poll. The route goes from the portal's More menu to the polls list in
 * a HostActivity, then into PollQuestActivity and its intro dialog, and through two questions,
 * each answered by tapping the first option, to the result view. The test then reads the StandIn
 * state to check that each answer's variant id and the poll's completion were stored for the
 * customer. Last, it hands the closed poll's result back to the host and expects the list row to
 * read Completed. The helpers read a row's status line and answer one question after forcing the
 * answer list to lay out.
 */
package hammer.system.onsport.screens.polls.pollQuest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.polls.PollsFragment;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class PollQuestActivityTest {

    /**
     * A member opens the polls from the More tab's menu and answers one; the server keeps each
     * answer and the completion; back closes the completed poll, which the list shows completed.
     */
    @Test
    public void aMemberAnswersAPollAndTheServerKeepsTheAnswers() throws IOException {
        MemberSession.signIn();
        PortalActivity portal = MemberSession.portal();
        // The More tab is selected before the polls action is clicked.
        MemberSession.tab(portal, R.id.navigation_more);
        // The shadow's clickMenuItem dispatches the menu selection directly, as a tap on the
        // toolbar item would.
        shadowOf(portal).clickMenuItem(R.id.action_polls);
        HostActivity host = MemberSession.next(portal, HostActivity.class);
        PollsFragment polls = (PollsFragment) MemberSession.shown(host);
        StandIn.await(() -> MemberSession.row(polls.binding.itemList, 0) != null);
        View row = MemberSession.row(polls.binding.itemList, 0);
        assertEquals("How was your visit?", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        row.performClick();
        // next returns the activity the row's click started.
        PollQuestActivity poll = MemberSession.next(host, PollQuestActivity.class);

        // The intro dialog is added asynchronously under the tag PollIntro, so it is awaited
        // before the cast.
        StandIn.await(() -> poll.getSupportFragmentManager().findFragmentByTag("PollIntro") != null);
        DialogFragment intro = (DialogFragment) poll.getSupportFragmentManager().findFragmentByTag("PollIntro");
        // A DialogFragment's content lives in its dialog's window, so its views are found from the
        // decor view.
        View dialog = intro.requireDialog().getWindow().getDecorView();
        assertEquals("Two short questions about your last visit.", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        dialog.findViewById(R.id.btnOk).performClick();

        // The card title carries the question's index over the total; answering the first question
        // moves the card to the second.
        answerFirst(poll, "(1/2) How clean was the club?", "Very clean");
        answerFirst(poll, "(2/2) Would you recommend us?", "Yes");
        assertEquals(View.VISIBLE, poll.binding.resultView.getVisibility());
        assertEquals("Thank you for your answers!", ((TextView) poll.findViewById(R.id.titleView)).getText().toString());

        JsonObject member = StandIn.state().getAsJsonObject("customers").getAsJsonObject("c-2001");
        // The stored answers are read only once completedPolls exists on the customer's entry.
        StandIn.await(() -> member.has("completedPolls"));
        JsonObject answers = member.getAsJsonObject("pollAnswers").getAsJsonObject("p-1");
        // a-1 and a-3 are the variant ids stored for the two options tapped.
        assertEquals("a-1", answers.getAsJsonArray("q-1").get(0).getAsJsonObject().get("variantId").getAsString());
        assertEquals("a-3", answers.getAsJsonArray("q-2").get(0).getAsJsonObject().get("variantId").getAsString());
        assertEquals("p-1", member.getAsJsonArray("completedPolls").get(0).getAsString());

        poll.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(poll.isFinishing());
        // Robolectric does not deliver activity results by itself, so RESULT_CANCELED is handed to
        // the host by hand, and the list is then expected to show Completed.
        shadowOf(host).receiveResult(poll.getIntent(), Activity.RESULT_CANCELED, null);
        StandIn.await(() -> "Completed".equals(status(polls)));
        assertEquals("Completed", status(polls));
    }

    /** The first poll's second line, or null while the list has no row. */
    private static String status(PollsFragment polls) {
        View row = MemberSession.row(polls.binding.itemList, 0);
        // Returns null while the list has no row yet, so the await above can keep checking without
        // failing.
        return row == null ? null : ((TextView) row.findViewById(android.R.id.text2)).getText().toString();
    }

    private static void answerFirst(PollQuestActivity poll, String question, String answer) {
        // Settles any transition queued by the previous click before the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(question, poll.binding.card.getTitleText());
        RecyclerView answers = poll.findViewById(R.id.recyclerView);
        answers.measure(0, 0);
        // Views get no real size under Robolectric, so the answer list is measured and laid out in
        // a 1000 by 2000 area; without layout, getChildAt(0) returns null.
        answers.layout(0, 0, 1000, 2000);
        View first = answers.getChildAt(0);
        assertEquals(answer, ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        // The first child is the first option, checked against the expected answer text just
        // before the tap.
        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
