package hammer.system.onsport.navigation

import java.io.Serializable

/** How a HostActivity enters; passed in the "activityAnimation" extra. */
enum class ActivityAnimation : Serializable {
    SlideInFromBottom,
    CircularReveal
}
