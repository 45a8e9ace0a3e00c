/*
 * Shows a gym's membership price list with tag chips and four payment tabs, and starts the
 * purchase screens from it. onCreateView builds a MembershipPriceListViewModel from the "gym"
 * argument. It then observes the view model's LiveData to refill both adapters, stop the refresh
 * spinner, set each tab's dot and move the tab selection when the selected tab's payment type has
 * no items. Tapping a card's form or partial-payment view fills the one shared orderData and
 * launches HostActivity. A RESULT_OK result from those screens calls viewModel.refresh().
 */
package app.membership5

import app.membership5.MembershipPriceListViewModel.PaymentFilter
import app.models.time.ItemAdapter
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.membership4.OrderScenario
import hammer.system.onsport.navigation.ActivityAnimation
import hammer.system.onsport.navigation.FragmentType
import hammer.system.onsport.navigation.HostActivity
import hammer.system.onsport.navigation.HostActivityBuilder
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.bumptech.glide.Glide
import com.nfg.wpushkinsky.R
import app.binding.MembershipPriceListBinding
import hammer.system.onsport.network.gson
import hammer.system.onsport.widgets.TagView
import app.membership5.MembershipPriceListViewModel.PaymentFilter as PaymentType
import app.model.Customer
import app.model.Membership
import app.model.MembershipPriceItem
import app.model.SharingMode
import app.model.SimpleData
import app.model.Tag
import app.membership4.MembershipOrderData
import util.PriceFormatter.toPriceString as formatPrice

class MembershipPriceListFragment : BaseFragment() {

    /**
     * Set in onCreateView; the adapters' callbacks and every observer reach views through it.
     */
    lateinit var binding: MembershipPriceListBinding
    lateinit var viewModel: MembershipPriceListViewModel
    /**
     * Launched by a card's form view for full payment; on RESULT_OK the price list is refreshed.
     */
    lateinit var activityLauncher: ActivityResultLauncher<Intent>
    /**
     * Launched by a card's payPartial view for payment in parts; like activityLauncher, only
     * RESULT_OK triggers a refresh.
     */
    lateinit var secondActivityLauncher: ActivityResultLauncher<Intent>
    /**
     * Its result is handed to a MultiCallback built with this fragment.
     */
    lateinit var gymPickerLauncher: ActivityResultLauncher<Intent>
    /**
     * One order object is reused for every launch: each purchase intent overwrites its item, gym
     * and scenario before serializing it, and onDestroy clears its customerData.
     */
    private val orderData: MembershipOrderData = MembershipOrderData()

    /** The same order object, under the name the Java observers in this package use. */
    @JvmField val paymentFilter: MembershipOrderData = orderData

    /**
     * Tag chips: a tap flips the tag's enabled flag, mirrors it into the chip's selected state and
     * refilters the prices.
     */
    @JvmField val tagAdapter = ItemAdapter(
        arrayListOf<Tag>(), R.layout.item_tag,
        object : ItemAdapter.ItemViewListener {
            override fun onItemClicked(itemView: View, item: Any?, i: Int, adapter: ItemAdapter) {
                item as Tag
                item.enabled = !item.enabled

                (itemView as TagView).isSelected = item.enabled

                // The whole tag list goes to the view model, not just the tapped tag, so the
                // filter sees every tag's current enabled flag.
                viewModel.filterByTags(adapter.items as ArrayList<Tag>)
            }

            override fun onBindItem(view: View, item: Any?, i: Int, adapter: ItemAdapter) {
                (view as TagView).bind((item as Tag).tag, null)
                view.isSelected = item.enabled
            }
        })

