package app.games;

import static app.schedule.ScheduleFragmentTest.rowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.dispatch.GameDetailsFragment;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.screens.simpleDataPicker.SimpleDataPickerActivity;
import stub.MemberSession;
import stub.StandIn;

/**
 * Runs under Robolectric so activities, fragments and the main looper run on the JVM without a
 * device.
 */
@RunWith(RobolectricTestRunner.class)
public class GameListFragmentTest {

    /** The signed-in member's events, opened from the More tab's menu: their navigation graph's host. */
    private static NavHostFragment events() throws IOException {
        // Signing in must come first, since the portal and its More tab are opened in the
        // signed-in session.
        MemberSession.signIn();
        PortalActivity portal = MemberSession.portal();
        MemberSession.tab(portal, R.id.navigation_more);
        // Fires the options-menu item as if tapped, and the test expects it to start a
        // HostActivity.
        shadowOf(portal).clickMenuItem(R.id.action_events);
        HostActivity host = MemberSession.next(portal, HostActivity.class);
        return (NavHostFragment) MemberSession.shown(host);
    }

    /** A member opens the chain's events from the More tab's menu, registers for one and cancels the registration. */
    @Test
    public void aMemberRegistersForAnEventAndCancels() throws IOException {
        NavHostFragment graph = events();

        GameListFragment list = (GameListFragment) shown(graph);
        StandIn.await(() -> rowWith(list.binding.itemList, R.id.tvTitle, "City 5K run") != null);
        View run = rowWith(list.binding.itemList, R.id.tvTitle, "City 5K run");
        // Before registering, the row's registered button is hidden.
        assertEquals(View.GONE, run.findViewById(R.id.btnRegistered).getVisibility());
        run.findViewById(R.id.btnDetails).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        GameDetailsFragment details = (GameDetailsFragment) shown(graph);
        assertEquals("City 5K run", details.binding.nameText.getText().toString());
        details.binding.secondaryButton.performClick();
        StandIn.await(() -> details.getChildFragmentManager().findFragmentByTag("regSuccessDialog") != null);
        // Checked as a size of 1, so ev-101 is expected to have no participants before this
        // registration.
        assertEquals(1, participants().size());
        // okDialog taps OK after reading the message, and that tap is what returns the test to the
        // list.
        assertEquals("You are registered", okDialog(details, "regSuccessDialog"));

        // Back on the list, which the registration reloaded, the event shows the member registered.
        GameListFragment reloaded = (GameListFragment) shown(graph);
        // Waits for both the row and its visible registered button, because the reloaded list may
        // first show the row in its old state.
        StandIn.await(() -> rowWith(reloaded.binding.itemList, R.id.tvTitle, "City 5K run") != null
                && rowWith(reloaded.binding.itemList, R.id.tvTitle, "City 5K run").findViewById(R.id.btnRegistered).getVisibility() == View.VISIBLE);
        rowWith(reloaded.binding.itemList, R.id.tvTitle, "City 5K run").findViewById(R.id.btnRegistered).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        GameDetailsFragment registered = (GameDetailsFragment) shown(graph);
        // The primary button, which cancels, is visible only on an event the member is registered
        // for.
        assertEquals(View.VISIBLE, registered.binding.primaryButton.getVisibility());
        registered.binding.primaryButton.performClick();
        StandIn.await(() -> registered.getChildFragmentManager().findFragmentByTag("cancelSuccessDialog") != null);
        assertFalse(participants().contains(new JsonPrimitive("c-2001")));
        assertEquals("Registration cancelled", okDialog(registered, "cancelSuccessDialog"));
    }

