/*
 * Tests for the notifications list opened from the main screen's entry, run against the JSON state
 * StandIn keeps for customer c-1001. Each step clicks in the UI, then waits through StandIn.await
 * until that state or the views change before asserting. openList waits for the unread mark before
 * clicking the entry and returns the fragment the HostActivity shows, and notification finds a
 * note in the state by noteId. Because the tests change this shared state, markUnreadAgain
 * restores it after every test.
 */
package app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stub.MemberSession.next;
import static stub.MemberSession.portal;
import static stub.MemberSession.row;
import static stub.MemberSession.shown;
import static stub.MemberSession.signIn;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.screens.webView.WebViewFragment;
import stub.StandIn;

/** The main screen's notifications entry, its unread mark, the list, reading and a note's link. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListFragmentTest {

    @After
    public void markUnreadAgain() {
        // Resets every note so that only n-1 stays read and the rest are unread, and removes each
        // opened mark, so each test starts from the same state whatever order they run in.
        for (JsonElement note : StandIn.state().getAsJsonObject("customers").getAsJsonObject("c-1001").getAsJsonArray("notifications")) {
            note.getAsJsonObject().addProperty("read", !note.getAsJsonObject().get("noteId").getAsString().equals("n-1"));
            note.getAsJsonObject().remove("opened");
        }
    }

    @Test
    public void theEntryShowsTheUnreadMarkAndTheListReadsAndOpensANotesLink() throws IOException {
        signIn("c-1001");
        NotificationListFragment fragment = openList();
        RecyclerView list = fragment.binding.notificationsList;
        // Row 2 existing means all three notes are bound, so the reads below do not race the load.
        StandIn.await(() -> row(list, 2) != null);
        assertEquals("Meet your trainer", title(row(list, 0)));
        assertEquals("New class", title(row(list, 1)));
        assertEquals("Welcome", title(row(list, 2)));
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.btnAction).getVisibility());

        // note is a live reference into the state, so the waits below see the changes made by the
        // click.
        JsonObject note = notification("n-2");
        // The state's read flag is awaited before the row's unread mark, because the list redraws
        // only after the change reaches the state.
        row(list, 1).findViewById(R.id.isNotificationRead).performClick();
        StandIn.await(() -> note.get("read").getAsBoolean());
        StandIn.await(() -> row(list, 1).findViewById(R.id.isNotificationRead).getVisibility() == View.GONE);
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.isNotificationRead).getVisibility());

        // Its webLink opens the page in the web view.
        row(list, 1).findViewById(R.id.btnAction).performClick();
        // The opened mark appears once the link is followed; idling the main looper then runs the
        // pending fragment change before shown reads the page.
        StandIn.await(() -> note.has("opened"));
        shadowOf(Looper.getMainLooper()).idle();
        WebViewFragment page = (WebViewFragment) shown(fragment.requireActivity());
        assertEquals("http://127.0.0.1/yoga-sundays.html", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void readAllMarksEveryUnreadNotificationReadOnTheServer() throws IOException {
        signIn("c-1001");
        NotificationListFragment fragment = openList();
        StandIn.await(() -> row(fragment.binding.notificationsList, 2) != null);
        // Read-all first shows a confirmation dialog tagged "ReadAllDialog"; idling lets it attach
        // before it is looked up.
        shadowOf(fragment.requireActivity()).clickMenuItem(R.id.action_read_all);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("ReadAllDialog");
        dialog.requireDialog().getWindow().getDecorView().findViewById(R.id.btnOk).performClick();
        // n-2 and n-3 are the notes markUnreadAgain leaves unread, so both must flip to read.
        StandIn.await(() -> notification("n-2").get("read").getAsBoolean() && notification("n-3").get("read").getAsBoolean());
        assertTrue(notification("n-2").get("read").getAsBoolean());
        assertTrue(notification("n-3").get("read").getAsBoolean());
    }

    /** The main screen's notifications entry, once it shows the unread mark, opens the list. */
    private static NotificationListFragment openList() {
        PortalActivity portal = portal();
        View unread = portal.findViewById(R.id.notificationsUnread);
        // The mark shows only once unread notes are known; the assert after it fails here if await
        // returns without the mark shown.
        StandIn.await(unread::isShown);
        assertTrue(unread.isShown());
        portal.findViewById(R.id.action_notifications).performClick();
        return (NotificationListFragment) shown(next(portal, HostActivity.class));
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tvTitle)).getText().toString();
    }

    /**
     * Linear search by noteId; an unknown id throws an AssertionError carrying that id.
     */
    private static JsonObject notification(String noteId) {
        for (JsonElement note : StandIn.state().getAsJsonObject("customers").getAsJsonObject("c-1001").getAsJsonArray("notifications")) {
            if (note.getAsJsonObject().get("noteId").getAsString().equals(noteId)) {
                return note.getAsJsonObject();
            }
        }
        throw new AssertionError(noteId);
    }
}
