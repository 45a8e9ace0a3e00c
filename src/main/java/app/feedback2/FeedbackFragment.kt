/*
 * Shows the write-feedback form bound to a FeedbackViewModel, with its button and three fields
 * wired to FeedbackClickListener instances told apart by an index. Picker results come back
 * through onActivityResult: a gym result sets the selected gym, while choosing a first or second
 * item sets that selection and narrows the other list to the pairs found in feedbackItems. Indexed
 * observers react to the view model's result and error live data. onActivityResult uses binding
 * and viewModel, which are lateinit and first assigned in onCreateView.
 */
package app.feedback2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding.FragmentWriteFeedbackBinding
import app.model.SimpleData
import app.models.time.extractGymListExtra
import app.models.time.extractStringArrayListExtra
import app.observers.ViewModelFactory
import com.nfg.wpushkinsky.R

class FeedbackFragment : BaseFragment() {

    lateinit var binding : FragmentWriteFeedbackBinding

    /**
     * Request code whose OK result carries a gym list; only the first gym is used.
     */
    val requestPhotos = 1001

    /**
     * Request code whose OK result carries the id of the chosen first item.
     */
    val requestOptions = 1003

    /**
     * Request code whose OK result carries the id of the chosen second item.
     */
    val requestFiles = 1004

    lateinit var viewModel : FeedbackViewModel


    override fun onActivityResult(requestCode : Int, resultCode : Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK are ignored, and a null intent or an empty list ends the
        // chain through the safe calls.
        if (requestCode == requestPhotos && resultCode == Activity.RESULT_OK) {
            extractGymListExtra(data)?.firstOrNull()?.apply {
                viewModel.selectedGym.value = toSimpleData()
                binding.gymField.invalidate()
            }
        }
        if (requestCode == requestFiles && resultCode == Activity.RESULT_OK) {
            extractStringArrayListExtra(data)?.firstOrNull()?.apply {
                viewModel.run {
                    // this@apply is the returned id; e.g. feedbackItems (A,X), (B,X), (A,Y) with X
                    // chosen gives firstItems [A, B], and distinct keeps A once even if several
                    // rows repeat it.
                    selectedSecond.value = secondItems.value?.find { it.id == this@apply }
                    firstItems.value = feedbackItems.value?.filter { it.secondId == this@apply }
                        ?.map { SimpleData(it.firstId, it.firstName) }?.distinct()?.let { ArrayList(it) }
                    // The first selection is cleared when the new list no longer offers it, and
                    // also when that list is null.
                    if (firstItems.value?.contains(selectedFirst.value) != true) selectedFirst.value = null
                }
                binding.firstField.invalidate()
            }
        }
        if (requestCode == requestOptions && resultCode == Activity.RESULT_OK) {
            extractStringArrayListExtra(data)?.firstOrNull()?.apply {
                viewModel.run {
                    // Mirror of the branch above: picking first item A in the same example leaves
                    // secondItems [X, Y].
                    selectedFirst.value = firstItems.value?.find { it.id == this@apply }
                    secondItems.value = feedbackItems.value?.filter { it.firstId == this@apply }
                        ?.map { SimpleData(it.secondId, it.secondName) }?.distinct()?.let { ArrayList(it) }
                    if (secondItems.value?.contains(selectedSecond.value) != true) selectedSecond.value = null
                }
                binding.secondField.invalidate()
            }
        }
    }

    override fun onCreateView(inflater : LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_write_feedback, container, false)
        binding.lifecycleOwner = this
        val application = requireNotNull(activity).application
        val factory = ViewModelFactory(application, 8)
        viewModel = ViewModelProvider(this, factory).get(FeedbackViewModel::class.java)
        binding.model = viewModel
        bindViewModel(viewModel)
        viewModel.loadingState.addOnPropertyChangedCallback(loadingStateListener)
        binding.actionButton.setOnClickListener(FeedbackClickListener(this, 0))
        binding.gymField.setOnClickListener(FeedbackClickListener(this, 1))
        binding.firstField.setOnClickListener(FeedbackClickListener(this, 2))
        binding.secondField.setOnClickListener(FeedbackClickListener(this, 3))
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again with each new view.
        viewModel.firstResult.observe(viewLifecycleOwner, FeedbackSuccessObserver(this, 0))
        viewModel.firstError.observe(viewLifecycleOwner, FeedbackFailureObserver(this, 0))
        viewModel.secondResult.observe(viewLifecycleOwner, FeedbackSuccessObserver(this, 1))
        viewModel.secondError.observe(viewLifecycleOwner, FeedbackFailureObserver(this, 1))
        viewModel.sendResult.observe(viewLifecycleOwner, FeedbackSuccessObserver(this, 2))
        return binding.root
    }

    override fun onDestroyView() = super.onDestroyView()
}
