/*
 * Lists the user's memberships as cards and routes their actions through ProfileViewModel. The
 * memberships LiveData feeds an ItemAdapter. Each card is bound with MembershipCardBinder, and its
 * detail and pay taps are written into the view model's detailsClick and paymentRequest. Observers
 * in bindInitialActions turn those values into a MembershipObserver call or a PaymentActivity
 * started for a result. A successful payment result reloads the list for the current customer
 * type. A local broadcast can replace one membership in place, and the two header buttons switch
 * the sharing mode between self and other.
 */
package app.membership3

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.models.time.ItemAdapter
import app.base.SimpleFragment
import app.model.Membership
import app.model.SharingMode
import app.model.PaymentObject
import app.model.UidType
import app.membership.ui.MembershipCardBinder
import com.google.android.material.button.MaterialButton
import com.nfg.wpushkinsky.R
import app.binding.ActionButtonsBinding
import hammer.system.onsport.models.PaymentPreparationRequestObject
import hammer.system.onsport.navigation.ActivityAnimation
import hammer.system.onsport.navigation.FragmentType
import hammer.system.onsport.navigation.HostActivityBuilder
import hammer.system.onsport.screens.payment.PaymentActivity
import hammer.system.onsport.network.gson

class MembershipListFragment : SimpleFragment() {
    /**
     * The buy item only raises buyMembershipEvent, which the observer registered in
     * bindInitialActions handles. The result is always what the superclass returns.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.e("MembershipListFr", "On options item selected")
        when (item.itemId) {
            R.id.action_buy_membership -> {
                viewModel.buyMembershipEvent.value = true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The payment activity is started with this code, and onActivityResult reloads only when both
     * this code and RESULT_OK come back.
     */
    @JvmField val membershipRequestCode = 4455
    /**
     * Registered as a field so that it outlives the view. It touches only the view model, which
     * lives until onDestroy.
     */
    val membershipUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != null && intent.action == "updateMembership") {
                val membership =
                    gson.fromJson(
                        intent.getStringExtra("membershipData"),
                        Membership::class.java
                    )
                // Replace the matching membership and notify observers
                membership?.let {
                    // set does not change the list's size, so it is allowed during forEachIndexed.
                    // Uids are compared with ==, so every matching entry is replaced, each with
                    // its own reassignment. Two null uids also match. Example: for [A uid 1, B uid
                    // 2], a broadcast with uid 2 replaces index 1 and reassigns the list once.
                    viewModel.memberships.value?.forEachIndexed { index, membership1 ->
                        if (membership1.uid == membership.uid) {
                            viewModel.memberships.value?.set(index, it)
                            // Changing the list in place does not notify LiveData. Assigning the
                            // same list again makes the observers, and so the adapter, receive it.
                            viewModel.memberships.value =
                                viewModel.memberships.value
                        }
                    }
                }
            }

        }
    }

    lateinit var binding: ActionButtonsBinding
    lateinit var viewModel: ProfileViewModel

    /**
     * Runs after the binding exists. It attaches the adapter and the button listeners to that
     * binding.
     */
    private fun prepareFragment() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = membershipAdapter
        setupClickListener()
    }

    /**
     * If customerType has no value yet, no reload happens even after a successful payment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == membershipRequestCode && resultCode == Activity.RESULT_OK) {
            viewModel.customerType.value?.let {
                viewModel.loadMemberships(it)
            }
        }
    }

    /**
     * onCreateView calls setHasOptionsMenu(true), and only that call makes this method run.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.membership_menu, menu)
        activity?.setTitle(R.string.membership_list_navigation_bar_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_membership_list,
            container,
            false
        )
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        binding.viewModel = viewModel
        // Order matters here: the binding and view model must exist before the adapter, click
        // listeners and observers that use them are set up.
        bindViewModel(viewModel)
        prepareFragment()
        bindInitialActions()
        // Unregistering first keeps a recreated view from registering the same receiver twice,
        // since onCreateView can run again for one fragment instance.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(membershipUpdateReceiver)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            membershipUpdateReceiver,
            IntentFilter("updateMembership")
        )
        activity?.invalidateOptionsMenu()
        return binding.root
    }

    /**
     * Paired with the registration in onCreateView, but done at onDestroy, so broadcasts are still
     * received while the view is gone.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(membershipUpdateReceiver)
        super.onDestroy()
    }


    private fun setupClickListener() {

        // The secondary button selects SharingMode.self, the primary button SharingMode.other, and
        // the icon acts as back.
        binding.secondaryButton.setOnClickListener {
            viewModel.setSharingMode(SharingMode.self)
        }
        binding.primaryButton.setOnClickListener {
            viewModel.setSharingMode(SharingMode.other)
        }
        binding.icon.setOnClickListener {
            requireActivity().onBackPressed()
        }


    }


    private fun bindInitialActions() {
        viewModel.apply {

            memberships.observe(viewLifecycleOwner, {
                membershipAdapter.setItems(it)
            })



            detailsClick.observe(viewLifecycleOwner, MembershipObserver(this@MembershipListFragment, 0))

            // Each non-null request starts the payment screen for a result under
            // membershipRequestCode. A null value, which paymentEvent sets, starts nothing.
            paymentRequest.observe(viewLifecycleOwner, {
                if (it != null) {
                    activity?.let { activity ->
                        startActivityForResult(
                            PaymentActivity.getStartIntent(
                                activity,
                                it, null
                            ), membershipRequestCode
                        )

                    }
                }
            })

            // LiveData replays its latest value to new observers. Clearing both values after a
            // payment keeps a recreated view from reopening details or payment for a stale
            // membership.
            paymentEvent.observe(viewLifecycleOwner, {
                if (it == true) {
                    viewModel.detailsClick.value = null
                    viewModel.paymentRequest.value = null

                }
            })

            customerType.observe(viewLifecycleOwner, {
            })
            // Sent from the options menu: the price list buys (MembershipObserver's default).
            buyMembershipEvent.observe(viewLifecycleOwner, MembershipObserver(this@MembershipListFragment, 2))
        }
    }

    /**
     * Unselected style: normal text weight, transparent tint and gray text.
     */
    fun deselectButton(button: MaterialButton) {
        button.setTextAppearance(R.style.tv12Normal)
        button.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), R.color.transparent)
        )
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray3))
    }

    /**
     * Selected style: medium text weight, red tint and white text.
     */
    fun selectButton(button: MaterialButton) {
        button.setTextAppearance(R.style.tv12Medium)
        button.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), R.color.red)
        )
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_full))
    }





    /**
     * Created with the fragment and shared by every view this fragment creates. Each bind finds
     * the card's views and builds a fresh MembershipCardBinder for the row's membership.
     */
    @JvmField val membershipAdapter = ItemAdapter(
        arrayListOf<Membership>(),
        R.layout.item_membership_card,
        object : ItemAdapter.ItemViewListener {
            override fun onBindItem(
                resultView: View,
                baseUid: Any?,
                index: Int,
                adapter: ItemAdapter
            ) {
                val membership = baseUid as Membership

                MembershipCardBinder.Builder().apply {
                    background = resultView.findViewById(R.id.card)
                    card = resultView.findViewById(R.id.cardView)

                    actionsLayout = resultView.findViewById(R.id.paymentLayout)
                    progressBar = resultView.findViewById(R.id.progressBar)

                    priceText = resultView.findViewById(R.id.name)
                    statusText = resultView.findViewById(R.id.tvStatus)
                    statusIcon = resultView.findViewById(R.id.ivStatus)
                    progressLabel = resultView.findViewById(R.id.tvTextDayRemainder)
                    daysText = resultView.findViewById(R.id.tvDayRemainder)
                    overlay = resultView.findViewById(R.id.fabNext)
                    secondaryButton = resultView.findViewById(R.id.btnPay)
                    contractText = resultView.findViewById(R.id.contract)
                    clientText = resultView.findViewById(R.id.client)
                    amountText = resultView.findViewById(R.id.price)
                    primaryButton = resultView.findViewById(R.id.btnDetails)

                    onDetailsClick = {
                        viewModel.detailsClick.value = membership
                    }

                    // The request is built only when the membership has a uid. It then holds a
                    // single PaymentObject of type pack, and the paymentRequest observer opens the
                    // payment screen from it.
                    onPayClick = {
                        val membershipUid = membership.uid
                        if (membershipUid != null) {
                            viewModel.paymentRequest.value =
                                PaymentPreparationRequestObject(
                                    arrayListOf(
                                        PaymentObject(
                                            membershipUid,
                                            UidType.pack,
                                            null
                                        )
                                    ),
                                    null
                                )
                        }
                    }
                }.build(membership).apply {
                    // Until customerType has a value, cards are bound as SharingMode.self.
                    val customerType = viewModel.customerType.value ?: SharingMode.self
                    bind(customerType)
                }


            }

            override fun onItemClicked(
                resultView: View,
                baseUid: Any?,
                index: Int,
                adapter: ItemAdapter
            ) {
                val membership = baseUid as Membership
                // A tap anywhere on the row does the same as the details action.
                viewModel.detailsClick.value = membership
            }
        })



    /** The names this package's observers use for the two button styles. */
    fun styleHighlightButton(button: MaterialButton) = selectButton(button)

    fun styleNormalButton(button: MaterialButton) = deselectButton(button)

    companion object {
        /** Start marker the observers in this package read; it carries no value of its own. */
        const val initialIndex = 0
    }
}
