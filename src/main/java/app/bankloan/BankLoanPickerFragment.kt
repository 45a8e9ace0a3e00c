/*
 * Shows the bank loans offered for an order's plan and lets the user pick one and fill in its
 * input fields. It then passes the order on to the customer picker and to the next order screen.
 * onCreateView reads the order from the "orderDataJson" argument and queues a BankLoanList
 * request, whose reply reaches the view model through ResultCallbackDispatcher. The adapter draws
 * each loan, with its selection mark taken from viewModel.selectedGroup, and writes typed text
 * straight into that loan's field objects. next() stores the chosen loan in orderData and starts
 * the customer picker, and onActivityResult stores the customer and calls route. orderData is the
 * state every step reads and extends.
 */
package app.bankloan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.base.ObserverDispatcher
import app.binding.LoanPickerBinding
import app.feedback.ActionClickListener
import app.membership4.MembershipOrderData
import app.membership4.OrderScenario
import app.model.BankLoan
import app.model.BankLoanRequest
import app.dialog.MessageDialogFragment
import app.model.MembershipPriceItemInfo
import app.model.MembershipPriceItemRequest
import app.model.OrderPackageBankLoan
import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity
import app.model.MembershipDetailsSection
import app.model.PaymentPlan
import app.model.PurchaseKind
import app.model.SimpleData
import app.models.time.ItemAdapter
import hammer.system.onsport.navigation.ActivityAnimation
import hammer.system.onsport.navigation.FragmentType
import util.PriceFormatter
import com.bumptech.glide.Glide
import com.nfg.wpushkinsky.R
import com.bumptech.glide.request.RequestOptions
import hammer.system.onsport.App
import hammer.system.onsport.navigation.HostActivityBuilder
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.gson
import hammer.system.onsport.widgets.ActionCard
import ui.constructor.ResultCallbackDispatcher

class BankLoanPickerFragment : BaseFragment() {

    /**
     * Set in onCreateView. Reading it before then throws, because it is lateinit.
     */
    lateinit var binding: LoanPickerBinding

    /**
     * Created in onCreateView. The adapter's callbacks read it, so rows can only be bound after
     * the view exists.
     */
    lateinit var viewModel: LoanPickerViewModel
    /**
     * Pairs the startActivityForResult call in next() with the check in onActivityResult. A result
     * with any other code is ignored.
     */
    private val requestCode = 1923

