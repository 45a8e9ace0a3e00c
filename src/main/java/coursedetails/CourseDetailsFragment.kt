package coursedetails

// Written from its callers: app.observers.ObserverDispatcher kind 9 (the info and content
// segments) and the openers of FragmentType.CourseDetails (app.training.CourseFragmentObserver,
// app.training2.DetailsObserver), which pass "serviceData" and "gymOnline".

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.model.Service
import app.model.SimpleData
import app.observers.ObserverDispatcher
import app.viewmodels.TrainingInfoViewModel
import databinding.CourseDetailsBinding
import hammer.system.onsport.network.gson

/**
 * A course: its card ("serviceData", Service JSON) is shown at once and then asked again from the
 * server (productInfo) for its full form; "gymOnline" (SimpleData JSON) is the gym it belongs to.
 * The screen has two segments, the course info and its content.
 */
class CourseDetailsFragment : BaseFragment() {

    lateinit var binding: CourseDetailsBinding
    lateinit var viewModel: TrainingInfoViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CourseDetailsBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(TrainingInfoViewModel::class.java)
        bindViewModel(viewModel)
        viewModel.loading.addOnPropertyChangedCallback(loadingStateListener)

        arguments?.getString("gymOnline")?.let {
            viewModel.gym.value = gson.fromJson(it, SimpleData::class.java)
        }
        viewModel.trainingInfo.observe(viewLifecycleOwner, ObserverDispatcher(9, this))
        if (viewModel.trainingInfo.value == null) {
            arguments?.getString("serviceData")?.let {
                val course = gson.fromJson(it, Service::class.java)
                viewModel.trainingInfo.value = course
                viewModel.requestTrainingInfo(course)
            }
        }
        return binding.root
    }

    companion object {
        /** Read by the screen's observers; it selects nothing. */
        const val CLASS_INIT = 0
    }
}
