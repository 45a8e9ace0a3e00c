/*
 * Edits the user's personal data: the name and email fields write each change back into the
 * UserProfile LiveData held by FormViewModel. onCreateView builds the view model through
 * AppViewModelFactory and wires the buttons. It also fills the name field from any existing
 * profile, then adds the text watchers, observes the profile with BookingScreenObserver and sends
 * navigation events to NavigationObserver. The options menu sets the title and has a skip item
 * that closes the activity with RESULT_OK. When the view is destroyed, clearViewCache empties the
 * local map.
 */
package ui.personaldata

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import fenvetro.AppViewModelFactory

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.base.BaseFragment
import app.valnedor.ClickDispatcher
import app.servicepack.NavigationObserver

import booking.BookingScreenObserver

import com.nfg.wpushkinsky.R

import app.binding.PersonalDataBinding

import app.model.UserProfile

class PersonalDataFragment : BaseFragment() {
    
    /**
     * All four constants equal 0.
     */
    companion object {
        const val DEFAULT_MODE = 0
        const val CLASS_INIT = 0
        const val DEFAULT_VALUE = 0
        const val NONE = 0
    }
    
    lateinit var binding: PersonalDataBinding
    lateinit var viewModel: FormViewModel

    /**
     * The only code that touches this map is clearViewCache, which empties it.
     */
    private val cachedItems = mutableMapOf<Any, Any>()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(getString(R.string.personal_data_navigation_bar_title))
        inflater.inflate(R.menu.personal_data_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this call, the host would not ask this fragment for onCreateOptionsMenu.
        setHasOptionsMenu(true)
        binding = PersonalDataBinding.inflate(inflater, container, false)
        // requireNotNull throws IllegalArgumentException if the fragment has no activity at this
        // point.
        val application = requireNotNull(activity?.application)
        val factory = AppViewModelFactory(application, 24)
        viewModel = ViewModelProvider(this, factory)[FormViewModel::class.java]
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        
        bindViewModel(viewModel)

        // Setup listeners
        binding.primaryButton.setOnClickListener(ActionClickListener(this, 0))
        binding.optionField.setOnClickListener(ClickDispatcher(10, this))
        binding.secondaryButton.setOnClickListener(ActionClickListener(this, 1))

        // The field is filled only when all three name parts are non-empty. This runs before the
        // watcher is added, so filling the field does not write back into the profile.
        viewModel.userProfile.value?.let {
            if (!it.firstName.isNullOrEmpty() && !it.lastName.isNullOrEmpty() && !it.middleName.isNullOrEmpty()) {
                binding.fullNameInput.setText(getString(R.string.full_name_raw, it.firstName, it.lastName, it.middleName))
            }
        }
        // The watcher splits the text on single spaces; with "Anna Lee", first name becomes Anna,
        // last name Lee and middle name null.
        binding.fullNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // split always returns at least one element, so each edit makes exactly three
                // setValue calls, and active observers are notified after each one.
                s.toString().split(" ").let { parts ->
                    // Each update carries the phone value into login; without a profile
                    // a new one holds only the edited value
                    parts.getOrNull(0)?.let { firstName ->
                        val profile = viewModel.userProfile.value
                        viewModel.userProfile.setValue(
                            profile?.let { it.copy(firstName = firstName, login = it.phone) }
                                ?: UserProfile(
                                    null, null, null, null, null, null, firstName, null, null,
                                    null, null, null, null, null, null, null, null, null
                                )
                        )
                    }
                    // The plain let runs even on null, so typing fewer than two words clears the
                    // last name.
                    parts.getOrNull(1).let { lastName ->
                        val profile = viewModel.userProfile.value
                        viewModel.userProfile.setValue(
                            profile?.let { it.copy(lastName = lastName, login = it.phone) }
                                ?: UserProfile(
                                    null, null, null, null, null, lastName, null, null, null,
                                    null, null, null, null, null, null, null, null, null
                                )
                        )
                    }
                    // The middle name is likewise cleared when there are fewer than three words; a
                    // double space yields empty parts and shifts the later ones.
                    parts.getOrNull(2).let { middleName ->
                        val profile = viewModel.userProfile.value
                        viewModel.userProfile.setValue(
                            profile?.let { it.copy(middleName = middleName, login = it.phone) }
                                ?: UserProfile(
                                    null, null, null, null, null, null, null, null, middleName,
                                    null, null, null, null, null, null, null, null, null
                                )
                        )
                    }
                }
            }
        })
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The whole text becomes the email with no trimming or checking, and login is
                // again set from phone.
                val email = s.toString()
                val profile = viewModel.userProfile.value
                viewModel.userProfile.setValue(
                    profile?.let { it.copy(email = email, login = it.phone) }
                        ?: UserProfile(
                            null, null, null, null, email, null, null, null, null,
                            null, null, null, null, null, null, null, null, null
                        )
                )
            }
        })

        // Observe profile and navigation events
        viewModel.userProfile.observe(viewLifecycleOwner, BookingScreenObserver(1, this))
        viewModel.navigationEvent.observe(viewLifecycleOwner, NavigationObserver(2, this))

        handleLoadingAndErrors(viewModel)

        return binding.root
    }

    /**
     * The local map is cleared only after the base class has finished destroying the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_action_skip -> {
                // The skip item closes the activity with RESULT_OK and returns true so the menu
                // event is consumed; other items go to the base class.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun clearViewCache() {
        // Called from onDestroyView; it empties the map and nothing else.
        cachedItems.clear()
    }
}
