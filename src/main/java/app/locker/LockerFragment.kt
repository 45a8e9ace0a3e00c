package app.locker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding.LockerFragmentBinding
import app.dispatch.MultiCallback
import app.model.StorageType
import com.nfg.wpushkinsky.R
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.navigation.FragmentType
import hammer.system.onsport.navigation.HostActivityBuilder
import util.PriceFormatter

/**
 * Lockers and safes: the rented ones (rentedList) and the ones that can be rented (lockersList).
 * Choosing a row or a rent button opens the locker rent screen (LockerRent) for the chosen type and
 * locker.
 */
class LockerFragment : BaseFragment() {

    lateinit var binding: LockerFragmentBinding
    lateinit var viewModel: LockerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LockerFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(LockerViewModel::class.java)
        bindViewModel(viewModel)
        activity?.setTitle(R.string.lockers_and_safes)
        // Back from renting, the view is made again for the same view model: the rented ones are
        // asked again, as the view model asks when it is built.
        if (viewModel.lockers.value != null || viewModel.rentedLockers.value != null) {
            App.requestQueue.add(ApiRequest<Any>(requireActivity().application, RequestType.LockerList, LockerTypeToken().type,
                null, MultiCallback(3, viewModel), viewModel.retryAction))
        }

        binding.lockersList.layoutManager = LinearLayoutManager(requireContext())
        binding.rentedList.layoutManager = LinearLayoutManager(requireContext())

        viewModel.lockers.observe(viewLifecycleOwner, LockerObserver(this, 0))
        viewModel.navigationTarget.observe(viewLifecycleOwner, LockerObserver(this, 1))
        viewModel.rentedLockers.observe(viewLifecycleOwner, RentedLockerObserver(this, 0))
        viewModel.selectedLocker.observe(viewLifecycleOwner, RentedLockerObserver(this, 1))
        binding.root.findViewById<View>(R.id.rentLockerButton).setOnClickListener { viewModel.selectLocker(StorageType.locker) }
        binding.root.findViewById<View>(R.id.rentSafeButton).setOnClickListener { viewModel.selectLocker(StorageType.safe) }
        return binding.root
    }

    /**
     * Opens the given screen. The locker rent screen gets the chosen type ("lockerType") and the
     * chosen locker as JSON ("lockerData"); both selections are then cleared.
     */
    fun navigateTo(type: FragmentType) {
        val activity = activity ?: return
        val bundle = Bundle()
        viewModel.lockerType.value?.let { bundle.putSerializable("lockerType", it) }
        viewModel.selectedLocker.value?.let { bundle.putString("lockerData", PriceFormatter.serialize(it)) }
        HostActivityBuilder.setFragment(type).setBundle(bundle).build().launch(activity)
        viewModel.navigationTarget.value = null
        viewModel.selectedLocker.value = null
    }
}