    /**
     * Replaced by the order parsed from the arguments. It then gains loanData in next(),
     * customerData in onActivityResult and possibly membershipPriceItemInfo in loadPriceInfo.
     */
    @JvmField var orderData= MembershipOrderData()
    /**
     * Goes on from next() once the customer picker returns. A missing "customerSimpleData" extra,
     * or JSON that parses to null, leaves the screen as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("customerSimpleData")?.let { orderDataJson ->
                val customerSimpleData = gson.fromJson(orderDataJson, SimpleData::class.java)
                customerSimpleData?.let { x ->
                    if (activity != null) {
                        orderData.customerData = x
                        activity?.let { currentActivity ->
                            val bundle = Bundle().apply {
                                // Serialized only after customerData is set, so the next screen
                                // receives the picked customer as well.
                                putString("orderDataJson", PriceFormatter.serialize(orderData))
                            }
                            route(currentActivity, orderData, bundle)
                        }
                        // The loading state is cleared only on this path, after route has been
                        // called.
                        viewModel.isLoading.value=null
                    }

                }
            }
        }
    }

    companion object {
        const val defaultValue = 0

        /**
         * Opens the order's next screen, as a customer picked for it and the contract data taken
         * lead on: the gifts picker for a plan with a giftChoose group, else by its scenario.
         */
        @JvmStatic
        fun route(currentActivity: FragmentActivity, orderData: MembershipOrderData, bundle: Bundle) {
                            // With no gift list, or with no entry of the giftChoose group, the
                            // scenario decides. Otherwise the gifts picker comes first. For
                            // example, a list with one giftChoose entry leads to GiftsPicker
                            // whatever the scenario is.
                            val intent1 =
                                if (orderData.membershipPriceItemInfo?.giftList.isNullOrEmpty() || (orderData.membershipPriceItemInfo?.giftList?.none { x -> x?.typeGiftGroup == MembershipDetailsSection.giftChoose } == true)) {
                                    // A null scenario makes intent1 null, so no screen is started.
                                    orderData.orderScenario?.let { scenario ->
                                        when (scenario) {
                                            OrderScenario.bankLoan -> {
                                                HostActivityBuilder.launch(
                                                    currentActivity,
                                                    FragmentType.MembershipOrder,
                                                    bundle,
                                                    activityAnimation = ActivityAnimation.SlideInFromBottom
                                                )
                                            }
                                            // In the default scenario, an installment payment type
                                            // goes to the Installment screen and every other type
                                            // goes to the order screen.
                                            OrderScenario.default_ -> {
                                                val type = orderData.membershipPriceItem?.paymentType
                                                if (type== PaymentPlan.installment) {
                                                    HostActivityBuilder.launch(
                                                        currentActivity,
                                                        FragmentType.Installment,
                                                        bundle,
                                                        activityAnimation = ActivityAnimation.SlideInFromBottom
                                                    )
                                                } else {
                                                    HostActivityBuilder.launch(
                                                        currentActivity,
                                                        FragmentType.MembershipOrder,
                                                        bundle,
                                                        activityAnimation = ActivityAnimation.SlideInFromBottom
                                                    )
                                                }
                                            }
                                            else -> {

                                                // Any scenario other than bankLoan and default_ also
                                                // yields null, so nothing is started.
                                                null
                                            }
                                        }
                                    }
                                } else {
                                    HostActivityBuilder.launch(
                                        currentActivity,
                                        FragmentType.GiftsPicker,
                                        bundle,
                                        activityAnimation = ActivityAnimation.SlideInFromBottom
                                    )
                                }
                            // The bundle is sent both as the launch argument and as the "bundle"
                            // extra. startActivity runs only when a branch produced a value.
                            intent1?.apply {
                                putExtra("bundle", bundle)
                                putExtra("hideBackButton", false)
                                putExtra("hideActionBar", false)
                                currentActivity.startActivity(this)
                            }
        }
    }
    /**
     * The adapter is a field that is built with the fragment and starts with an empty list. It
     * outlives each view, which is why onDestroyView detaches it.
     */
    @JvmField val adapter = ItemAdapter(
        ArrayList<Any>(), R.layout.item_bank_loan,
        object : ItemAdapter.ItemViewListener {
            override fun onBindItem(itemView: View, item: Any?, index: Int, adapter: ItemAdapter) {
                // Each item is cast to BankLoan, so an item of any other type throws
                // ClassCastException here.
                val data = item as BankLoan
                itemView.findViewById<TextView>(R.id.tvName).text = data.name
                itemView.findViewById<TextView>(R.id.tvDescription).text = data.description
                // A null or empty short description hides its view. Otherwise the view is shown
                // again, because recycled rows may still carry GONE.
                if (data.shortDescription.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.tvShortDescription).visibility=View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.tvShortDescription).visibility=View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvShortDescription).text = data.shortDescription
                }
                val view=itemView.findViewById<ImageView>(R.id.imgBankLogo)
                // When the photo string is blank, the load gets ic_partialpayment as its error
                // image. A non-blank photo loads with no fallback.
                if (data.photo.isBlank()) {
                    Glide.with(view).load(data.photo).apply(RequestOptions().error(R.drawable.ic_partialpayment)).into(view)
                } else {
                    Glide.with(view).load(data.photo).into(view)
                }
                // The mark compares with equals against the current selection. The filled icon
                // shows for the selected loan and the gray circle for all others.
                if (viewModel.selectedGroup.value == data) {
                    Glide.with(itemView.findViewById<ImageView>(R.id.imgSelected)).load(R.drawable.ic_ok_filled).into(itemView.findViewById<ImageView>(R.id.imgSelected))
                } else {
                    Glide.with(itemView.findViewById<ImageView>(R.id.imgSelected)).load(R.drawable.ic_circle_gray).into(itemView.findViewById<ImageView>(R.id.imgSelected))
                }

                // The first detail flagged true fills the card. If none is flagged, the title and
                // description are left empty.
                itemView.findViewById<ActionCard>(R.id.acDetailsPicker).titleText = ""
                itemView.findViewById<ActionCard>(R.id.acDetailsPicker).descriptionText = ""
                val flagData=data.details.firstOrNull { x->x.flag == true }
                flagData?.let { x->

                    itemView.findViewById<ActionCard>(R.id.acDetailsPicker).titleText = getString(R.string.bank_loan_payments_amount, x.partsCount)
                    itemView.findViewById<ActionCard>(R.id.acDetailsPicker).descriptionText = String.format(getString(R.string.bank_loan_price_text),x.amount?.let { x->PriceFormatter.formatPrice(x,itemView.context,true) })
                }
                itemView.findViewById<ActionCard>(R.id.acDetailsPicker).setOnClickListener(ActionClickListener(3,this@BankLoanPickerFragment, data, adapter))
                // Rows are recycled, so the old fields are cleared first. Without this, each
                // rebind would add another set of fields.
                itemView.findViewById<LinearLayout>(R.id.layoutInputFields).removeAllViews()
                data.inputFields?.forEach { input ->
                    val inputView = LayoutInflater.from(itemView.context).inflate(R.layout.item_input_field, itemView.findViewById<LinearLayout>(R.id.layoutInputFields), false)
                    inputView.findViewById<TextView>(R.id.tvHeader).text = input.header

                    if (input.prefix.isNullOrEmpty()) {
                        inputView.findViewById<TextView>(R.id.tvPrefix).visibility=View.GONE
                    }else{
                        inputView.findViewById<TextView>(R.id.tvPrefix).text = input.prefix
                        inputView.findViewById<TextView>(R.id.tvPrefix).visibility=View.VISIBLE
                    }
                    if (input.postfix.isNullOrEmpty()) {
                        inputView.findViewById<TextView>(R.id.tvPostfix).visibility=View.GONE
                    }else{
                        inputView.findViewById<TextView>(R.id.tvPostfix).text = input.postfix
                        inputView.findViewById<TextView>(R.id.tvPostfix).visibility=View.VISIBLE
                    }
                    // Caps the text at valueLength characters. A length of 0 accepts no text at
                    // all.
                    inputView.findViewById<EditText>(R.id.etInput).filters= arrayOf<InputFilter>(InputFilter.LengthFilter(input.valueLength))
                    // A value already stored is shown again on rebind. An empty field named
                    // "phone" is prefilled from the app config, but only on the selected loan.
                    if (!input.value.isNullOrEmpty()) {
                        inputView.findViewById<EditText>(R.id.etInput).setText(input.value)
                    } else {
                        if (input.name=="phone") {
                            if (viewModel.selectedGroup.value == data) {
                                inputView.findViewById<EditText>(R.id.etInput).setText(viewModel.appConfig.value?.phone)
                                // The phone is also stored in the field object, so next() counts
                                // it as filled even if the user never types.
                                input.value = viewModel.appConfig.value?.phone
                            }
                        }
                    }
                    // Each view is freshly inflated, so it gets exactly one listener. Every edit
                    // lands in input.value, which next() later sends with the order.
                    inputView.findViewById<EditText>(R.id.etInput).addTextChangedListener(AgeRangePickerListener { userInput ->
                        input.value=userInput
                    })
                    itemView.findViewById<LinearLayout>(R.id.layoutInputFields).addView(inputView)
                }
            }

            // Selects the clicked loan and rebinds every row. The selectedGroup observer in
            // clickEvents also calls notifyDataSetChanged.
            override fun onItemClicked(view: View, item: Any, i: Int, adapter: ItemAdapter) {
                val selectedGroup = item as BankLoan
                viewModel.selectedGroup.value = selectedGroup
                adapter.notifyDataSetChanged()
            }
        }
    )

    /** Rebinds the list whenever the selected loan changes, so its mark follows the selection. */
    private fun clickEvents(viewModel: LoanPickerViewModel) {
        viewModel.selectedGroup.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // This runs only because setHasOptionsMenu(true) is called in onCreateView.
        activity?.setTitle(R.string.bank_loan_navigation_bar_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate<LoanPickerBinding>(inflater, R.layout.fragment_loan_picker, container, false)
        binding.lifecycleOwner = this
        // The view model is scoped to this fragment, so a new fragment instance gets a new view
        // model.
        viewModel = ViewModelProvider(this).get(LoanPickerViewModel::class.java)
        binding.viewModel = viewModel

        // Called after viewModel exists. It observes with viewLifecycleOwner, so the observer ends
        // with the view.
        clickEvents(viewModel)

        binding.btnNext.setOnClickListener { next() }

        val availableGroupsLayoutManager = LinearLayoutManager(context)
        binding.availableGroupsRecyclerView.layoutManager = availableGroupsLayoutManager
        // With no item animator, rebinds on selection change redraw rows without animation.
        binding.availableGroupsRecyclerView.itemAnimator = null
        binding.availableGroupsRecyclerView.adapter = adapter
        viewModel.partGroups.observe(viewLifecycleOwner, FragmentObserver(this,0))
        viewModel.isLoading.observe(viewLifecycleOwner, ObserverDispatcher(27, this))
        viewModel.loan.observe(viewLifecycleOwner, FragmentObserver(this,1))
        // Without arguments, or with JSON that parses to null, no request is sent and the list
        // stays empty.
        arguments?.let {
            it.getString("orderDataJson")?.let { x ->
                val x2 = gson.fromJson(x, MembershipOrderData::class.java)
                x2?.let { orderDataNullable ->
                    orderData = orderDataNullable
                    val gymUid = orderData.gymData?.uid
                    val membershipPriceItemUid = orderData.membershipPriceItem?.uid

                    // The gym uid, price item uid and amount may each be null when the order lacks
                    // them. The purchase kind is always product.
                    val dataRequest = BankLoanRequest(gymUid, membershipPriceItemUid, PurchaseKind.product, orderData.membershipPriceItem?.amount)
                    // The plan's price item is published before the loan list arrives.
                    viewModel.loan.value = orderData.membershipPriceItem

                    // The reply is parsed as ArrayList<BankLoan> through BankLoanListTypeToken.
                    // Failures can be retried through viewModel.retryAction.
                    val request = ApiRequest(
                        viewModel.getApplication(),
                        RequestType.BankLoanList,
                        BankLoanListTypeToken().type,
                        dataRequest,
                        ResultCallbackDispatcher(19,viewModel),
                        viewModel.retryAction
                    )
                    App.requestQueue.add(request)
                    // Queued after the loan list request. It only sends a request when the order
                    // has a price item but no price item info.
                    loadPriceInfo()
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching the long-lived adapter stops the destroyed RecyclerView from staying
        // referenced through it.
        binding.availableGroupsRecyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Next: the chosen loan, its chosen number of parts and its filled fields go into the order;
     * then the customer picker asks whom the plan is for, and [onActivityResult] goes on.
     */
    private fun next() {
        // Nothing happens until a loan is selected.
        val loan = viewModel.selectedGroup.value ?: return
        // Fields with a positive valueLength are required, and fields with length 0 are skipped.
        // For example, a phone field of length 10 left empty shows the error dialog and stops
        // here.
        if (loan.inputFields?.any { it.valueLength > 0 && it.value.isNullOrEmpty() } == true) {
            MessageDialogFragment(getString(R.string.bank_loan_empty_input_error)).show(childFragmentManager, "emptyInputDialog")
            return
        }
        // The parts count comes from the first detail flagged true, the same one shown on the
        // card, and is null when none is flagged. The field objects go in with the values typed
        // into them.
        orderData.loanData = OrderPackageBankLoan(loan.uid, loan.details.firstOrNull { it.flag == true }?.partsCount, loan.inputFields)
        // The result returns to onActivityResult under the same requestCode.
        startActivityForResult(Intent(requireContext(), CustomerPickerActivity::class.java), requestCode)
    }

    /** The plan's details (its gift groups) when the order came without them, as from the price list's part payment. */
    private fun loadPriceInfo() {
        // The reply writes into orderData. If it has not arrived by the time route runs, route
        // sees no gift list and takes the scenario path.
        val item = orderData.membershipPriceItem ?: return
        if (orderData.membershipPriceItemInfo != null) return
        App.requestQueue.add(ApiRequest(viewModel.getApplication(), RequestType.MembershipPriceItem, MembershipPriceItemInfo::class.java,
            MembershipPriceItemRequest(orderData.gymData?.uid, item.uid, item.uidDescription, orderData.customerData?.uid),
            { info: MembershipPriceItemInfo -> orderData.membershipPriceItemInfo = info }, viewModel.retryAction))
    }
}
