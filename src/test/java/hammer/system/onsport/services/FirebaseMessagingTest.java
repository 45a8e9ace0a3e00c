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
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingTest {

    /** J28: the push of note n-3 (RemoteNotification2) links to a trainer; its tap opens the trainer's card. */
    @Test
    public void aPushIsShownAndItsTapOpensTheScreenItLinksTo() throws IOException {
        signIn("c-1001");
        // A push comes to a device that has run the app, whose first run asked for the notification permission.
        App.AppStore.getPrefs().edit().putBoolean("isPermissionRequested", true).apply();
        String link = "{\"noteId\":\"n-3\",\"link\":{\"route\":\"employeeLink\",\"data\":\"{\\\"uid\\\":\\\"e-301\\\"}\"}}";
        FirebaseMessaging service = Robolectric.buildService(FirebaseMessaging.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("club@fcm.googleapis.com")
                .addData("title", "Meet your trainer").addData("text", "Ivan Sokolov now gives personal sessions.").addData("data", link).build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("mainChannel", shown.getChannelId());
        assertEquals("Meet your trainer", shadowOf(shown).getContentTitle().toString());
        assertEquals("Ivan Sokolov now gives personal sessions.", shadowOf(shown).getContentText().toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(PortalActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(link, tap.getStringExtra("notificationData"));

        PortalActivity portal = Robolectric.buildActivity(PortalActivity.class, tap).setup().get();
        EmployeeDetailsFragment card = (EmployeeDetailsFragment) shown(next(portal, HostActivity.class));
        StandIn.await(() -> card.getBinding().subtitleView.getText().length() > 0);
        assertEquals("Mind and body", card.getBinding().subtitleView.getText().toString());
        assertTrue(card.getBinding().titleView.getText().toString().contains("Sokolov"));
        JsonObject note = StandIn.state().getAsJsonObject("customers").getAsJsonObject("c-1001").getAsJsonArray("notifications").get(2).getAsJsonObject();
        StandIn.await(() -> note.has("opened"));
        assertTrue(note.remove("opened").getAsBoolean());
    }
}