    /**
     * Price cards. Recurring items are styled dark, and other items red with an optional
     * partial-payment row. Text taps select the item; form and payPartial start the purchase
     * screens.
     */
    @JvmField val membershipAdapter = ItemAdapter(
        arrayListOf<MembershipPriceItem>(), R.layout.item_membership_buy,
        object : ItemAdapter.ItemViewListener {
            override fun onItemClicked(itemView: View, any: Any?, i: Int, adapter: ItemAdapter) {
                // A plain card tap drops any bankLoan scenario left in the shared order by an
                // earlier partial-payment launch.
                orderData.orderScenario = null
                viewModel.selectMembership(any as MembershipPriceItem)
            }

            override fun onBindItem(view: View, any: Any?, position: Int, adapter: ItemAdapter) {
                any as MembershipPriceItem
                view.name.text = any.name
                view.time.text = (this@MembershipPriceListFragment).resources.getQuantityString(
                    R.plurals.common_plurals_days,
                    any.duration,
                    any.duration
                )
                // Scans the item's tags; when several share a type, the last one wins. For
                // example, [AgeGroup "18+", Other "Sale", Other "New"] gives age "18+" and tag
                // "New".
                var age: String? = null
                var tag: String? = null
                for (t in any.tagList) {
                    if (t.type == Tag.TagType.AgeGroup) {
                        age = t.tag
                    }
                    if (t.type == Tag.TagType.Other) {
                        tag = t.tag
                    }
                }
                // A null or empty age hides both the age text and its icon imageView5.
                if (!age.isNullOrEmpty()) {
                    view.age.visibility = View.VISIBLE
                    view.imageView5.visibility = View.VISIBLE
                    view.age.text = age
                } else {
                    view.age.visibility = View.GONE
                    view.imageView5.visibility = View.GONE
                }
                if (!tag.isNullOrEmpty()) {
                    view.tvTag.visibility = View.VISIBLE
                    view.tvTag.text = tag
                } else {
                    view.tvTag.visibility = View.GONE
                }
                Glide.with(view.photo.context)
                    .load(any.photo)
                    .into(view.photo)

                // Recaring.paymentType is a collection of payment types. Items whose type is in it
                // show amount, not price, and never show the partial-payment row.
                if (PaymentType.Recaring.paymentType.contains(any.paymentType)) {
                    view.tvTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_full))
                    view.form.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dark))
                    view.form.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    view.price.setTextAppearance(R.style.tv14Medium)
                    // The price-size and bold spans assume the formatted price starts at index 3
                    // of this string. For example, a price "1 500" (5 chars) gets spans over [3,
                    // 8). setSpan needs price.length + 3 to stay within the whole string's length.
                    val string = getString(R.string.price_member_ship, any.amount.formatPrice(requireContext(), false))
                    val price = any.amount.formatPrice(requireContext(), false)
                    val spanString = SpannableString(string)
                    spanString.setSpan(
                        RelativeSizeSpan(1.2f),
                        3,
                        price.length + 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spanString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        3,
                        price.length + 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    view.price.setText(spanString, TextView.BufferType.SPANNABLE)
                    view.llPartial.visibility = View.GONE
                } else {
                    view.tvTag.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                    view.form.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red))
                    view.form.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_full))
                    view.price.setTextAppearance(R.style.tv24Bold)
                    view.price.text = getString(
                        R.string.currency_string, any.price.formatPrice(
                            requireContext(), false
                        )
                    )
                    // A non-null amountLoan shows the partial-payment row with the loan amount
                    // formatted like the price; null hides it.
                    any.amountLoan?.let {
                        view.llPartial.visibility = View.VISIBLE
                        view.pricePartial.text = getString(
                            R.string.currency_string, it.formatPrice(
                                requireContext(), false
                            )
                        )
                    } ?: kotlin.run {
                        view.llPartial.visibility = View.GONE
                    }
                }


                // Taps on the card's text views act like a row tap, which selects the item in the
                // view model.
                val clickListener: (View) -> Unit = {
                    onItemClicked(itemView = view, any = any, i = position, adapter = adapter)
                }
                view.textView3.setOnClickListener(clickListener)
                view.name.setOnClickListener(clickListener)
                view.time.setOnClickListener(clickListener)
                view.tvTag.setOnClickListener(clickListener)
                view.age.setOnClickListener(clickListener)
                view.price.setOnClickListener(clickListener)
                // The form view opens the price details for full payment, with the current upgrade
                // membership if any.
                view.form.setOnClickListener {
                    activityLauncher.launch(
                        getMembershipBuyDetailsIntent(
                            any,
                            requireActivity(), orderData, viewModel.memberProfile
                        )
                    )
                }
                // payPartial gets a listener only for items with a loan amount; it opens the
                // bank-loan screen through secondActivityLauncher.
                any.amountLoan?.let {
                    view.payPartial.setOnClickListener {
                        secondActivityLauncher.launch(
                            getMembershipBuyDetailsIntent(
                                any,
                                requireActivity(),
                                orderData, viewModel.memberProfile, true
                            )
                        )
                    }
                }
            }
        })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Required for onCreateOptionsMenu to run, which sets the screen title.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate<MembershipPriceListBinding>(
            inflater, R.layout.fragment_membership_price_list, container, false
        )
        binding.lifecycleOwner = this
        val gson = hammer.system.onsport.network.gson
        // The view model is scoped to this fragment. Its factory gets the "gym" argument parsed
        // from JSON; a missing argument reaches Gson as null, which returns null.
        viewModel = ViewModelProvider(this, ViewModelFactory(
            requireNotNull(activity).application,
            gson.fromJson(arguments?.getString("gym"), SimpleData::class.java)
        )).get(MembershipPriceListViewModel::class.java)
        binding.viewModel = viewModel

        bindViewModel(viewModel)
        // The tabs are paired by index. memberShip and back share BackOrPrepaymentClickListener,
        // with 0 and 1. activeMember and prepayment share RecaringOrHostClickListener, with 0 and
        // 1.
        binding.memberShip.setOnClickListener(BackOrPrepaymentClickListener(this, 0))
        binding.activeMember.setOnClickListener(
            RecaringOrHostClickListener(
                this,
                0
            )
        )
        binding.back.setOnClickListener(BackOrPrepaymentClickListener(this, 1))
        binding.prepayment.setOnClickListener(
            RecaringOrHostClickListener(
                this,
                1
            )
        )

        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = membershipAdapter

        // noGymFound has two observers: this one only stops the refresh spinner.
        viewModel.noGymFound.observe(viewLifecycleOwner, Observer {
            binding.refresherPrice.isRefreshing = false
        })
        // With no gym known, the gym picker opens; the gym picked loads its price list.
        viewModel.noGymFound.observe(viewLifecycleOwner, ViewModelObserver(this, 0))
        viewModel.isRefreshing.observe(viewLifecycleOwner, Observer {
            // A null value counts as not refreshing.
            binding.refresherPrice.isRefreshing = it == true
        })
        // A user or purchase-result change redraws every card, since binding reads
        // viewModel.memberProfile and payment styling.
        viewModel.userLive.observe(viewLifecycleOwner, Observer {
            membershipAdapter.notifyDataSetChanged()
        })
        viewModel.purchaseResultLive.observe(viewLifecycleOwner, Observer {
            membershipAdapter.notifyDataSetChanged()
        })
        viewModel.isErrorLive.observe(viewLifecycleOwner, Observer {
            binding.refresherPrice.isRefreshing = false
        })
        viewModel.selectedTagFilterLive.observe(viewLifecycleOwner, Observer {
        })
        // The adapter gets its own copy, so later changes to its items do not touch the list held
        // by the LiveData.
        viewModel.filteredPriceListLive.observe(viewLifecycleOwner, Observer {
            membershipAdapter.items = ArrayList(it)
            membershipAdapter.notifyDataSetChanged()
        })
        viewModel.tagsLive.observe(viewLifecycleOwner, Observer {
            // Only the item list is swapped here; no notify call follows.
            tagAdapter.items = ArrayList(it)
        })
        // A tab's filter reloads the list and restyles the tabs.
        viewModel.paymentFilterLive.observe(viewLifecycleOwner, ViewModelObserver(this, 4))

        // Every new price list sets each tab's dot from the items of that tab's type. memberShip
        // and back count Prepayment items; activeMember and prepayment count Recaring items.
        viewModel.priceListLive.observe(viewLifecycleOwner, Observer {
            binding.memberShip.setDotDependsOnFilters(
                it.filter {
                    PaymentFilter.Prepayment.paymentType.contains(
                        it.paymentType
                    )
                }
            )
            binding.activeMember.setDotDependsOnFilters(
                it.filter {
                    PaymentFilter.Recaring.paymentType.contains(
                        it.paymentType
                    )
                }
            )

            binding.back.setDotDependsOnFilters(
                it.filter {
                    PaymentFilter.Prepayment.paymentType.contains(
                        it.paymentType
                    )
                }
            )
            binding.prepayment.setDotDependsOnFilters(
                it.filter {
                    PaymentFilter.Recaring.paymentType.contains(
                        it.paymentType
                    )
                }
            )

            // Moves the selection away from a tab whose type has no items, but only when the other
            // type has some. An empty list changes nothing. The three checks run in order on the
            // same list. Each move needs the other type present, so a later check never undoes an
            // earlier one.
            try {
                // memberShip selected with only recurring items, for example, moves the selection
                // to activeMember and clears back and prepayment.
                if (binding.memberShip.isSelected) {
                    if (!it.any {
                            PaymentFilter.Prepayment.paymentType.contains(
                                it.paymentType
                            )
                        }
                    ) {
                        if (it.any {
                                PaymentFilter.Recaring.paymentType.contains(
                                    it.paymentType
                                )
                            }
                        ) {
                            binding.memberShip.isSelected = false
                            binding.activeMember.isSelected = true

                            binding.back.isSelected = false
                            binding.back.setActiveLevel()
                            binding.prepayment.isSelected = false
                            binding.prepayment.setActiveLevel()
                        }
                    }
                }
                // back selected with no Prepayment items but some Recaring ones moves the
                // selection to prepayment.
                if (binding.back.isSelected) {
                    if (!it.any {
                            PaymentFilter.Prepayment.paymentType.contains(
                                it.paymentType
                            )
                        }
                    ) {
                        if (it.any {
                                PaymentFilter.Recaring.paymentType.contains(
                                    it.paymentType
                                )
                            }
                        ) {
                            binding.back.isSelected = false
                            binding.back.setActiveLevel()
                            binding.prepayment.isSelected = true

                            binding.memberShip.isSelected = false
                            binding.activeMember.isSelected = false
                        }
                    }
                }
                // prepayment selected with no Recaring items but some Prepayment ones moves the
                // selection to back.
                if (binding.prepayment.isSelected) {
                    if (!it.any {
                            PaymentFilter.Recaring.paymentType.contains(
                                it.paymentType
                            )
                        }
                    ) {
                        if (it.any {
                                PaymentFilter.Prepayment.paymentType.contains(
                                    it.paymentType
                                )
                            }
                        ) {
                            binding.memberShip.isSelected = false
                            binding.activeMember.isSelected = false

                            binding.back.isSelected = true

                            binding.prepayment.isSelected = false
                            binding.prepayment.setActiveLevel()

                        }
                    }
                }


            } catch (e: Exception) {
                // Any exception while choosing falls back to back as the only selected tab.
                binding.memberShip.isSelected = false
                binding.activeMember.isSelected = false

                binding.back.isSelected = true

                binding.prepayment.isSelected = false
                binding.prepayment.setActiveLevel()
            }
        })

        // "upgradeUid" holds a Membership as JSON. When present, it becomes the profile passed to
        // purchase intents, and its uid is marked for upgrade in the order.
        gson.fromJson(arguments?.getString("upgradeUid"), Membership::class.java)
            ?.let {
                Log.e("MembershipPriceList", "Upgrade membership: $it")
                viewModel.memberProfile = it
                orderData.uidUpgrade = it.uid
            }

        val sharingMode =
            arguments?.getSerializable("customerType") as? SharingMode

        // Only RESULT_OK refreshes; a cancelled screen leaves the list as it is.
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.refresh()
            }
        }

        secondActivityLauncher =
            registerForActivityResult(
                ActivityResultContracts
                    .StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    viewModel.refresh()
                }
            }

        gymPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { app.dispatch.MultiCallback(18, this).onActivityResult(it) }

        // Pull-to-refresh reloads through the view model; isRefreshing, isErrorLive and noGymFound
        // stop the spinner.
        binding.refresherPrice.setOnRefreshListener {
            viewModel.refresh()
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is a field that outlives the view. Setting null unregisters RecyclerView's
        // observer on it, so the adapter does not hold on to the destroyed view.
        binding.list.adapter = null
        super.onDestroyView()
    }

    /**
     * The HostActivity intent for buying [item]: the shared order data, with the item, the gym
     * and the upgraded membership's uid, goes as JSON under "orderDataJson" in the screen's
     * bundle. [partial] (payment in parts) opens the bank-loan picker with the bankLoan scenario;
     * otherwise the price details open with no scenario.
     */
    private fun getMembershipBuyDetailsIntent(
        item: MembershipPriceItem,
        activity: FragmentActivity,
        orderData: MembershipOrderData,
        membership: Membership?,
        partial: Boolean = false
    ): Intent {
        // Writes into the shared orderData that the caller passes in, so the fields set here stay
        // on the fragment's order after the launch.
        orderData.membershipPriceItem = item
        // The gym is read at launch time, so it may be null while the gym is not yet loaded.
        orderData.gymData = viewModel.gymLive.value
        // The upgrade uid is only overwritten by a membership that has one; otherwise any earlier
        // uid, such as from the "upgradeUid" argument, stays.
        membership?.uid?.let { orderData.uidUpgrade = it }
        orderData.orderScenario = if (partial) OrderScenario.bankLoan else null
        val fragmentType = if (partial) FragmentType.BankLoan else FragmentType.MembershipPriceDetails
        val animation = ActivityAnimation.SlideInFromBottom
        val bundle = Bundle()
        // The screen gets a JSON snapshot taken now, so later edits to orderData do not reach an
        // already launched screen.
        bundle.putString("orderDataJson", gson.toJson(orderData))
        // The fragment type and animation also go as extras under the same keys, "fragmentType"
        // and "activityAnimation".
        return HostActivityBuilder.hostIntent(
            fragmentType, "fragmentType", animation, "activityAnimation",
            activity, HostActivity::class.java, "fragmentType", fragmentType
        )
            .putExtra("activityAnimation", animation)
            .putExtra("bundle", bundle)
            .putExtra("hideBackButton", false)
            .putExtra("hideActionBar", false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The title is set on the host activity whenever the options menu is built.
        activity?.setTitle(R.string.buy_membership_navigation_bar_title)
    }

    override fun onDestroy() {
        // The order's customer data is dropped when the fragment is destroyed; the rest of the
        // order stays as last written.
        orderData.customerData = null
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Branch tables the Java observers in this package switch on: an enum's ordinal gives the
     * branch number (1 for the first constant, 2 for the second).
     */
    object EnumMapping {
        /**
         * Each table has one slot per enum constant, so any ordinal is a valid index. For example,
         * ordinal 0 maps to 1.
         */
        @JvmField val paymentFilterMap = IntArray(MembershipPriceListViewModel.PaymentFilter.values().size) { it + 1 }
        @JvmField val orderScenarioMap = IntArray(OrderScenario.values().size) { it + 1 }
    }


}
