package hammer.system.onsport.screens.polls.pollQuest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hammer.system.onsport.App;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class PollQuestActivityTest {

    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    @Test
    public void thePollGoesFromItsIntroThroughEachQuestionToItsResult() {
        App.AppStore.getPrefs().edit().putString("auth_token", "seed-token-c-1001").apply();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PollQuestActivity.class);
        intent.putExtra("pollId", "p-1");
        PollQuestActivity poll = Robolectric.buildActivity(PollQuestActivity.class, intent).setup().get();

        StandIn.await(() -> poll.getSupportFragmentManager().findFragmentByTag("PollIntro") != null);
        DialogFragment intro = (DialogFragment) poll.getSupportFragmentManager().findFragmentByTag("PollIntro");
        View dialog = intro.requireDialog().getWindow().getDecorView();
        assertEquals("Two short questions about your last visit.", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        dialog.findViewById(R.id.btnOk).performClick();

        answerFirst(poll, "(1/2) How clean was the club?", "Very clean");
        answerFirst(poll, "(2/2) Would you recommend us?", "Yes");
        assertEquals(View.VISIBLE, poll.binding.resultView.getVisibility());
        assertEquals(View.GONE, poll.binding.contentView.getVisibility());
        assertEquals("Thank you for your answers!", ((TextView) poll.findViewById(R.id.titleView)).getText().toString());
    }

    private static void answerFirst(PollQuestActivity poll, String question, String answer) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(question, poll.binding.card.getTitleText());
        RecyclerView answers = poll.findViewById(R.id.recyclerView);
        answers.measure(0, 0);
        answers.layout(0, 0, 1000, 2000);
        View first = answers.getChildAt(0);
        assertEquals(answer, ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
