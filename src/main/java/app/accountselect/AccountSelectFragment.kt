/*
 * Shows the accounts that share one phone number and lets the user pick one. onCreateView reads
 * the number and a JSON account list from the arguments and passes both to UserPickerViewModel
 * through its factory. It then binds the layout to that view model and observes three of its
 * LiveData streams while the view exists. The options-menu callback only sets the title, and it is
 * called because onCreateView enables the menu first.
 */
package app.accountselect

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding.AccountSelectBinding
import app.clicks.ClickHandler
import app.observers.ObserverDispatcher
import com.google.gson.reflect.TypeToken
import com.nfg.wpushkinsky.R
import hammer.system.onsport.network.gson
import app.model.SimpleData
import java.util.ArrayList

class AccountSelectFragment : BaseFragment(){

    lateinit var binding: AccountSelectBinding
    lateinit var accountSelectViewModel: UserPickerViewModel
    /**
     * Stays empty when there is no phoneNumber argument, and the highlighted span below is then
     * zero characters long.
     */
    var phoneNumber: String = ""

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val bar = activity
        if (bar != null) {
            bar.setTitle(R.string.account_select_navigation_bar_title)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        arguments?.getString("phoneNumber")?.let {
            phoneNumber = it
        }
        var userList: ArrayList<SimpleData> = ArrayList();

        val toString = arguments?.getString("user_list_json");
        if(toString != null) {
            // The anonymous TypeToken subclass keeps the SimpleData element type at runtime so
            // Gson builds SimpleData objects. Malformed JSON makes Gson throw instead of leaving
            // the list empty.
            userList = gson.fromJson(toString, object : TypeToken<ArrayList<SimpleData>>() {}.type);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_select, container, false) as AccountSelectBinding
        binding.lifecycleOwner = this
        val viewModelFactory: UserPickerFactory = UserPickerFactory(
            requireNotNull(activity).application,
            phoneNumber,
            userList
        )
        // The provider calls the factory only when this fragment has no view model yet, so a
        // retained instance keeps the number and list it was first given.
        accountSelectViewModel =
            ViewModelProvider(this, viewModelFactory).get(UserPickerViewModel::class.java)
        binding.viewModel = accountSelectViewModel

        bindViewModel(accountSelectViewModel)
        binding.rvAccounts.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAccounts.setNestedScrollingEnabled(false)

        val text =  getString(R.string.number_is_used_in_several_accounts,  phoneNumber)

        val spannable = SpannableString(text)!!
        // Bold and colour cover characters 6 up to 6 plus the number's length, so a 10-character
        // number spans 6 to 16. This works only if the formatted string puts the number at index
        // 6.
        spannable.setSpan(StyleSpan(Typeface.BOLD), 6, 6+phoneNumber.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.dark)), 6,6+phoneNumber.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvMessage.setText(spannable, TextView.BufferType.SPANNABLE)

        binding.btnSelect.setOnClickListener(ClickHandler(7, this))

        accountSelectViewModel.adapterLiveData.observe(this.viewLifecycleOwner, ChangeObserver(this, 0))
        accountSelectViewModel.selectedLiveData.observe(this.viewLifecycleOwner, ObserverDispatcher(2, this))
        accountSelectViewModel.finishLiveData.observe(this.viewLifecycleOwner, ChangeObserver(this, 1))

        return binding!!.root
    }

    companion object {
        /** The decompiled observers read this constant and ignore it. */
        const val INITIAL_FLAG = 0
    }
}
