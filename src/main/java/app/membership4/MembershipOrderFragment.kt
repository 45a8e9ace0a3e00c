/*
 * Runs the membership order step. On first creation it parses orderDataJson from the arguments
 * into MembershipOrderData and stores it in OrderViewModel. It then converts the selected gifts
 * and additions into an OrderPackage and queues a customer-order request. Pay turns the created
 * customer order into a payment preparation object. FragmentObserver and MembershipObserver watch
 * the view model LiveData, and the payment screen's result is handed to MultiCallback.
 * finishWithSuccess replaces the content with the membership fragment, closes the activity with
 * RESULT_OK and sends a local broadcast.
 */
package app.membership4

import app.dispatch.CategoryPickerObserver
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commitNow
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.BaseFragment
import ui.constructor.ActionDispatchClickListener
import app.dialog.MessageDialogFragment
import app.dispatch.MultiCallback
import app.observers.ViewModelFactory
import util.PriceFormatter
import app.valnedor.GiftOrderViewModel
import app.model.MembershipPriceItemPaymentSchedule
import app.model.AddictionService
import app.model.PaymentObject
import hammer.system.onsport.models.PaymentPreparationRequestObject
import app.model.OrderPackage
import app.model.OrderPackageGiftGroup
import app.model.OrderPackageGiftItem
import app.model.SimpleData
import app.models.time.ItemAdapter
import com.nfg.wpushkinsky.R
import databinding.MembershipOrderBinding
import hammer.system.onsport.App
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.gson
import java.util.ArrayList

class MembershipOrderFragment : BaseFragment() {

    lateinit var viewModel: OrderViewModel
    lateinit var binding: MembershipOrderBinding
    /**
     * Built in init because its bind listener calls getString and requireContext on this fragment.
     * Those calls run only when rows are bound, while the adapter is attached to rvSchedule
     * between onCreateView and onDestroyView.
     */
    @JvmField val scheduleAdapter : ItemAdapter
    /**
     * Registered in onCreateView, before the fragment is started, and each result is wrapped in
     * MultiCallback with this fragment.
     */
    lateinit var paymentLauncher: ActivityResultLauncher<Intent>
    private val savedViews = mutableMapOf<Any, Any>()

    companion object{
        const val NONE = 0
    }

    init {
        val items = mutableListOf<Any>()
        val scheduleListener = object : ItemAdapter.ItemViewListener {
            override fun onBindItem(itemView: View, obj: Any, pos: Int, adapter: ItemAdapter) {
                val schedule = obj as MembershipPriceItemPaymentSchedule
                // The divider separates rows, so the first row has none.
                itemView.findViewById<View>(R.id.divider).visibility = if(pos == 0){
                    View.GONE
                }else{
                    View.VISIBLE
                }

                // A null amount passes null as the format argument instead of a formatted price.
                itemView.findViewById<TextView>(R.id.price).text = getString(R.string.member_ship_for_monthly_payment_price, schedule.amount?.let {
                    PriceFormatter.formatPrice(it, requireContext(), false)
                })
                // A null paymentNumber counts as 0, and only numbers above 2 use the many form. So
                // 3 picks member_ship_for_monthly_payment_many, while 2 picks
                // member_ship_for_monthly_payment.
                itemView.findViewById<TextView>(R.id.month).text = if((schedule.paymentNumber ?: 0) > 2){
                    getString(R.string.member_ship_for_monthly_payment_many, schedule.paymentNumber)
                }else{
                    getString(R.string.member_ship_for_monthly_payment, schedule.paymentNumber)
                }
            }
        }
        scheduleAdapter = ItemAdapter(items,
                R.layout.item_payment_schedule_member_ship, scheduleListener)
    }

    fun finishWithSuccess() {
        // Does nothing once the fragment is detached from its activity.
        val activity = activity ?: return
        // commitNow runs the transaction synchronously, and allowStateLoss keeps it from throwing
        // if the activity has already saved its state.
        activity.supportFragmentManager.commitNow(allowStateLoss = true) {
            replace(R.id.container, hammer.system.onsport.navigation.FragmentType.Membership.fragment)
        }
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
        // finish only schedules the close, so this broadcast still reaches receivers registered
        // with LocalBroadcastManager in this process.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("membershipPaymentSuccess"))
    }

    /** The payment screen returned RESULT_OK: the payment is complete (MultiCallback 15). */
    fun onResultOk() {
        viewModel.paymentCompleted.value = true
    }

    /**
     * The payment screen returned 5: the payment is left in process (bank loan waiting), so the
     * order flow ends on the membership list (MultiCallback 15).
     */
    fun onResultCode5() {
        finishWithSuccess()
    }

