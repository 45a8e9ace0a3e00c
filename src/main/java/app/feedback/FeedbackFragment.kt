/*
 * Shows a feedback form with a submit button, whose clicks go to ClickHandler(16, this). The form
 * is bound to a CustomerViewModel made through ViewModelFactory, and the fragment observes that
 * model's loading and saved states. When an activity started with request code 121 returns OK, the
 * chain is loaded again from the context and replaces viewModel.items.
 */
package app.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding.FeedbackBinding
import app.clicks.ClickHandler
import app.model.Chain
import app.observers.ObserverDispatcher
import app.observers.ViewModelFactory
import com.nfg.wpushkinsky.R

class FeedbackFragment : BaseFragment() {

    lateinit var binding: FeedbackBinding
    lateinit var viewModel: CustomerViewModel
    private val requestCode = 121

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 121 with RESULT_OK reloads the chain, and only while the fragment has
        // a context.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            context?.let {
                val chain = Chain.ChainLoader.loadChain(it)
                viewModel.items.value = chain
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FeedbackBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // requireNotNull throws IllegalArgumentException if the fragment is not attached to an
        // activity.
        viewModel =  ViewModelProvider(this, ViewModelFactory(requireNotNull(this.activity).application, 27)).get(CustomerViewModel::class.java)
        binding.viewModel = viewModel
        val clickHandler = ClickHandler(16, this)

        binding.submitButton.setOnClickListener(clickHandler)

        // isLoading uses the ObserverDispatcher from app.base, while isSaved uses the one imported
        // from app.observers.
        viewModel.isLoading.observe(viewLifecycleOwner, app.base.ObserverDispatcher(17, this))
        viewModel.isSaved.observe(viewLifecycleOwner, ObserverDispatcher(17, this))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val defaultValue = 0
    }
}
