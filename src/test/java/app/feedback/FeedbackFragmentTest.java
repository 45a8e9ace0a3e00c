package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import hammer.system.onsport.App;
import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.simpleDataPicker.SimpleDataPickerActivity;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {

    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    @Test
    public void aMessageWithAChosenTopicAndDepartmentBecomesTheClubsTicket() {
        App.AppStore.getPrefs().edit().putString("auth_token", "seed-token-c-1001").apply();
        HostActivity host = openFeedback();

        host.findViewById(R.id.writeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.feedback2.FeedbackFragment form = (app.feedback2.FeedbackFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        StandIn.await(() -> form.viewModel.firstItems.getValue() != null);

        pick(host, form.binding.firstField, "Complaint");
        assertEquals("t-1", form.viewModel.selectedFirst.getValue().getUid());
        pick(host, form.binding.secondField, "Trainers");
        ((EditText) host.findViewById(R.id.contentField)).setText("The evening yoga trainer was great.");
        form.binding.actionButton.performClick();

        StandIn.await(() -> form.getChildFragmentManager().findFragmentByTag("FeedbackSent") != null);
        assertTrue(form.getChildFragmentManager().findFragmentByTag("FeedbackSent") instanceof DialogFragment);
        JsonArray tickets = StandIn.state().getAsJsonArray("feedbackTickets");
        JsonObject ticket = tickets.get(tickets.size() - 1).getAsJsonObject();
        assertEquals("t-1", ticket.get("requestTypeId").getAsString());
        assertEquals("d-2", ticket.get("departmentId").getAsString());
        assertEquals("The evening yoga trainer was great.", ticket.get("content").getAsString());
        assertEquals("c-1001", ticket.get("customer").getAsString());
    }

    @Test
    public void callingTheClubDialsTheSupportLine() {
        HostActivity host = openFeedback();
        host.findViewById(R.id.callButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FeedbackFragment screen = (FeedbackFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        DialogFragment dialog = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("DialPhoneDialog");
        dialog.requireDialog().getWindow().getDecorView().findViewById(R.id.btnOk).performClick();
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + host.getString(R.string.common_support_phone_number), dial.getDataString());
    }

    private static HostActivity openFeedback() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HostActivity.class);
        intent.putExtra("fragmentType", FragmentType.Feedback);
        intent.putExtra("bundle", new Bundle());
        return Robolectric.buildActivity(HostActivity.class, intent).setup().get();
    }

    /** Taps [field], picks [name] in the list it opens and hands the picker's answer back to the form. */
    private static void pick(HostActivity host, View field, String name) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(SimpleDataPickerActivity.class.getName(), request.intent.getComponent().getClassName());
        SimpleDataPickerActivity picker = Robolectric.buildActivity(SimpleDataPickerActivity.class, request.intent).setup().get();
        RecyclerView rows = picker.findViewById(R.id.rvList);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText().toString().equals(name)) {
                rows.getChildAt(i).performClick();
            }
        }
        picker.findViewById(R.id.btnPick).performClick();
        assertTrue(picker.isFinishing());
        // The picker finishes with RESULT_OK and this answer (Robolectric keeps the result it sets after finishing).
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, picker.viewModel.finishEvent.getValue());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
