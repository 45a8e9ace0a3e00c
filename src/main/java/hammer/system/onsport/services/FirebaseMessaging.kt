/*
 * Receives push messages and token refreshes, and turns them into device-registration requests and
 * system notifications. onMessageReceived first parses an optional JSON payload under "data". For
 * a registerDevice action it queues a registration request. Separately, when "title" and "text"
 * are both present, it posts a notification whose tap opens PortalActivity with the raw payload as
 * an extra. onNewToken saves the token under "firebase_token" and registers it, and the push path
 * reads that saved value back, so it sends the last stored token, or an empty string if none was
 * saved. notificationId is per-instance state that gives each notification it shows its own id and
 * request code.
 */
package hammer.system.onsport.services

import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.model.ApiCommonResponse
import app.model.Chain
import app.model.NotificationAction
import app.model.RegisterDevice
import app.model.RegisterDeviceRequestObject
import app.model.PushNotification
import app.models.time.DateTime
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.nfg.wpushkinsky.R
import hammer.system.onsport.App
import hammer.system.onsport.navigation.PortalActivity
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.gson
import com.android.volley.Response
import util.PriceFormatter.toSignatureHash
import util.PriceFormatter.toSignaturePart

class FirebaseMessaging : FirebaseMessagingService() {

    /**
     * Serves both as the notification id and as the PendingIntent request code, and goes up by one
     * after each notification shown by this service instance.
     */
    private var notificationId: Int = 0

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e("Firebase", "Message received " + remoteMessage.data)

        // A message with no data keys is ignored entirely, including the notification step below.
        if (remoteMessage.data.isEmpty()) {
            return
        }

        // "data" holds a JSON string parsed into PushNotification. If it is absent or empty,
        // parsing is skipped but the notification step below still runs.
        if (remoteMessage.data["data"].isNullOrEmpty().not()) {
            Log.e("Firebase", "Message data received " + remoteMessage.data)

            val data = gson.fromJson(remoteMessage.data["data"], PushNotification::class.java)
            // A null parse result or a missing action skips registration, and any action other
            // than registerDevice does nothing.
            data?.action?.let { action ->
                when (action) {
                    // Nothing is sent unless a chain loads and its code is non-null; the code is
                    // then parsed with toInt.
                    NotificationAction.registerDevice ->
                        Chain.ChainLoader.loadChain(applicationContext)?.let { chain ->
                            chain.code?.toInt()?.let { chainId ->
                                val now = DateTime().toMillis() / 1000
                                val macro = "2023-06-01"
                                // Both listeners are empty, so the outcome of the request is not
                                // checked or acted on here.
                                App.requestQueue.add(
                                    ApiRequest(
                                        applicationContext,
                                        RequestType.RegisterDevice,
                                        RegisterDevice::class.java,
                                        RegisterDeviceRequestObject(
                                            chainId,
                                            App.AppStore.prefs.getString("firebase_token", ""),
                                            now,
                                            (macro + now.toSignaturePart()).toSignatureHash()
                                        ),
                                        Response.Listener {},
                                        Response.ErrorListener {}
                                    )
                                )
                            }
                        }
                    else -> {}
                }
            }
        }

        Log.e("Firebase", "Message received $remoteMessage")

        // Both title and text must be non-empty, otherwise no notification is shown, even if the
        // payload was handled above.
        if (remoteMessage.data["title"].isNullOrEmpty().not() && remoteMessage.data["text"].isNullOrEmpty().not()) {
            val data = remoteMessage.data
            val intent = Intent(this, PortalActivity::class.java)

            Log.e("Firebase", "Putting link_data in intent: ${data["data"]}")
            // toString on a missing key yields the text "null", so PortalActivity receives that
            // string rather than no extra.
            intent.putExtra("notificationData", data["data"].toString())

            // If PortalActivity is already in the task, the activities above it are cleared and
            // that instance receives the intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // A distinct request code per notification keeps each PendingIntent separate, so
            // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification that is
            // still shown; FLAG_IMMUTABLE meets the mutability flag Android 12 and later require.
            val pendingIntent: PendingIntent = PendingIntent.getActivity(this, notificationId /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            Log.e("Firebase", "Showing push with title=${data["title"]} text=${data["text"]}")

            val chooser: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // On Android 8 and later the "mainChannel" channel must already exist, or the
            // notification is not displayed.
            val notificationBuilder = NotificationCompat.Builder(this, "mainChannel")
            notificationBuilder.run {
                setSmallIcon(R.drawable.ic_logo_mini)
                setContentTitle(data["title"])
                setContentText(data["text"])
                setColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
                setAutoCancel(true)
                setSound(chooser)
                // BigTextStyle lets long text expand beyond the single collapsed line.
                setStyle(NotificationCompat.BigTextStyle().also { bigText ->
                    bigText.bigText(data["text"])
                })
                setContentIntent(pendingIntent)
            }

            val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(this)
            // Posting again under an id that is already shown would replace that notification.
            notificationManager.notify(notificationId, notificationBuilder.build())
            notificationId++
        }
    }

    override fun onNewToken(token: String) {
        // The token is stored before the empty check, so an empty token also overwrites the saved
        // one.
        App.AppStore.prefs.edit().putString("firebase_token", token).apply()

        if (token.isNotEmpty()) {
            // Unlike the push path, a null chain code does not stop the request here; it is sent
            // as a null chain id.
            Chain.ChainLoader.loadChain(applicationContext)?.let { chain ->
                val now = DateTime().toMillis() / 1000
                val macro = "2023-06-01"
                App.requestQueue.add(
                    ApiRequest(
                        applicationContext,
                        RequestType.RegisterDevice,
                        ApiCommonResponse::class.java,
                        RegisterDeviceRequestObject(
                            chain.code?.toInt(),
                            token,
                            now,
                            (macro + now.toSignaturePart()).toSignatureHash()
                        ),
                        Response.Listener {},
                        Response.ErrorListener {}
                    )
                )
            }
        }
    }

    companion object {
        private const val baseId = 0
    }
}
