/*
 * Applies sign-up view-model changes to the views of SignUpFragment, with the constructor's type
 * choosing the reaction. Type 0 resets the phone field for a new mask, 1 shows a country in the
 * spinner, and any other value shows a message dialog.
 */
package app.signup

import android.text.InputFilter
import androidx.lifecycle.Observer
import app.dialog.MessageDialogFragment
import app.gallery.CountryCodeAdapter as CountryCodeSpinnerAdapter
import app.model.CountryCode

/**
 * Reacts to live data updates from the sign-up view model
 */
class SignUpObserver(private val target: SignUpFragment, private val type: Int) : Observer<Any?> {

    override fun onChanged(v: Any?) {
        when (type) {
            0 -> {
                val newMask = v as String
                // The old digits were formatted for the previous mask, so the field is cleared.
                // The length filter then caps input at the mask's length, so a 12-character mask
                // allows 12 characters.
                target.binding.phoneInput.text?.clear()
                target.maskWatcher.mask = newMask
                val filter: InputFilter = InputFilter.LengthFilter(newMask.length)
                val filterArray = arrayOf(filter)
                target.binding.phoneInput.filters = filterArray
            }
            1 -> {
                val availableFeatures = v as CountryCode
                val adapter = target.binding.countrySpinner.adapter as CountryCodeSpinnerAdapter
                // An absent country is added first (checked with equals), so the selection loop
                // below can find it.
                if (!adapter.countryCodes.contains(availableFeatures)) {
                    adapter.countryCodes.add(availableFeatures)
                    adapter.notifyDataSetChanged()
                }
                (target.binding.countrySpinner.adapter as CountryCodeSpinnerAdapter).countryCodes.forEachIndexed { index, countryCode ->
                    if (availableFeatures.code == countryCode.code) {
                        // Entries are matched by code; if several share it, the last match stays
                        // selected.
                        target.binding.countrySpinner.setSelection(index)
                    }
                }
            }
            else -> {
                val banner = v as String?
                if (banner != null) {
                    MessageDialogFragment(banner).show(
                        target.childFragmentManager,
                        "CommonDialog"
                    )
                    // Clearing the value keeps the dialog from showing again when the observer
                    // reattaches. The null notification this triggers is skipped by the check
                    // above.
                    target.viewModel.successState.value = null
                }
            }
        }
    }
}
