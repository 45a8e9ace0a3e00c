package app.models.time

import android.content.res.Resources
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outline with rounded corners of [radiusDp] (in dp) over the whole view; with clipToOutline the
 * view's content is clipped to it.
 */
class RoundedOutlineProvider(private val radiusDp: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radius = radiusDp * Resources.getSystem().displayMetrics.density
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
