package app.gamedetails.viewmodel

import android.view.View

/** Makes the view untappable (the booking screen's buttons while loading, failed or sending). */
fun View.disable() {
    isEnabled = false
}

/** Makes the view tappable again. */
fun View.enable() {
    isEnabled = true
}
