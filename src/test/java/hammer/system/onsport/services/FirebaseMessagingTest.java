package hammer.system.onsport.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hammer.system.onsport.navigation.PortalActivity;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingTest {

    @Test
    public void aPushIsShownAndItsTapOpensTheMainScreenWithTheNotificationsLink() {
        String link = "{\"route\":\"webLink\",\"data\":\"http://127.0.0.1/yoga-sundays.html\"}";
        FirebaseMessaging service = Robolectric.buildService(FirebaseMessaging.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("club@fcm.googleapis.com")
                .addData("title", "New class").addData("text", "Yoga is now on Sundays.").addData("data", link).build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("mainChannel", shown.getChannelId());
        assertEquals("New class", shadowOf(shown).getContentTitle().toString());
        assertEquals("Yoga is now on Sundays.", shadowOf(shown).getContentText().toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(PortalActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(link, tap.getStringExtra("notificationData"));
    }
}
