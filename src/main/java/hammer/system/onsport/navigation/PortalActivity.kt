package hammer.system.onsport.navigation

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.fragment.app.Fragment
import app.base.BaseToolbarActivity
import app.handlers.HomeFragment
import app.model.PushNotification
import app.more.MoreTabFragment
import app.notifications.NotificationRouter
import app.schedule.ScheduleFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nfg.wpushkinsky.R
import hammer.system.onsport.network.gson

/**
 * The main screen: the tabs of the bottom navigation, each showing its fragment in the container,
 * under a toolbar with the profile and the notifications. Started from a push's tap, it opens the
 * screen the push links to.
 */
class PortalActivity : BaseToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_portal)
        BaseToolbarActivity.setupToolbar(this, false, 2)
        findViewById<View>(R.id.action_profile).setOnClickListener {
            HostActivityBuilder(this, FragmentType.Profile).launch()
        }
        findViewById<View>(R.id.action_notifications).setOnClickListener {
            HostActivityBuilder(this, FragmentType.NotificationList).launch()
        }
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottomNavigation)
        bottomNavigation.setOnItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
        if (savedInstanceState == null) {
            showTab(bottomNavigation.selectedItemId)
            // FirebaseMessaging puts the push's "data" (PushNotification JSON, or "null") here.
            intent.getStringExtra("notificationData")?.let { data ->
                gson.fromJson(data, PushNotification::class.java)?.let {
                    NotificationRouter.route(it.link, it.noteId, this)
                }
            }
        }
    }

    /** BaseToolbarActivity hides the profile action on every other screen; the main screen shows it. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val created = super.onCreateOptionsMenu(menu)
        toolbar?.findViewById<View>(R.id.action_profile)?.visibility = View.VISIBLE
        return created
    }

    private fun showTab(itemId: Int) {
        val fragment: Fragment = when (itemId) {
            R.id.navigation_schedule -> ScheduleFragment().apply { arguments = Bundle() }
            R.id.navigation_more -> MoreTabFragment()
            else -> HomeFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }
}