    /**
     * For an event with categories a member picks one in the category picker and registers
     * in it; the list and the event then show them registered, and they cancel.
     */
    @Test
    public void aMemberRegistersInAnEventsCategoryAndCancels() throws IOException {
        NavHostFragment graph = events();
        // The host activity is kept so the picker's result can be delivered to it later.
        HostActivity host = (HostActivity) graph.requireActivity();

        GameListFragment list = (GameListFragment) shown(graph);
        StandIn.await(() -> rowWith(list.binding.itemList, R.id.tvTitle, "Summer triathlon") != null);
        rowWith(list.binding.itemList, R.id.tvTitle, "Summer triathlon").findViewById(R.id.btnDetails).performClick();
        GameDetailsFragment details = (GameDetailsFragment) shown(graph);
        details.binding.actionCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The category card starts the picker for a result, and this fetches that recorded
        // request.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        // Robolectric does not launch started activities, so the picker is built by hand from the
        // request's intent.
        SimpleDataPickerActivity picker = Robolectric.buildActivity(SimpleDataPickerActivity.class, request.intent).setup().get();
        RecyclerView categories = picker.findViewById(R.id.rvList);
        rowWith(categories, R.id.title, "Olympic distance").performClick();
        picker.findViewById(R.id.btnPick).performClick();
        // Hands the picker's finishEvent value to the host as RESULT_OK data, as if the picker had
        // returned it.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, picker.viewModel.finishEvent.getValue());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(MemberSession.inWindow(host, details.binding.secondaryButton));
        details.binding.secondaryButton.performClick();
        StandIn.await(() -> details.getChildFragmentManager().findFragmentByTag("regSuccessDialog") != null);
        // Registration with a category lands in category ev-103-o of event ev-103, not in the
        // event's own list.
        assertTrue(participants("ev-103", "ev-103-o").contains(new JsonPrimitive("c-2001")));
        assertEquals("You are registered", okDialog(details, "regSuccessDialog"));

        GameListFragment reloaded = (GameListFragment) shown(graph);
        StandIn.await(() -> rowWith(reloaded.binding.itemList, R.id.tvTitle, "Summer triathlon") != null
                && rowWith(reloaded.binding.itemList, R.id.tvTitle, "Summer triathlon").findViewById(R.id.btnRegistered).getVisibility() == View.VISIBLE);
        rowWith(reloaded.binding.itemList, R.id.tvTitle, "Summer triathlon").findViewById(R.id.btnRegistered).performClick();
        // No explicit idle is needed here, since shown() idles the looper before reading the
        // destination.
        GameDetailsFragment registered = (GameDetailsFragment) shown(graph);
        assertEquals(View.VISIBLE, registered.binding.primaryButton.getVisibility());
        registered.binding.primaryButton.performClick();
        StandIn.await(() -> registered.getChildFragmentManager().findFragmentByTag("cancelSuccessDialog") != null);
        assertFalse(participants("ev-103", "ev-103-o").contains(new JsonPrimitive("c-2001")));
        assertEquals("Registration cancelled", okDialog(registered, "cancelSuccessDialog"));
    }

    private static Fragment shown(NavHostFragment graph) {
        // Idling first commits any pending navigation, so the primary navigation fragment is the
        // destination just navigated to.
        shadowOf(Looper.getMainLooper()).idle();
        return graph.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The message of the dialog [tag] of [fragment], whose OK is then tapped. */
    private static String okDialog(Fragment fragment, String tag) {
        // requireDialog throws if the dialog fragment has no dialog, which fails the test at that
        // point.
        View dialog = ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(tag)).requireDialog().getWindow().getDecorView();
        String message = ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString();
        dialog.findViewById(R.id.btnOk).performClick();
        // Idles so the dismissal and any follow-up navigation settle before the caller's next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    /** The participants of [categoryUid] of event [eventUid] on the stand-in. */
    private static JsonArray participants(String eventUid, String categoryUid) {
        // Scans the events stored under key "1" for the event, then that event's categories for
        // the category.
        for (var event : StandIn.state().getAsJsonObject("events").getAsJsonArray("1")) {
            if (event.getAsJsonObject().get("uid").getAsString().equals(eventUid)) {
                for (var category : event.getAsJsonObject().getAsJsonArray("categories")) {
                    if (category.getAsJsonObject().get("uid").getAsString().equals(categoryUid)) {
                        return category.getAsJsonObject().getAsJsonArray("participants");
                    }
                }
            }
        }
        // Throws instead of returning null, so a missing category fails the test with its uid.
        throw new AssertionError("no category " + categoryUid);
    }

    /**
     * Reads ev-101's top-level participants, which hold registrations for an event without
     * categories.
     */
    private static JsonArray participants() {
        for (var event : StandIn.state().getAsJsonObject("events").getAsJsonArray("1")) {
            JsonObject game = event.getAsJsonObject();
            if (game.get("uid").getAsString().equals("ev-101")) {
                return game.getAsJsonArray("participants");
            }
        }
        throw new AssertionError("no event ev-101");
    }
}
