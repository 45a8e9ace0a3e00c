package app.signup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.SignUpBinding
import booking.BookingScreenObserver
import app.model.Chain
import app.models.time.PhoneMaskWatcher
import app.observers.ViewModelFactory
import com.nfg.wpushkinsky.R
import app.gallery.CountryCodeAdapter as CountryCodeSpinnerAdapter
import app.model.CountryCode

/**
 * 
 * When user selects his country the mask of his phone number updates to the country's
 * format
 */
class SignUpFragment : Fragment() {

    lateinit var binding: SignUpBinding
    lateinit var viewModel: SignUpViewModel
    val maskWatcher = PhoneMaskWatcher()

    companion object {
        const val DEFAULT_VALUE = 0
        const val CLASS_INIT = 0
    }

    /**
     * 
     * When country is selected we need to update the mask
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        setHasOptionsMenu(true)

        binding = SignUpBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                requireNotNull(this.activity).application,
                23
            )
        )[SignUpViewModel::class.java]
        binding.viewModel = viewModel


        /**
         * 
         * Here we install a click listener to intercept user's action
         */
        binding.submitButton.setOnClickListener(
            SignUpClickListener(
                this@SignUpFragment,
                0
            )
        )

        /**
         * The mask watcher formats the phone number while it is typed
         */
        binding.phoneInput.addTextChangedListener(maskWatcher)

        // appConfig carries the phone mask string. Each change clears the input and resets the
        // mask and the length filter.
        viewModel.appConfig.observe(viewLifecycleOwner, SignUpObserver(this@SignUpFragment, 0))

        /**
         * spannable tokens contain listeners so we need to set the listener to the introduction
         * label. When user presses the text we get a call back
         */
        val confirmationText =
            Html.fromHtml(getString(R.string.sign_in_confirmation_text), Html.FROM_HTML_MODE_COMPACT)
        binding.confirmationText.text = confirmationText
        binding.confirmationText.setOnClickListener(
            SignUpClickListener(
                this@SignUpFragment,
                1
            )
        )
        // Without LinkMovementMethod the link spans in the HTML text receive no clicks.
        binding.confirmationText.movementMethod = LinkMovementMethod.getInstance()
        // The spinner starts empty. Country codes are appended by the availableFeatures observer
        // when they are missing.
        val codes: ArrayList<CountryCode> = arrayListOf()
        val adapter = CountryCodeSpinnerAdapter(requireContext(), codes)
        binding.countrySpinner.adapter = adapter
        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Picking a country sets both its code and its mask. The mask change clears the
                // phone input.
                val availableFeatures = parent?.getItemAtPosition(position) as CountryCode
                viewModel.availableFeatures.value = availableFeatures
                viewModel.appConfig.value = availableFeatures.mask
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.countrySpinner.setOnTouchListener(CountrySpinnerTouchListener(this))

        viewModel.errorMessage.observe(
            viewLifecycleOwner, BookingScreenObserver(
                6,
                adapter
            )
        )
        viewModel.availableFeatures.observe(viewLifecycleOwner, SignUpObserver(this@SignUpFragment, 1))
        /**
         * 
         * Navigation requests from the view model are handled by the UI
         */
        viewModel.navigationState.observe(
            viewLifecycleOwner,
            BookingScreenObserver(
                7,
                this@SignUpFragment
            )
        )

        /**
         * 
         * A success message from the view model is shown in a dialog
         */
        viewModel.successState.observe(viewLifecycleOwner, SignUpObserver(this@SignUpFragment, 2))
        return binding.root
    }

    /**
     * 
     * On a successful result for request 1099 the saved chain is reloaded and its
     * country code is applied.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 1099 with RESULT_OK reloads the chain. Every result still reaches super.
        if (requestCode == 1099 && resultCode == Activity.RESULT_OK) {
            // requireContext throws IllegalStateException when the fragment is detached. That case
            // is only printed and the chain is not applied.
            try {
                Chain.ChainLoader.loadChain(requireContext())?.let {
                    viewModel.chain.value = it
                    // A chain without a country code keeps the current selection and mask.
                    it.countryCode?.let { code ->
                        viewModel.availableFeatures.value = code
                        // The mask is set after the code, in the same order as onItemSelected.
                        viewModel.appConfig.value = code.mask
                    }
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
