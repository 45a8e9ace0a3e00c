/*
 * Shows the details of one user activity. It reads an EventRequestObject from the userActivity
 * argument, hands it to ActivityDetailsViewModel and starts loading the event. The layout is
 * data-bound to the view model, and ten of its streams are observed through
 * ActivityDetailsObserver and DetailsObserver, each paired with a kind from 0 to 4 that chooses
 * the handler. onCreateView must create binding and viewModel before onViewCreated uses them.
 * paymentLauncher is assigned in onViewCreated and is later used by DetailsObserver kind 1.
 */
package app.activitydetails

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.base.ClearableView
import com.nfg.wpushkinsky.R
import fenvetro.AppViewModelFactory
import listeners.RefreshListener
import app.valnedor.ClickDispatcher
import hammer.system.onsport.network.getGson
import app.binding.ProfileBinding
import app.model.EventRequestObject

class UserActivityDetailsFragment : BaseFragment(), ClearableView {

    lateinit var viewModel: ActivityDetailsViewModel
    lateinit var binding: ProfileBinding
    private val cache = mutableMapOf<Int, View?>()
    lateinit var paymentLauncher: ActivityResultLauncher<Intent>

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.user_activity_details_navigation_bar_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without this call, onCreateOptionsMenu is not invoked and the title is never set.
        setHasOptionsMenu(true)
        val b = androidx.databinding.DataBindingUtil.inflate<ProfileBinding>(inflater, R.layout.fragment_user_activity_details_new, container, false)
        binding = b as ProfileBinding

        // Throws when the fragment is not attached, since the view-model factory needs the
        // Application.
        val act = activity ?: throw IllegalArgumentException("Required value was null.")
        viewModel = ViewModelProvider(this, AppViewModelFactory(act.application, 29)).get(ActivityDetailsViewModel::class.java)
        binding.setViewModel(viewModel)
        bindViewModel(viewModel)

        // loading is a data-binding observable rather than LiveData, so it takes an explicit
        // property callback instead of observe.
        viewModel.loading.addOnPropertyChangedCallback(loadingStateListener)
        // This lets LiveData used in the layout's binding expressions refresh the views.
        binding.setLifecycleOwner(this)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.avatarImage.setOnClickListener(ClickDispatcher(8, this))

        // With no userActivity argument, request stays unset and no load starts. The observers are
        // still registered.
        val jsonStr = arguments?.getString("userActivity")
        val eventRequest: EventRequestObject? = jsonStr?.let {
            getGson().fromJson(it, EventRequestObject::class.java) as EventRequestObject
        }
        eventRequest?.let {
            // request must be set before loadEventInfo, which runs on it.
            viewModel.request = it
            viewModel.loadEventInfo()
        }

        // The observers follow the view's lifecycle, so they stop at onDestroyView. A recreated
        // view then registers fresh ones without duplicates.
        val owner = viewLifecycleOwner
        viewModel.eventInfo.observe(owner, ActivityDetailsObserver(this, 0))
        viewModel.progress.observe(owner, DetailsObserver(this, 0))
        viewModel.refreshing4.observe(owner, ActivityDetailsObserver(this, 1))
        viewModel.orderRequest.observe(owner, DetailsObserver(this, 1))
        viewModel.service.observe(owner, ActivityDetailsObserver(this, 2))
        viewModel.loading11.observe(owner, DetailsObserver(this, 2))
        viewModel.selectedCategory.observe(owner, ActivityDetailsObserver(this, 3))
        viewModel.flag.observe(owner, DetailsObserver(this, 3))
        viewModel.broadcastList.observe(owner, ActivityDetailsObserver(this, 4))
        viewModel.selectedItem.observe(owner, DetailsObserver(this, 4))

        // registerForActivityResult must be called before the fragment reaches STARTED, and
        // onViewCreated runs before that point.
        paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RefreshListener(10, this))
    }

    /**
     * Called from onDestroyView so the cache holds no views of a destroyed layout.
     */
    override fun clearViewCache() {
        cache.clear()
    }

    companion object {
        const val requestCode = 0
    }
}
