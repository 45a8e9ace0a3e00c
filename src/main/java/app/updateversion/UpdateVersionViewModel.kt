package app.updateversion

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseViewModel

/**
 * The forced-update screen: [fileUrl] is where the new version is got (the config's url, passed
 * as the "link" extra). The update button posts [openStoreEvent]; the back action posts
 * [navigationLiveData].
 */
class UpdateVersionViewModel(application: Application, @JvmField val fileUrl: String?) : BaseViewModel(application) {

    /** true: leave the screen. */
    val navigationLiveData = MutableLiveData<Boolean>()

    /** true: open [fileUrl] (NavigationObserver kind 7). */
    val openStoreEvent = MutableLiveData<Boolean>()

    fun onUpdateClick() {
        openStoreEvent.value = true
    }

    fun onBackClick() {
        navigationLiveData.value = true
    }

    /** Builds the view model with the store link. */
    class Factory(private val application: Application, private val fileUrl: String?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass.isAssignableFrom(UpdateVersionViewModel::class.java)) { "unknown view model" }
            return UpdateVersionViewModel(application, fileUrl) as T
        }
    }
}
