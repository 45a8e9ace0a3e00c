// Written from its caller (ClickHandler kind 2, which resets the launch count and closes it).
package app.dialog

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.clicks.ClickHandler
import com.nfg.wpushkinsky.R
import hammer.system.onsport.App

/**
 * Asks the user to rate the app. "Later" (ClickHandler kind 2) sets the stored launch count
 * (appRateLaunchCount) back to 0 through [prefsEditor] and closes the dialog.
 */
class AppRateFragment : DialogFragment() {

    /** Editor of the app's preferences, opened in onCreate. */
    @JvmField var prefsEditor: SharedPreferences.Editor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefsEditor = App.AppStore.prefs.edit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val message = TextView(context)
        message.setText(R.string.app_rate_message)
        layout.addView(message)
        val laterButton = Button(context)
        laterButton.setText(R.string.app_rate_later)
        laterButton.setOnClickListener(ClickHandler(2, this))
        layout.addView(laterButton)
        return layout
    }
}
