// Written from its callers (app/dispatch/MultiCallback.java, kind 23: the ServicePackConstructor answer).
package app.packages

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.PackageCatalog
import app.model.PackageConstructorItem

/**
 * State of the package constructor: the catalog the server offers, whether a discount can be
 * chosen (more than one package), the chosen duration and the package picked for it.
 */
class ConstructorPackageViewModel(application: Application) : BaseViewModel(application) {
    @JvmField val packageCatalog = MutableLiveData<PackageCatalog?>()
    @JvmField val discountAvailable = MutableLiveData<Boolean>()
    @JvmField val selectedDuration = MutableLiveData<Int>()
    @JvmField val selectedItem = MutableLiveData<PackageConstructorItem?>()

    /** Picks the catalog's package of the chosen duration, and with it that package's discount. */
    fun applyDiscount() {
        val duration = selectedDuration.value ?: return
        selectedItem.value = packageCatalog.value?.packageList?.firstOrNull { it.duration == duration }
    }
}
