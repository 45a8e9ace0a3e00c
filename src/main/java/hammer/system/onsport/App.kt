/*
 * On each start, writes a fixed settings value to a private cache file, then builds the request
 * queue, preferences handle and high-importance notification channel. The companion exposes these
 * as process-wide singletons for the rest of the app.
 */
package hammer.system.onsport

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.nfg.wpushkinsky.R
import java.io.IOException
import java.io.OutputStreamWriter
import app.model.LocalSettings
import app.models.time.CacheFileName
import util.PriceFormatter

class App : Application() {

    /**
     * Its lateinit fields are set only in onCreate, so reading them, or the INSTANCE and
     * preferences getters, before that throws UninitializedPropertyAccessException.
     */
    companion object AppStore {
        lateinit var requestQueue: RequestQueue
        lateinit var prefs: SharedPreferences
        lateinit var instance: App
        val INSTANCE get() = instance
        val preferences get() = prefs
    }

    val prefsName = "wcl_prefs"

    override fun onCreate() {
        super.onCreate()
        instance = this
        // INIT local settings
        val settings = LocalSettings(true)
        val fileName = CacheFileName.LocalSettings
        val content = PriceFormatter.serialize(settings)
        try {
            // MODE_PRIVATE truncates the file, so every launch replaces any stored settings with a
            // fresh LocalSettings(true); an IOException is swallowed and startup goes on.
            val writer = OutputStreamWriter(openFileOutput(fileName.value, Context.MODE_PRIVATE))
            writer.use { it.write(content) }
        } catch (e: IOException) {
        }
        // Reads the file back through the loader and logs it at error level.
        Log.e("ProfileViewModel", "Calendar sync enabled: true, Saved local settings: ${PriceFormatter.serialize(LocalSettings.LocalSettingsLoader.load(this))}")
        requestQueue = Volley.newRequestQueue(applicationContext)
        prefs = applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val name = getString(R.string.app_name)
        val descriptionText = getString(R.string.channel_description)
        val importance = NotificationManager.IMPORTANCE_HIGH
        // Notifications posted to this channel must use the id mainChannel; creating a channel
        // whose id already exists only updates its name and description.
        val mChannel = NotificationChannel("mainChannel", name, importance)
        mChannel.setDescription(descriptionText)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }
}
