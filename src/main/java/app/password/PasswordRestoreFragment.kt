/*
 * Runs a password-restore screen. It binds a RestorePasswordViewModel scoped to the fragment,
 * masks phone input with a PhoneMaskWatcher and sends submit clicks through a ClickHandler. Four
 * observers watch verificationCode, showSuccess, accounts and errorMessage. A country spinner
 * built from countryList stores the picked country and pushes its mask into verificationCode. An
 * activity result for request 1099 that comes back OK loads a Chain into codeResult, and
 * showCommonDialog shows a message and then clears errorMessage.
 */
package app.password

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import fenvetro.AppViewModelFactory
import app.binding.PasswordRestoreBinding
import app.dialog.MessageDialogFragment
import app.gallery.CountryCodeAdapter
import app.model.Chain
import app.model.CountryCode
import app.models.time.PhoneMaskWatcher
import app.more.ClickHandler
import com.nfg.wpushkinsky.R

class PasswordRestoreFragment : Fragment() {

    companion object {
        const val defaultFlag = 0
    }

    lateinit var viewModel: RestorePasswordViewModel
    lateinit var binding: PasswordRestoreBinding
    @JvmField
    val textWatcher = PhoneMaskWatcher()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        binding = PasswordRestoreBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)

        viewModel = ViewModelProvider(this,
            AppViewModelFactory(requireNotNull(activity).application, 22)
        ).get(RestorePasswordViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.submitButton.setOnClickListener(ClickHandler(4, this))
        binding.phoneInput.addTextChangedListener(textWatcher)
        // Данные
        viewModel.verificationCode.observe(viewLifecycleOwner, (RestoreObserver(0, this)))
        viewModel.showSuccess.observe(viewLifecycleOwner, RestoreEventObserver(0, this))
        viewModel.accounts.observe(viewLifecycleOwner, RestoreObserver(1, this))
        viewModel.errorMessage.observe(viewLifecycleOwner, RestoreEventObserver(1, this))

        // Инициализация списка стран
        viewModel.countryList.getValue()?.let {
            binding.countrySpinner.adapter = CountryCodeAdapter(requireContext(), it)
            binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val country = parent?.getItemAtPosition(position) as CountryCode
                    viewModel.selectedCountry.setValue(country)
                    // The mask goes into verificationCode, which the RestoreObserver above
                    // watches. So each selection, including the spinner's initial one after
                    // layout, reaches that observer.
                    viewModel.verificationCode.setValue(country.mask)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Ничего не делаем
                }
            }
        }
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1099) {
            if (resultCode == Activity.RESULT_OK) {
                // requireContext throws IllegalStateException when the fragment is not attached.
                // The exception is caught and printed, and codeResult keeps its old value. A null
                // chain also leaves codeResult unchanged.
                try {
                    Chain.ChainLoader.loadChain(requireContext())?.let {
                        viewModel.codeResult.setValue(it)
                    }
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showCommonDialog(message: String?) {
        MessageDialogFragment(message)
            .show(childFragmentManager, "CommonDialog")
        // The message is cleared after the dialog is shown. LiveData re-feeds the latest value to
        // the observer of a recreated view, so that observer gets null instead of the old message.
        viewModel.errorMessage.setValue(null)
    }
}
