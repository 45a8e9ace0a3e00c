package comingsoon

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Placeholder screen for a section that is not ready yet ("Тут что-то будет"). The screen's own
 * code is not in the tree; app.base.ObserverDispatcher (kind 4) shows its dialog and resets
 * [viewModel]'s two events.
 */
class ComingSoonFragment : Fragment() {

    lateinit var viewModel: ComingSoonViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this).get(ComingSoonViewModel::class.java)
        val text = TextView(inflater.context)
        text.gravity = Gravity.CENTER
        text.text = "Тут что-то будет"
        return text
    }

    /** The progress and error events of the screen; null once handled. */
    class ComingSoonViewModel : ViewModel() {
        val showProgress = MutableLiveData<Boolean?>()
        val showError = MutableLiveData<Boolean?>()
    }
}
