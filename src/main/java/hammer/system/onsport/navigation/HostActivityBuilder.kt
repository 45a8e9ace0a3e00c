/*
 * Opens a FragmentType screen in a HostActivity. The intent carries the extras
 * HostActivity.onCreate reads ("fragmentType", "bundle", "hideBackButton" and "hideActionBar"),
 * plus "activityAnimation". The fluent path goes from setFragment to Builder to Launcher, whose
 * launch makes a HostActivityBuilder and calls its launch. That method shows the screen in place
 * through HostActivity.addFragment when the given activity is a HostActivity, and otherwise starts
 * the intent. The static launch and hostIntent let callers build the intent themselves.
 */
package hammer.system.onsport.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import java.io.Serializable

/**
 * Opens a screen: inside the current HostActivity when there is one, otherwise in a new
 * HostActivity.
 */
class HostActivityBuilder(
    private val activity: FragmentActivity,
    private val fragmentType: FragmentType,
    private val activityAnimation: ActivityAnimation = ActivityAnimation.SlideInFromBottom
) {

    /**
     * Set these before launch or launchForResult, which read them when building the intent.
     */
    var bundle: Bundle? = null
    var hideBackButton: Boolean = false
    var hideActionBar: Boolean = false

    /**
     * Builds the full intent for fragmentType. It returns null when putAnimationAndCheckAdded
     * reports the screen's fragment added, and the launch methods then only log.
     */
    private fun hostIntent(): Intent? {
        val intent = hostIntent(fragmentType, "fragmentType", activityAnimation, "activityAnimation",
            activity, HostActivity::class.java, "fragmentType", fragmentType)
        if (putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
            return null
        }
        intent.putExtra("bundle", bundle)
        intent.putExtra("hideBackButton", hideBackButton)
        intent.putExtra("hideActionBar", hideActionBar)
        return intent
    }

    /**
     * Inside a HostActivity the built intent goes unused: bundle and both flags go straight to
     * addFragment, and activityAnimation plays no part.
     */
    fun launch() {
        val intent = hostIntent()
        if (intent == null) {
            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
        } else if (activity is HostActivity) {
            HostActivity.addFragment(activity, fragmentType, bundle, hideBackButton, hideActionBar)
        } else {
            activity.startActivity(intent)
        }
    }

    /**
     * Unlike launch, this starts a new HostActivity even from inside one, so the result reaches
     * whoever registered launcher.
     */
    fun launchForResult(launcher: ActivityResultLauncher<Intent>) {
        val intent = hostIntent()
        if (intent == null) {
            Log.e("HostActivityBuilder", "launchForResult: Fragment already added. Need fix.")
        } else {
            launcher.launch(intent)
        }
    }

    /** The fluent form: setFragment(type).setBundle(b)...build().launch(activity). */
    class Builder(private val fragmentType: FragmentType) {
        private var bundle: Bundle? = null
        private var activityAnimation = ActivityAnimation.SlideInFromBottom
        private var hideBackButton = false
        private var hideActionBar = false

        /**
         * Each setter returns this Builder, so calls chain. Unset values keep the defaults above:
         * no bundle, SlideInFromBottom, and both bars shown.
         */
        fun setBundle(bundle: Bundle?) = apply { this.bundle = bundle }
        fun setAnimation(animation: ActivityAnimation) = apply { activityAnimation = animation }
        /** [hide] true hides the back button. */
        fun setBackButton(hide: Boolean) = apply { hideBackButton = hide }
        /** [hide] true hides the action bar. */
        fun setActionBar(hide: Boolean) = apply { hideActionBar = hide }
        /**
         * build copies the current values, so later setter calls do not change a Launcher already
         * built.
         */
        fun build() = Launcher(fragmentType, bundle, activityAnimation, hideBackButton, hideActionBar)
    }

    class Launcher(
        private val fragmentType: FragmentType,
        private val bundle: Bundle?,
        private val activityAnimation: ActivityAnimation,
        private val hideBackButton: Boolean,
        private val hideActionBar: Boolean
    ) {
        /**
         * A Launcher can launch more than once, into different activities, since each call makes a
         * fresh HostActivityBuilder.
         */
        fun launch(activity: FragmentActivity) {
            val builder = HostActivityBuilder(activity, fragmentType, activityAnimation)
            builder.bundle = bundle
            builder.hideBackButton = hideBackButton
            builder.hideActionBar = hideActionBar
            builder.launch()
        }
    }

    companion object {

        @JvmStatic
        fun setFragment(fragmentType: FragmentType) = Builder(fragmentType)

        /**
         * Returns the HostActivity intent for [fragmentType], to which the caller adds the extras
         * and starts; null when the screen is already added (logged) or was shown in place inside
         * the current HostActivity.
         */
        @JvmStatic
        fun launch(
            activity: FragmentActivity,
            fragmentType: FragmentType,
            bundle: Bundle?,
            activityAnimation: ActivityAnimation = ActivityAnimation.SlideInFromBottom
        ): Intent? {
            // Only "fragmentType" and "activityAnimation" are put here. bundle serves only the
            // in-place path, so a caller starting the returned intent adds its own extras.
            val intent = hostIntent(fragmentType, "fragmentType", activityAnimation, "activityAnimation",
                activity, HostActivity::class.java, "fragmentType", fragmentType)
            if (putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
                Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
                return null
            }
            if (activity is HostActivity) {
                // The in-place path always shows the back button and the action bar.
                HostActivity.addFragment(activity, fragmentType, bundle, false, false)
                return null
            }
            return intent
        }

        /**
         * The intent to [activityClass] with [value] under [key]; the type and animation names
         * are the names of the two checked parameters.
         */
        @JvmStatic
        fun hostIntent(
            fragmentType: FragmentType,
            fragmentTypeName: String,
            activityAnimation: ActivityAnimation,
            activityAnimationName: String,
            context: Context,
            activityClass: Class<*>,
            key: String,
            value: Serializable
        ): Intent {
            // These throw when a Java caller passes null, naming the parameter by the given
            // string. This is why each launch path passes the literal parameter names.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentType, fragmentTypeName)
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityAnimation, activityAnimationName)
            return Intent(context, activityClass).putExtra(key, value)
        }

        /** Puts [animation] under [key]; true when the screen's fragment is already added. */
        @JvmStatic
        fun putAnimationAndCheckAdded(
            intent: Intent,
            key: String,
            animation: Serializable,
            fragmentType: FragmentType
        ): Boolean {
            // The extra goes in before the check, so the intent already holds it when the caller
            // drops it on a true result.
            intent.putExtra(key, animation)
            return fragmentType.fragment.isAdded
        }
    }
}
