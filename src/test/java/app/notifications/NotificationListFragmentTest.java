package app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nfg.wpushkinsky.R;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hammer.system.onsport.App;
import hammer.system.onsport.navigation.HostActivity;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class NotificationListFragmentTest {

    @Before
    public void startStandIn() throws IOException {
        StandIn.start();
    }

    @Test
    public void theListShowsTheServersNotificationsNewestFirstAndReadsAndOpensThem() {
        App.AppStore.getPrefs().edit().putString("auth_token", "seed-token-c-1001").apply();
        JsonObject note = notification("n-2");
        try {
            NotificationListFragment fragment = showList();
            HostActivity host = (HostActivity) fragment.requireActivity();

            RecyclerView list = fragment.binding.notificationsList;
            awaitLaidOut(list, () -> list.getChildCount() == 2);
            View newest = list.getChildAt(0);
            assertEquals("New class", ((TextView) newest.findViewById(R.id.tvTitle)).getText().toString());
            assertEquals("Welcome", ((TextView) list.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
            assertEquals(View.VISIBLE, newest.findViewById(R.id.isNotificationRead).getVisibility());
            assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.btnAction).getVisibility());

            newest.findViewById(R.id.isNotificationRead).performClick();
            StandIn.await(() -> note.has("read") && note.get("read").getAsBoolean());
            assertTrue(note.get("read").getAsBoolean());
            awaitLaidOut(list, () -> list.getChildAt(0).findViewById(R.id.isNotificationRead).getVisibility() == View.GONE);
            assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.isNotificationRead).getVisibility());

            list.getChildAt(0).findViewById(R.id.btnAction).performClick();
            StandIn.await(() -> note.has("opened"));
            assertTrue(note.get("opened").getAsBoolean());
            shadowOf(Looper.getMainLooper()).idle();
            Fragment link = host.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(note.getAsJsonObject("linkData").get("data").getAsString(), link.requireArguments().getString("urlString"));
        } finally {
            note.addProperty("read", false);
            note.remove("opened");
        }
    }

    @Test
    public void readAllMarksEveryUnreadNotificationReadOnTheServer() {
        App.AppStore.getPrefs().edit().putString("auth_token", "seed-token-c-1001").apply();
        JsonObject note = notification("n-2");
        try {
            NotificationListFragment fragment = showList();
            awaitLaidOut(fragment.binding.notificationsList, () -> fragment.binding.notificationsList.getChildCount() == 2);
            shadowOf(fragment.requireActivity()).clickMenuItem(R.id.action_read_all);
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("ReadAllDialog");
            dialog.requireDialog().getWindow().getDecorView().findViewById(R.id.btnOk).performClick();
            StandIn.await(() -> note.get("read").getAsBoolean());
            assertTrue(note.get("read").getAsBoolean());
        } finally {
            note.addProperty("read", false);
        }
    }

    /** No screen of the tree opens the list (jobs.md J28): it is shown in a HostActivity, the activity every screen runs in and the one its router acts in. */
    private static NotificationListFragment showList() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HostActivity.class)).setup().get();
        NotificationListFragment fragment = new NotificationListFragment();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        return fragment;
    }

    private static JsonObject notification(String noteId) {
        JsonObject customer = StandIn.state().getAsJsonObject("customers").getAsJsonObject("c-1001");
        for (JsonElement note : customer.getAsJsonArray("notifications")) {
            if (note.getAsJsonObject().get("noteId").getAsString().equals(noteId)) {
                return note.getAsJsonObject();
            }
        }
        throw new AssertionError(noteId);
    }

    private static void awaitLaidOut(RecyclerView list, BooleanSupplier condition) {
        StandIn.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return condition.getAsBoolean();
        });
    }
}