    fun showPaymentSuccessDialog() {
        // Both the OK listener and the cancel listener are given finishWithSuccess.
        val onConfirmed = { finishWithSuccess() }
        MessageDialogFragment(
                getString(R.string.membership_order_payment_success_alert)
        ).apply {
            okClickListener = ActionDispatchClickListener(onConfirmed, 1)
            cancelListener = DialogCancelHandler(0, onConfirmed)
        }.show(childFragmentManager, "paymentCompletedDialog")
    }

    // обновление тайтла
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Called only because setHasOptionsMenu(true) is set in onCreateView.
        activity?.setTitle(R.string.membership_order_navigation_bar_title)
    }



    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_membership_order, container, false)
        binding.lifecycleOwner = this
        val activity = requireNotNull(getActivity())
        // Scoped to this fragment, so orderData survives view and configuration recreation, and
        // the check below relies on that.
        viewModel = ViewModelProvider(this, ViewModelFactory(activity.application, 18)).get(OrderViewModel::class.java)
        binding.setViewModel(viewModel)
        bindViewModel(viewModel)

        paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                { result -> MultiCallback(15, this).onActivityResult(result) })
        binding.rvSchedule.adapter = scheduleAdapter

        viewModel.paymentPreparation.observe(viewLifecycleOwner, FragmentObserver(this, NONE))
        viewModel.orderData.observe(viewLifecycleOwner, MembershipObserver(this, NONE))
        viewModel.customerOrder.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        viewModel.paymentCompleted.observe(viewLifecycleOwner, MembershipObserver(this,1))

        // The order is submitted only while orderData is empty, so a recreated view that reuses
        // the same view model does not send a second order.
        if (viewModel.orderData.value == null) arguments?.let {
            it.getString("orderDataJson")?.let { orderJson ->
                gson.fromJson(orderJson, MembershipOrderData::class.java)?.let { orderData ->
                    viewModel.orderData.setValue(orderData)
                    val groups = arrayListOf<OrderPackageGiftGroup>()
                    // Each gift selection becomes one OrderPackageGiftGroup, and every selected
                    // item in it is tagged with that selection's gymNames. Null or empty
                    // selectedGifts yields an empty group list.
                    orderData.selectedGifts?.forEach { selection: GiftOrderViewModel.GiftGroupSelection ->
                        val groupId = selection.giftGroup.uidGiftGroup
                        val orderGifts =
                                selection.selectedGiftItems.map { gift ->
                                    OrderPackageGiftItem(gift.giftUid, selection.gymNames)
                                }
                        groups.add(
                            OrderPackageGiftGroup(groupId,
                                selection.giftGroup.uidDiscount, ArrayList(orderGifts))
                        )
                    }

                    // Filled positionally from orderData, and null additions stay null rather than
                    // becoming an empty list.
                    val orderPackage = OrderPackage(
                        orderData.membershipPriceItem?.uid,
                        orderData.gymData?.uid,
                        null,
                        orderData.installmentId,
                        groups,
                        orderData.customerData?.uid,
                        orderData.loanData,
                        orderData.uidUpgrade,
                        orderData.additions?.let { services ->
                            ArrayList(services.map {
                                AddictionService(it.serviceId, it.serviceType, it.count)
                            })
                        }
                    )

                    val purchaseData = CustomerOrderRequestObject(orderPackage , promoCode = orderData.promoCode)
                    // The request body is kept on the view model, and loading is switched on
                    // before the request is queued. The response goes to MultiCallback with the
                    // view model.
                    viewModel.orderRequest = purchaseData
                    viewModel.loading.set(true)
                    ApiRequest(viewModel.getApplication<Application>(), RequestType.CustomerOrder,
                        OrderListTypeToken().type, purchaseData, MultiCallback(16, viewModel),
                        viewModel.errorListener).apply {
                        App.requestQueue.add(this)
                    }
                }
            }
        }
        // Pay: the order the server made goes to the payment screen (FragmentObserver 0 opens it).
        binding.btnPay.setOnClickListener {
            // Nothing happens until the server's order has arrived in customerOrder.
            viewModel.customerOrder.value?.let { order ->
                viewModel.paymentPreparation.value =
                    PaymentPreparationRequestObject(arrayListOf(PaymentObject(order.uid, order.uidType, null)), null, null)
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // scheduleAdapter belongs to the fragment, so it is detached from the old RecyclerView
        // before the view is destroyed.
        binding.rvSchedule.adapter = null
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        savedViews.clear()
    }

}
