/*
 * Tests the Feedback screens reached from the More tab of member c-1001: sending a message with a
 * topic and department chosen in pickers, sending one with no text, and calling the club.
 * openFeedback finds the Feedback row and opens its HostActivity; writeFeedback goes on to the
 * write form and waits for its topics. pick builds the SimpleDataPickerActivity from the intent
 * the form started, taps the matching row and delivers the picker's answer back to the host.
 * Assertions then read StandIn.state(), comparing the last feedback ticket or the ticket count.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nfg.wpushkinsky.R;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.more.MoreTabFragment;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.screens.simpleDataPicker.SimpleDataPickerActivity;
import stub.MemberSession;
import stub.StandIn;

/** Feedback from the More tab: writing to the club with a topic and department, and calling it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {

    @Test
    public void aMessageWithAChosenTopicAndDepartmentBecomesTheClubsTicket() throws IOException {
        app.feedback2.FeedbackFragment form = writeFeedback();
        HostActivity host = (HostActivity) form.requireActivity();

        // Each field opens its own picker; the field shows the chosen name only after pick has
        // delivered the result and idled the looper.
        pick(host, form.binding.firstField, "Complaint");
        pick(host, form.binding.secondField, "Trainers");
        assertEquals("Complaint", ((TextView) form.binding.firstField).getText().toString());
        assertEquals("Trainers", ((TextView) form.binding.secondField).getText().toString());
        ((EditText) host.findViewById(R.id.contentField)).setText("The evening yoga trainer was great.");
        form.binding.actionButton.performClick();

        // The tickets are read only after the dialog tagged FeedbackSent is there, so the send has
        // finished.
        StandIn.await(() -> form.getChildFragmentManager().findFragmentByTag("FeedbackSent") != null);
        assertTrue(form.getChildFragmentManager().findFragmentByTag("FeedbackSent") instanceof DialogFragment);
        JsonArray tickets = StandIn.state().getAsJsonArray("feedbackTickets");
        // The new ticket is taken as the last entry of feedbackTickets, so tickets already in the
        // state do not change the check.
        JsonObject ticket = tickets.get(tickets.size() - 1).getAsJsonObject();
        assertEquals("t-1", ticket.get("requestTypeId").getAsString());
        assertEquals("d-2", ticket.get("departmentId").getAsString());
        assertEquals("The evening yoga trainer was great.", ticket.get("content").getAsString());
        assertEquals("c-1001", ticket.get("customer").getAsString());
    }

    /** A form sent with no text gets the server's refusal in a dialog, and no ticket. */
    @Test
    public void anEmptyMessageShowsTheServersAnswer() throws IOException {
        app.feedback2.FeedbackFragment form = writeFeedback();
        HostActivity host = (HostActivity) form.requireActivity();
        // Counted before sending, so the equality at the end shows that the refused send added no
        // ticket.
        int tickets = StandIn.state().getAsJsonArray("feedbackTickets").size();

        pick(host, form.binding.firstField, "Complaint");
        pick(host, form.binding.secondField, "Trainers");
        form.binding.actionButton.performClick();

        StandIn.await(() -> form.getChildFragmentManager().findFragmentByTag("errorDialog") != null);
        DialogFragment error = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("errorDialog");
        // The message view is found through the dialog's window decor view; the check is contains,
        // so the message may carry more text around the server's words.
        assertTrue(((TextView) error.requireDialog().getWindow().getDecorView().findViewById(R.id.tvMessage)).getText().toString().contains("The message is empty"));
        assertEquals(tickets, StandIn.state().getAsJsonArray("feedbackTickets").size());
    }

    @Test
    public void callingTheClubDialsTheSupportLine() throws IOException {
        HostActivity host = openFeedback();
        host.findViewById(R.id.callButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The call button first shows a dialog tagged DialPhoneDialog; the dial intent starts only
        // after its OK.
        DialogFragment dialog = (DialogFragment) MemberSession.shown(host).getChildFragmentManager().findFragmentByTag("DialPhoneDialog");
        dialog.requireDialog().getWindow().getDecorView().findViewById(R.id.btnOk).performClick();
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+74950001000", dial.getDataString());
    }

    /** The Feedback screen, opened by its row of the More tab of member c-1001. */
    private static HostActivity openFeedback() throws IOException {
        MemberSession.signIn("c-1001");
        PortalActivity portal = MemberSession.portal();
        MoreTabFragment more = (MoreTabFragment) MemberSession.tab(portal, R.id.navigation_more);
        // A one-element array lets the lambda hand the found row out.
        View[] row = new View[1];
        StandIn.await(() -> {
            ViewGroup menu = more.binding.llMenu;
            // Every menu child is scanned on each poll; children without a text1 view are skipped
            // by the null check, and the last child reading Feedback wins.
            for (int i = 0; i < menu.getChildCount(); i++) {
                TextView title = menu.getChildAt(i).findViewById(R.id.text1);
                if (title != null && "Feedback".contentEquals(title.getText())) {
                    row[0] = menu.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        // Clears earlier start records so MemberSession.next looks at the start caused by the tap
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row[0].performClick();
        return MemberSession.next(portal, HostActivity.class);
    }

    /** The write-feedback form, opened by the Feedback screen's write button, with the server's topics loaded. */
    private static app.feedback2.FeedbackFragment writeFeedback() throws IOException {
        HostActivity host = openFeedback();
        host.findViewById(R.id.writeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.feedback2.FeedbackFragment form = (app.feedback2.FeedbackFragment) MemberSession.shown(host);
        // Waiting for firstItems means the topics are loaded before pick opens the first picker.
        StandIn.await(() -> form.viewModel.firstItems.getValue() != null);
        return form;
    }

    /** Taps [field], picks [name] in the list it opens and hands the picker's answer back to the form. */
    private static void pick(HostActivity host, View field, String name) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(SimpleDataPickerActivity.class.getName(), request.intent.getComponent().getClassName());
        // The picker is built from the very intent the form started, so it receives the same
        // extras the form sent.
        SimpleDataPickerActivity picker = Robolectric.buildActivity(SimpleDataPickerActivity.class, request.intent).setup().get();
        RecyclerView rows = picker.findViewById(R.id.rvList);
        // Both the list and the Pick button must pass MemberSession.inWindow before they are used.
        assertTrue(MemberSession.inWindow(picker, rows) && MemberSession.inWindow(picker, picker.findViewById(R.id.btnPick)));
        // Rows are walked by index until MemberSession.row gives null; each row whose title equals
        // the name is tapped, so with duplicate titles every match is tapped in turn.
        for (int i = 0; MemberSession.row(rows, i) != null; i++) {
            View row = MemberSession.row(rows, i);
            if (((TextView) row.findViewById(R.id.title)).getText().toString().equals(name)) {
                row.performClick();
            }
        }
        picker.findViewById(R.id.btnPick).performClick();
        // Pick must finish the picker; the answer is taken from its viewModel's finishEvent below.
        assertTrue(picker.isFinishing());
        // The picker finishes with RESULT_OK and this answer (Robolectric keeps the result it sets after finishing).
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, picker.viewModel.finishEvent.getValue());
        // The form's binding shows the choice on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
