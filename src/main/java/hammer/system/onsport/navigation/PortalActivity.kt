package hammer.system.onsport.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.nfg.wpushkinsky.R

/**
 * The main screen: the tabs of the bottom navigation.
 */
class PortalActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_portal)
    }
}
