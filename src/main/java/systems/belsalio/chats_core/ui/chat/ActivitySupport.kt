/*
 * Opens the support chat screen: launch puts an id, a username and a context string into the
 * intent extras, and onCreate hands those same three values to a FragmentChatSupport as its
 * arguments, shown in R.id.container.
 */
package systems.belsalio.chats_core.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.nfg.wpushkinsky.R

class ActivitySupport : AppCompatActivity() {

    companion object {
        const val KEY_ID = "KEY_ID"
        const val KEY_USERNAME = "KEY_USERNAME"
        const val KEY_CONTEXT = "KEY_CONTEXT"
        fun launch(context: Context, id: String, username: String, currentContext: String) {
            val intent = Intent(context, ActivitySupport::class.java)
            intent.putExtras(bundleOf(KEY_ID to id, KEY_USERNAME to username, KEY_CONTEXT to currentContext))
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support)
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would throw away that restored fragment's state.
        if (savedInstanceState == null) supportFragmentManager.commit {
            replace(R.id.container, FragmentChatSupport().apply {
                arguments = bundleOf(
                    FragmentChatSupport.KEY_ID to intent.getStringExtra(KEY_ID),
                    FragmentChatSupport.KEY_USERNAME to intent.getStringExtra(KEY_USERNAME),
                    FragmentChatSupport.KEY_CONTEXT to intent.getStringExtra(KEY_CONTEXT)
                )
            })
        }
    }
}
