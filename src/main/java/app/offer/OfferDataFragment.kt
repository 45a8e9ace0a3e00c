/*
 * Shows the offer-data payment form bound to OfferDataViewModel and requests the offer data from
 * the server each time its view is created. The form's cards come from the view model's document
 * and are shown by an OfferDataAdapter, which opens date dialogs through this fragment's
 * showDatePicker. Date fields, the gender popup, the buttons and the option field hand the
 * fragment to listener classes along with an index. The membership order passed in as JSON through
 * the arguments is kept in orderData and, once the view model reports activation, is handed with a
 * re-serialized copy to BankLoanPickerFragment.route.
 */
package app.offer

import android.annotation.SuppressLint
import android.app.Application
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.bankloan.BankLoanPickerFragment
import app.base.BaseFragment
import app.binding.PaymentFormBinding
import ui.constructor.ResultCallbackDispatcher
import app.feedback.ActionClickListener
import app.handlers.ClickHandler
import app.membership4.MembershipOrderData
import app.model.OfferData
import app.models.time.DateTime
import app.observers.ViewModelFactory
import com.nfg.wpushkinsky.R
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.getGson
import java.util.Calendar
import util.PriceFormatter

class OfferDataFragment : BaseFragment() {

    lateinit var viewModel : OfferDataViewModel

    lateinit var binding : PaymentFormBinding

    /**
     * Filled from the "orderDataJson" argument in onCreateView; stays null when that argument is
     * missing.
     */
    var orderData: MembershipOrderData? = null

    /**
     * Created with an empty list that the document observer replaces; its launcher returns without
     * a dialog while the fragment has no context.
     */
    val picker : OfferDataAdapter = OfferDataAdapter(
        arrayListOf(),
        object : OfferDataAdapter.DatePickerLauncher {
            override fun showDatePicker(dateTime: DateTime?, listener: DatePickerDialog.OnDateSetListener) {
                showDatePicker(context ?: return, dateTime, listener)
            }
        }
    )

    fun showDatePicker(
        context: Context, cell: DateTime?, listener: DatePickerDialog.OnDateSetListener
    ) {
        var calendar = Calendar.getInstance()
        val time = cell?.calendar
        // A stored calendar is passed on as is, so the dialog opens on that exact date.
        if (time != null) calendar = time
        // Without a date the picker opens on today's day and month in the year 2000.
        if (time == null) calendar.set(Calendar.YEAR, 2000)
        // Calendar months are zero-based, as DatePickerDialog expects, so the month goes in
        // without adjustment.
        DatePickerDialog(
            context, listener, calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        ).apply { show() }
    }

    /** Opens the date dialog on the stored birth date; the picked day goes into the offer data. */
    fun showBirthDatePicker() {
        showDatePicker(requireContext(), viewModel.offerData.value?.birthDate, FragmentDateSetListener(this, 0))
    }

    companion object {
        const val NONE = 0
    }

    @SuppressLint("InflateParams")
    fun showGenderPopup() {
        // Inflated without a parent, which the SuppressLint covers; the popup sizes itself with
        // WRAP_CONTENT and is focusable.
        val popupView = (binding.genderContainer.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater).inflate(R.layout.popup_gender_select, null)
        val male: TextView = popupView.findViewById(R.id.tvMale)
        val female: TextView = popupView.findViewById(R.id.tvFemale)
        PopupWindow(
            popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        ).apply {
            // A background together with isOutsideTouchable lets a touch outside the popup close
            // it.
            setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(binding.genderContainer.context, R.color.transparent))
            )
            isTouchable = true
            isOutsideTouchable = true
            // Each option gets the fragment, its own TextView and the popup window itself.
            male.setOnClickListener(ClickHandler(4, this@OfferDataFragment, male, this))
            female.setOnClickListener(ActionClickListener(5, this@OfferDataFragment, female, this))
        }.showAsDropDown(binding.genderField)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.offer_data_navigation_bar_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Needed so onCreateOptionsMenu is called, which sets the activity title.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offer_data, container, false)
        binding.lifecycleOwner = this
        val factory = ViewModelFactory(requireNotNull(activity).application, 17)
        viewModel = ViewModelProvider(this, factory).get(OfferDataViewModel::class.java)
        binding.model = viewModel
        bindViewModel(viewModel)
        binding.secondaryButton.setOnClickListener(SaveClickListener(this, 1))
        binding.genderContainer.setOnClickListener { showGenderPopup() }
        // The date fields get listeners only when a context exists; both share one
        // FragmentDateSetListener with index 0, the same index showBirthDatePicker uses.
        context?.let { ctx ->
            val dateSetListener = FragmentDateSetListener(this, 0)
            binding.firstDateField.setOnClickListener(ClickHandler(3, this, ctx, dateSetListener))
            binding.secondDateField.setOnClickListener(ActionClickListener(4, this, ctx, dateSetListener))
        }
        // onViewCreated sets the loading flag to true before sending the request, so this callback
        // must already be registered.
        viewModel.loadingState.addOnPropertyChangedCallback(loadingStateListener)
        binding.primaryButton.setOnClickListener(SaveClickListener(this, 0))
        binding.optionField.setOnClickListener(NavigationClickListener(this, 0))
        viewModel.offerData.observe(viewLifecycleOwner, OfferDataObserver(this, 0))
        viewModel.emptyFieldsAlert.observe(viewLifecycleOwner, OfferDataObserver(this, 1))
        // The chosen document's fields, in their order, are the list's cards; what is typed goes into them.
        binding.itemList.adapter = picker
        viewModel.document.observe(viewLifecycleOwner) { document ->
            picker.items = ArrayList(document?.fields.orEmpty().filterNotNull().sortedWith(ItemComparator()))
            picker.notifyDataSetChanged()
        }
        // Once the server took the data, the order goes on as the bank loan's customer does: to the
        // gifts picker, the installment or the order screen.
        viewModel.activated.observe(viewLifecycleOwner) {
            if (it == true) {
                // Resetting to null makes the routing happen once, so a new observer on a
                // recreated view does not route again for the same activation.
                viewModel.activated.value = null
                val bundle = Bundle()
                bundle.putString("orderDataJson", PriceFormatter.serialize(orderData))
                // Routing is skipped when no order data was passed in.
                orderData?.let { order -> BankLoanPickerFragment.route(requireActivity(), order, bundle) }
            }
        }
        arguments?.also { args ->
            args.getString("orderDataJson")?.also { json ->
                getGson().fromJson(json, MembershipOrderData::class.java)?.also {
                    orderData = it
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The picker is a fragment field that outlives the view, so it is detached here and
        // attached again in the next onCreateView.
        binding.itemList.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The response goes to the view model through ResultCallbackDispatcher and failures to its
        // errorListener.
        viewModel.loadingState.set(true)
        val request = ApiRequest(
            viewModel.getApplication<Application>(), RequestType.GetOfferData, OfferData::class.java, null,
            ResultCallbackDispatcher(20, viewModel), viewModel.errorListener
        )
        App.requestQueue.add(request)
    }
}
