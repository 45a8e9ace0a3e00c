/*
 * Runs the app's startup screen. It builds a StartupViewModel and passes its loading state and
 * error message streams to observers that receive this activity. It then waits for a result with
 * request code 101: RESULT_OK opens PortalActivity and closes this screen, and RESULT_CANCELED
 * only closes it. Along the way it stores a fixed appVersion value in the shared preferences and
 * logs whether a Firebase token has been saved.
 */
package hammer.system.onsport.screens.splashScreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.SupportMapFragment
import com.nfg.wpushkinsky.R
import hammer.system.onsport.App
import hammer.system.onsport.navigation.PortalActivity
import app.observers.ViewModelFactory
import app.membership.types.StartupViewModel
import app.servicepack.NavigationObserver
import booking.BookingScreenObserver

class SplashScreenActivity : AppCompatActivity() {

    lateinit var viewModel: StartupViewModel

    companion object {
        const val DEFAULT_CODE = 0
        const val CLASS_INIT = 0
    }

    @JvmField val requestCode = 101

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in place before any view is inflated.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        val factory = ViewModelFactory(application, 24)
        viewModel = ViewModelProvider(this, factory).get(StartupViewModel::class.java)

        viewModel.loadingState.observe(this, NavigationObserver(6, this))

        viewModel.errorMessage.observe(this, BookingScreenObserver(9, this))

        // initialize the hidden dummy map
        (supportFragmentManager.findFragmentById(R.id.dummy_map) as? SupportMapFragment)?.getMapAsync { }

        App.AppStore.prefs.edit().putInt("appVersion", 11313).apply()
        // Only whether the token is non-empty is logged, never the token itself; a missing key
        // falls back to an empty string.
        val fcmToken = App.AppStore.prefs.getString("firebase_token", "")
        Log.e("SplashScreenActivity", "FCM Token present: ${!fcmToken.isNullOrEmpty()}")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for any other request code skip straight to super.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                startActivity(
                    Intent(this@SplashScreenActivity, PortalActivity::class.java)
                )
                finish()
            }
            // Result codes other than OK or CANCELED for request 101 leave the splash screen open.
            if(resultCode == Activity.RESULT_CANCELED){
                finish()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)

    }
}
