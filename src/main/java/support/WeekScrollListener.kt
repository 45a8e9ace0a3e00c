package support

import app.models.time.PositionListener
import hammer.system.onsport.screens.userActivity.UserActivityActivity

/** Tells the visits screen which week the week strip settled on. */
class WeekScrollListener(private val activity: UserActivityActivity) : PositionListener {
    override fun onPosition(position: Int) {
        activity.onWeekSnapped(position)
    }
}
