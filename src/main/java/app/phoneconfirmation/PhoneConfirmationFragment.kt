/*
 * Shows the SMS code entry screen for confirming a phone number. onCreateView takes the number
 * from the arguments, creates PhoneConfirmationViewModel through a factory, binds the layout to it
 * and attaches six observers to its LiveData. It then adds a watcher to the code field that asks
 * the view model to confirm once four characters are typed, and it gives the confirm button a
 * click handler.
 */
package app.phoneconfirmation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding.PhoneConfirmationBinding
import app.membership5.ViewModelFactory
import app.more.ClickHandler
import com.nfg.wpushkinsky.R

class PhoneConfirmationFragment : BaseFragment() {

    lateinit var binding: PhoneConfirmationBinding
    lateinit var viewModel: PhoneConfirmationViewModel
    companion object {
        const val INITIAL_FLAG = 0;
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val bar = activity
        if (bar != null) {
            bar.setTitle(R.string.phone_confirmation_navigation_bar_title)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val param1: String?
        if (arguments != null && arguments?.containsKey("phone_to_confirm") == true){
            // If the key exists but maps to null or to a non-string value, param1 is null, and the
            // factory receives null instead of the empty default.
            param1 = arguments?.getString("phone_to_confirm")
        }
        else
        {
            param1 = ""
        }
        var viewModelFactory: ViewModelFactory = ViewModelFactory(requireNotNull(activity).application,
            param1
        )
        // The view model is scoped to this fragment and the factory runs only on first creation,
        // so later arguments do not reach a retained view model.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PhoneConfirmationViewModel::class.java)
        binding = PhoneConfirmationBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)

        viewModel.canResend.observe(viewLifecycleOwner, PhoneConfirmObserver(this, INITIAL_FLAG))
        viewModel.phoneNumberData.observe(viewLifecycleOwner, PhoneNumberObserver(this, INITIAL_FLAG))
        viewModel.confirmed.observe(viewLifecycleOwner, PhoneConfirmObserver(this, 1))
        viewModel.errorMessage.observe(viewLifecycleOwner, PhoneNumberObserver(this, 1))
        viewModel.fragmentType.observe(viewLifecycleOwner, PhoneConfirmObserver(this, 2))
        viewModel.message.observe(viewLifecycleOwner, PhoneNumberObserver(this, 2))

        // Sends the code for confirmation as soon as four characters are entered
        val mTextWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Fires only when the length is exactly four. A fifth character does not confirm
                // again, but deleting back to four characters calls confirm once more.
                if(editable!=null && editable.length == 4) {
                    viewModel.confirm()
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {
            }
        }
        binding.etSmsCode.addTextChangedListener(mTextWatcher)

        context?.let {
            binding.etSmsCode.showKeyboard(it)
        }

        binding.btnConfirm.setOnClickListener(ClickHandler(5, this@PhoneConfirmationFragment))

        return binding!!.root
    }
    /**
     * Only defers to the base class. LiveData removes the observers registered with
     * viewLifecycleOwner when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    
}
