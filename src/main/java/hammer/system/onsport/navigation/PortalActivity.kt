package hammer.system.onsport.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.handlers.HomeFragment
import app.more.MoreTabFragment
import app.schedule.ScheduleFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nfg.wpushkinsky.R

/**
 * The main screen: the tabs of the bottom navigation, each showing its fragment in the container.
 */
class PortalActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_portal)
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottomNavigation)
        bottomNavigation.setOnItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
        if (savedInstanceState == null) showTab(bottomNavigation.selectedItemId)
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
