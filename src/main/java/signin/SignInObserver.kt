package signin

import android.os.Bundle
import androidx.lifecycle.Observer
import app.model.CountryCode
import hammer.system.onsport.navigation.FragmentType
import hammer.system.onsport.navigation.HostActivityBuilder

/**
 * Observers of the sign-in screen. Kind 0: the next screen once the code was sent (the phone is
 * passed on as "phone_to_confirm"). Kind 1: the country codes to pick from, shown in the popup.
 */
class SignInObserver(private val fragment: PhoneSignInFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val type = value as FragmentType? ?: return
                val activity = fragment.activity ?: return
                val bundle = Bundle()
                bundle.putString("phone_to_confirm", fragment.viewModel.fullPhone())
                fragment.viewModel.phoneConfirmation.value = null
                HostActivityBuilder(activity, type).apply { this.bundle = bundle }.launch()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val codes = value as ArrayList<CountryCode>? ?: return
                fragment.showCountryCodes(codes)
            }
        }
    }
}
