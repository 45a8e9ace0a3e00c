package hammer.system.onsport.navigation

import android.os.Bundle
import app.base.BaseToolbarActivity
import com.nfg.wpushkinsky.R

/**
 * Hosts one screen, chosen by the extras "fragmentType" (FragmentType), "bundle" (the fragment's
 * arguments), "hideBackButton", "hideActionBar" and "activityAnimation".
 */
class HostActivity : BaseToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
        val hideBackButton = intent.getBooleanExtra("hideBackButton", false)
        val hideActionBar = intent.getBooleanExtra("hideActionBar", false)
        BaseToolbarActivity.setupToolbar(this, !hideBackButton, 2)
        if (savedInstanceState == null) {
            val type = intent.getSerializableExtra("fragmentType") as? FragmentType
            if (type == null) {
                finish()
                return
            }
            addFragment(this, type, intent.getBundleExtra("bundle"), hideBackButton, hideActionBar)
        }
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {

        /**
         * Shows the screen of [type] with [bundle] as its arguments in [activity]; a screen already
         * shown there goes on the back stack.
         */
        @JvmStatic
        fun addFragment(
            activity: HostActivity,
            type: FragmentType,
            bundle: Bundle?,
            hideBackButton: Boolean,
            hideActionBar: Boolean
        ) {
            val fragment = type.fragment
            fragment.arguments = bundle ?: fragment.arguments
            activity.supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(!hideBackButton)
                if (hideActionBar) it.hide() else it.show()
            }
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
                .replace(R.id.container, fragment, type.name)
            // A navigation graph's host takes the back press while its graph has screens to go back to.
            if (fragment is androidx.navigation.fragment.NavHostFragment) transaction.setPrimaryNavigationFragment(fragment)
            if (fragmentManager.findFragmentById(R.id.container) != null) {
                transaction.addToBackStack(type.name)
            }
            transaction.commit()
        }
    }
}
