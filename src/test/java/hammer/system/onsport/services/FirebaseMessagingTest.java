/*
 * Feeds two FCM data messages to separate FirebaseMessaging service instances and checks the
 * notifications and the navigation their taps lead to. Each message's data field carries a noteId
 * and a link route. The tap intent targets PortalActivity with that JSON under notificationData,
 * and the portal then starts a HostActivity showing the route's screen. The first tap intent is
 * copied before the second message arrives, because the second notification then sits at index 0
 * of the tray. After each opening the test waits for the StandIn notification entry to gain an
 * opened flag and then removes that flag.
 */
package hammer.system.onsport.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stub.MemberSession.next;
import static stub.MemberSession.shown;
import static stub.MemberSession.signIn;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.employee.EmployeeDetailsFragment;
import hammer.system.onsport.App;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.screens.webView.WebViewFragment;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingTest {

    /**
     * Two pushes, of note n-2 (PushNotification) linking to a page and of n-3 linking to a
     * trainer, the second to a restarted service, whose new push replaces the first in the tray;
     * each tap opens the screen its own push links to.
     */
    @Test
    public void twoPushesAreShownAndEachTapOpensTheScreenItLinksTo() throws IOException {
        signIn("c-1001");
        // A push comes to a device that has run the app, whose first run asked for the notification permission.
        App.AppStore.getPrefs().edit().putBoolean("isPermissionRequested", true).apply();
        String page = "{\"noteId\":\"n-2\",\"link\":{\"route\":\"webLink\",\"data\":\"http://127.0.0.1/yoga-sundays.html\"}}";
        // The employee link's data is itself a JSON string, escaped inside the outer JSON.
        String trainer = "{\"noteId\":\"n-3\",\"link\":{\"route\":\"employeeLink\",\"data\":\"{\\\"uid\\\":\\\"e-301\\\"}\"}}";
        // create() runs the service's onCreate before any message is delivered to it.
        FirebaseMessaging service = Robolectric.buildService(FirebaseMessaging.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("club@fcm.googleapis.com")
                .addData("title", "New class").addData("text", "Yoga is now on Sundays.").addData("data", page).build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Copied now, because index 0 holds the second push once it arrives, as the next check at
        // index 0 shows.
        Intent first = new Intent(shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent());
        Robolectric.buildService(FirebaseMessaging.class).create().get().onMessageReceived(new RemoteMessage.Builder("club@fcm.googleapis.com")
                .addData("title", "Meet your trainer").addData("text", "Ivan Sokolov now gives personal sessions.").addData("data", trainer).build());
        Notification second = shadowOf(manager).getNotification(0);
        assertEquals("mainChannel", second.getChannelId());
        assertEquals("Meet your trainer", shadowOf(second).getContentTitle().toString());
        assertEquals("Ivan Sokolov now gives personal sessions.", shadowOf(second).getContentText().toString());
        Intent tap = shadowOf(second.contentIntent).getSavedIntent();
        assertEquals(PortalActivity.class.getName(), tap.getComponent().getClassName());
        // The push's data string is passed to the portal unchanged.
        assertEquals(trainer, tap.getStringExtra("notificationData"));

        PortalActivity portal = Robolectric.buildActivity(PortalActivity.class, tap).setup().get();
        // The portal reacts to the tap intent by starting a HostActivity, and its shown fragment
        // is the trainer card.
        EmployeeDetailsFragment card = (EmployeeDetailsFragment) shown(next(portal, HostActivity.class));
        // The card fills after its data loads, so the subtitle is read only once it has text.
        StandIn.await(() -> card.getBinding().subtitleView.getText().length() > 0);
        assertEquals("Mind and body", card.getBinding().subtitleView.getText().toString());
        assertTrue(card.getBinding().titleView.getText().toString().contains("Sokolov"));
        // The trainer push's entry is read at index 2 of the customer's notifications.
        JsonObject note = StandIn.state().getAsJsonObject("customers").getAsJsonObject("c-1001").getAsJsonArray("notifications").get(2).getAsJsonObject();
        StandIn.await(() -> note.has("opened"));
        // Removing the flag after checking it leaves the entry without opened, as it was before
        // the tap.
        assertTrue(note.remove("opened").getAsBoolean());

        // The first push's tap, taken while it was in the tray, opens its own page.
        PortalActivity again = Robolectric.buildActivity(PortalActivity.class, first).setup().get();
        WebViewFragment web = (WebViewFragment) shown(next(again, HostActivity.class));
        // The page push's data link is what the web view loads.
        assertEquals("http://127.0.0.1/yoga-sundays.html", shadowOf(web.webView).getLastLoadedUrl());
        JsonObject pageNote = StandIn.state().getAsJsonObject("customers").getAsJsonObject("c-1001").getAsJsonArray("notifications").get(1).getAsJsonObject();
        StandIn.await(() -> pageNote.has("opened"));
        // Removes the page entry's flag, read at index 1, once it appears.
        pageNote.remove("opened");
    }
}
