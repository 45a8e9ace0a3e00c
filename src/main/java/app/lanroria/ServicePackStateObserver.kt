package app.lanroria

import android.os.Bundle
import androidx.lifecycle.Observer
import app.model.SportPackage
import hammer.system.onsport.navigation.FragmentType
import hammer.system.onsport.navigation.HostActivityBuilder
import util.PriceFormatter

/**
 * Navigation observers of the service-pack list screen, by kind:
 * 0 - a selected pack opens its details (argument "servicePackData", the pack as JSON);
 * 1 - a screen type opens that screen.
 * The value is cleared after use; null values are ignored.
 */
class ServicePackStateObserver(private val fragment: ServicePackListFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val activity = fragment.activity ?: return
        when (kind) {
            0 -> {
                val pack = value as SportPackage? ?: return
                val bundle = Bundle()
                bundle.putString("servicePackData", PriceFormatter.serialize(pack))
                HostActivityBuilder.setFragment(FragmentType.ServicePackDetails).setBundle(bundle).build().launch(activity)
                fragment.viewModel.selectedPack.value = null
            }
            else -> {
                val type = value as FragmentType? ?: return
                HostActivityBuilder.setFragment(type).build().launch(activity)
                fragment.viewModel.errorState.value = null
            }
        }
    }
}
