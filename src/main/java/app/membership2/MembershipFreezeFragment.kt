package app.membership2

import android.app.Application
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding.FragmentMembershipFreezeScreenBinding
import app.model.Membership
import app.model.MembershipRequest
import app.model.SharingMode
import app.model.SubscriptionStatus
import app.membership8.ShippingListType
import app.models.time.DateTime
import hammer.system.onsport.App
import hammer.system.onsport.navigation.FragmentType
import hammer.system.onsport.navigation.HostActivityBuilder
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.gson

/**
 * Freezing a membership: the membership comes as JSON in the "membership_data" argument and is
 * reloaded from the server. The user picks the first and last day of the freeze (or a new last
 * day to extend it) and freezes, extends or unfreezes; the screen shows what the server answers.
 */
class MembershipFreezeFragment : BaseFragment() {

    lateinit var binding: FragmentMembershipFreezeScreenBinding
    lateinit var viewModel: MembershipFreezeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMembershipFreezeScreenBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(MembershipFreezeViewModel::class.java)
        bindViewModel(viewModel)

        val membership = gson.fromJson(arguments?.getString("membership_data"), Membership::class.java)
        if (membership != null && viewModel.membershipLiveData.value == null) {
            viewModel.applyMembership(membership)
            loadMembership(membership.uid)
        } else if (membership == null && viewModel.membershipLiveData.value == null) {
            // Opened from Home with no membership: the member's own memberships are asked for and
            // the first one is the membership frozen (ListLoadCallback 0).
            loadMembership(null)
        }

        binding.backButton.setOnClickListener { activity?.onBackPressed() }
        binding.tvStartDate.setOnClickListener { pickDate(viewModel.startDateLiveData.value) { FreezeResultHandler(this).onDateSelected(it) } }
        binding.tvEndDate.setOnClickListener { pickDate(viewModel.endDateLiveData.value) { ViewModelDateListener(this).onDateSelected(it) } }
        binding.tvExtendDate.setOnClickListener { pickDate(viewModel.extendEndDateLiveData.value) { SecondDateListener(this).onDateSelected(it) } }
        binding.freezeButton.setOnClickListener { FreezeAction(this).invoke() }
        binding.unfreezeButton.setOnClickListener { UnfreezeAction(this).invoke() }
        binding.extendButton.setOnClickListener { viewModel.submitFreezeAction(app.model.FreezeAction.extendfreezing) }
        // More freeze days are bought for this membership from its freeze price list.
        binding.root.findViewById<View>(com.nfg.wpushkinsky.R.id.buyDaysButton).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("membership_data", gson.toJson(viewModel.membershipLiveData.value))
            HostActivityBuilder.setFragment(FragmentType.MembershipFreezePriceList).setBundle(bundle).build().launch(requireActivity())
        }

        viewModel.membershipLiveData.observe(viewLifecycleOwner) { binding.tvName.text = it?.name ?: "" }
        viewModel.freezeStatusLiveData.observe(viewLifecycleOwner) { status ->
            binding.tvStatus.text = status?.name ?: ""
            val frozen = status == SubscriptionStatus.frozen
            binding.freezeButton.visibility = if (frozen) View.GONE else View.VISIBLE
            binding.unfreezeButton.visibility = if (frozen) View.VISIBLE else View.GONE
            binding.extendButton.visibility = if (frozen) View.VISIBLE else View.GONE
        }
        viewModel.startDateLiveData.observe(viewLifecycleOwner) { binding.tvStartDate.text = it?.format("dd.MM.yyyy") ?: "" }
        viewModel.endDateLiveData.observe(viewLifecycleOwner) { binding.tvEndDate.text = it?.format("dd.MM.yyyy") ?: "" }
        viewModel.extendEndDateLiveData.observe(viewLifecycleOwner) { binding.tvExtendDate.text = it?.format("dd.MM.yyyy") ?: "" }
        viewModel.daysFrozenLiveData.observe(viewLifecycleOwner) { binding.tvDays.text = it?.toString() ?: "" }
        return binding.root
    }

    /** Asks the server for the membership again (all own ones without a uid); ListLoadCallback 0 applies the first. */
    private fun loadMembership(uid: String?) {
        viewModel.loading.set(true)
        App.requestQueue.add(
            ApiRequest<Any>(
                requireActivity().application as Application,
                RequestType.MembershipList,
                ShippingListType().type,
                MembershipRequest(SharingMode.self, uid?.let { arrayListOf(it) }, null, 4),
                ListLoadCallback(viewModel, 0),
                viewModel.retryAction
            )
        )
    }

    /** A calendar opened on the given date (today when none); the chosen day goes to onPicked. */
    private fun pickDate(current: DateTime?, onPicked: (DateTime) -> Unit) {
        val shown = current ?: DateTime()
        DatePickerDialog(
            requireContext(),
            { _, year, month, day -> onPicked(DateTime(year, month + 1, day)) },
            shown.year, shown.month - 1, shown.dayOfMonth
        ).show()
    }
}
