/*
 * Runs the phone sign-in screen. onCreateView gets a SignInViewModel scoped to this fragment,
 * installs a ten-digit mask on the phone field, builds a country-code popup, and connects buttons
 * and LiveData to handler objects. Typing and keyboard state both write viewModel.inputComplete
 * and call updateState, so whichever fires last decides it. A chain id from Chain.ChainLoader is
 * pushed into the view model on every resume and after a successful hint result. The popup's
 * adapter is made in the constructor, but its click handler needs viewModel and popupWindow, which
 * exist only after onCreateView.
 */
package signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.nfg.wpushkinsky.R

import app.base.BaseFragment
import app.binding.FragmentSignInBinding
import app.valnedor.ClickDispatcher
import app.model.Chain
import app.model.CountryCode
import app.models.time.ItemAdapter
import app.models.time.PhoneMaskWatcher
import fenvetro.AppViewModelFactory
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import booking.BookingScreenObserver

class PhoneSignInFragment : BaseFragment() {

    companion object {
        /**
         * The chain is reloaded only when a result carries this request code together with
         * RESULT_OK.
         */
        private const val REQUEST_CODE_RESOLVE_HINT = 1123
        const val CLASS_INIT = 0
    }

    private lateinit var popupWindow: PopupWindow
    /**
     * Assigned in init, once per fragment instance; showCountryCodes refills its items.
     */
    private val countryCodeAdapter: ItemAdapter
    lateinit var viewModel: SignInViewModel
    lateinit var binding: FragmentSignInBinding
    private lateinit var formatWatcher: MaskFormatWatcher
    private val keyboardListener: PhoneMaskWatcher = PhoneMaskWatcher()
    /**
     * Kept so onDestroyView can detach it; the view model outlives the view and would otherwise
     * keep calling into a destroyed binding.
     */
    private var phoneErrorCallback: androidx.databinding.Observable.OnPropertyChangedCallback? = null


    init {
        countryCodeAdapter = ItemAdapter(arrayListOf<CountryCode>(), R.layout.item_country_code, object :
            ItemAdapter.ItemViewListener {
            override fun onBindItem(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
                val countryCode = item as CountryCode

                val title = view.findViewById<TextView>(R.id.tvTitle)
                title.text = countryCode.code
            }

            // A click selects the code, resets countryCodeEvent to null for its observers and
            // closes the popup. Clicks happen only while the popup is shown, so the lateinit
            // fields are set by then.
            override fun onItemClicked(view: View, item: Any?, position: Int, adapter: ItemAdapter) {

                val countryCode = item as CountryCode
                viewModel.selectCountryCode(countryCode)
                viewModel.countryCodeEvent.setValue(null)

                popupWindow.dismiss()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {

        if (requestCode == REQUEST_CODE_RESOLVE_HINT && resultCode == Activity.RESULT_OK) {
            // requireContext throws IllegalStateException when the fragment is detached; that case
            // is logged and the chain is left unchanged.
            try {
                val chainId = Chain.ChainLoader.loadChain(requireContext())
                if (chainId != null) {
                    viewModel.setChain(chainId)
                }
            }
            catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }

        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.sign_in_navigation_bar_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in, container, false)

        binding.lifecycleOwner = this

        val app = requireNotNull(activity).application

        val viewModelFactory = AppViewModelFactory(app, 28)
        viewModel = ViewModelProvider(this, viewModelFactory)[SignInViewModel::class.java]
        binding.setViewModel(viewModel)
        val nextButtonTitle = getString(R.string.send_code)
        viewModel.defaultButtonTitle = nextButtonTitle
        viewModel.buttonTitle.setValue(nextButtonTitle)

        bindViewModel(viewModel)

        // Inflates with the content layout's context, so the popup view uses that view's theme.
        val inflater = binding.contentLayout.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.popup_country_code_select, null)

        val rvCountryCode = popupView.findViewById<RecyclerView>(R.id.rvCountryCode)
        val layoutManager = LinearLayoutManager(binding.contentLayout.context)
        rvCountryCode.layoutManager = layoutManager
        // A focusable wrap-content popup; with outside touches enabled below, a tap outside it
        // dismisses it.
        popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.setBackgroundDrawable(
            ColorDrawable(
                androidx.core.content.ContextCompat.getColor(
                    binding.contentLayout.context,
                    R.color.transparent
                )
            )
        )
        rvCountryCode.adapter = countryCodeAdapter

        popupWindow.isTouchable = true
        popupWindow.isOutsideTouchable = true

        binding.actionButton.setOnClickListener(ClickDispatcher(14, this@PhoneSignInFragment))

        binding.secondaryButton.setOnClickListener(SignInClickHandler(this, 0))

        // Sets the gray underline at creation when there is no error; later changes go through the
        // callback below.
        if (!viewModel.phoneError.get()) {
            binding.phoneUnderline.setBackgroundColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.gray3))
        }
        // Each underscore is one digit slot, ten in all (3+3+2+2); the terminated mask accepts no
        // characters past the last slot.
        val slots = UnderscoreDigitSlotsParser().parseSlots("(___) ___-__-__")
        val regionCountSlots = MaskImpl.createTerminated(slots)

        formatWatcher = MaskFormatWatcher(regionCountSlots)
        formatWatcher.installOn(binding.phoneInput)

        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // filled() is true only when all ten slots hold digits; a missing mask counts as
                // incomplete.
                viewModel.inputComplete = formatWatcher.mask?.filled() == true
                viewModel.updateState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                // Red while phoneError is set, gray3 otherwise; runs on every change of that flag.
                val color = if (viewModel.phoneError.get()) androidx.core.content.ContextCompat.getColor(requireContext(), R.color.red) else androidx.core.content.ContextCompat.getColor(requireContext(), R.color.gray3)
                binding.phoneUnderline.setBackgroundColor(color)
            }
        }
        phoneErrorCallback = callback
        viewModel.phoneError.addOnPropertyChangedCallback(callback)

        viewModel.requestState.observe(viewLifecycleOwner, SignInObserver(this, 0))

        viewModel.progressState.observe(viewLifecycleOwner, BookingScreenObserver(5, this@PhoneSignInFragment))

        viewModel.countryCodeEvent.observe(viewLifecycleOwner, SignInObserver(this, 1))

        keyboardListener.listener = object : PhoneMaskWatcher.StateListener {
            override fun onStateChanged(closed: Boolean) {
                // closed is written straight into inputComplete, overriding the mask check until
                // the next text change.
                viewModel.inputComplete = closed
                viewModel.updateState()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        phoneErrorCallback?.let { viewModel.phoneError.removeOnPropertyChangedCallback(it) }
        phoneErrorCallback = null
        // Dismissing here keeps the popup window from staying attached after its anchor view is
        // gone.
        popupWindow.dismiss()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Skips the chain update when the fragment has no context; a null chain id also leaves the
        // view model unchanged.
        val context = context ?: return
        context.let {
            val chainId = Chain.ChainLoader.loadChain(context)

            if (chainId != null) {
                viewModel.setChain(chainId)
            }
        }
    }

    /** Shows [codes] in the country-code popup under the phone field. */
    fun showCountryCodes(codes: ArrayList<CountryCode>) {
        countryCodeAdapter.setItems(codes)
        // Anchored below the phone field; callable only after onCreateView has created popupWindow
        // and binding.
        popupWindow.showAsDropDown(binding.phoneInput)
    }
}
