package app.models.time

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Reports the position a list snaps to: on every scroll that changes it (NOTIFY_ON_SCROLL), or
 * once the scroll has come to rest (NOTIFY_ON_SCROLL_STATE_IDLE). Each position is reported once.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    var behavior: NotifyMode = NotifyMode.NOTIFY_ON_SCROLL,
    var listener: PositionListener? = null
) : RecyclerView.OnScrollListener() {

    enum class NotifyMode {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == NotifyMode.NOTIFY_ON_SCROLL) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == NotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != snapPosition) {
            listener?.onPosition(position)
            snapPosition = position
        }
    }
}

/** Attaches the snap helper to the list and reports the snapped position to the listener. */
fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    listener: PositionListener,
    behavior: SnapOnScrollListener.NotifyMode = SnapOnScrollListener.NotifyMode.NOTIFY_ON_SCROLL
) {
    snapHelper.attachToRecyclerView(this)
    addOnScrollListener(SnapOnScrollListener(snapHelper, behavior, listener))
}
