/*
 * Base screen that links a BaseViewModel to dialogs and the toolbar. handleLoadingAndErrors binds
 * the view model and then watches its loading flag through loadingStateListener, which opens or
 * dismisses a single LoadingDialog. Error messages open a MessageDialogFragment. The bound view
 * model and the dialog sit in fields that the listener, showLoadingDialog and onDestroy share, and
 * onDestroy unregisters the listener. Menu creation and visibility changes close the search of the
 * host BaseToolbarActivity.
 */
package app.base

import android.view.Menu
import android.view.MenuInflater
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import app.dialog.LoadingDialog
import app.dialog.MessageDialogFragment
import androidx.lifecycle.Observer
import app.base.UiObserver
import com.nfg.wpushkinsky.R

open class BaseFragment : Fragment() {

    var boundViewModel: BaseViewModel? = null

    var loadingDialog: LoadingDialog? = null

    var title: String = ""

    // Shows or dismisses the loading dialog when the view model's loading flag changes
    protected val loadingStateListener = object : Observable.OnPropertyChangedCallback() {

        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val currentViewModel = boundViewModel
            if (currentViewModel != null) {
                // isLoading is set to the opposite of loading before acting. Setting it to false
                // here lets the guard in showLoadingDialog pass, and setting it to true below
                // makes later show calls skip until loading turns on again.
                if (currentViewModel.loading.get()) {
                    currentViewModel.isLoading = false
                    showLoadingDialog()
                } else {
                    currentViewModel.isLoading = true
                    loadingDialog?.dismiss()
                }
            }
        }

    }

    fun bindViewModel(baseViewModel: BaseViewModel) {
        boundViewModel = baseViewModel
        // The fragment is the owner here. A non-empty message is shown and then reset to null, so
        // the dialog appears once and the empty check ignores the null update.
        baseViewModel.errorMessage?.observe(this, Observer {
            if (!it.isNullOrEmpty()) {
                showErrorDialog(this@BaseFragment, it)
                baseViewModel.errorMessage.value = null
            }
        })

        boundViewModel?.successState?.observe(viewLifecycleOwner, Observer {

        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        (activity as? BaseToolbarActivity)?.closeSearch()
        // This leaves the menu empty, so any item must be added after this super call.
        menu.clear()
    }

    override fun onDestroy() {
        // This pairs with the add in handleLoadingAndErrors. Without it, the view model would keep
        // calling into this destroyed fragment.
        boundViewModel?.loading?.removeOnPropertyChangedCallback(loadingStateListener)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        (activity as? BaseToolbarActivity)?.run {
            closeSearch()
            (findViewCached(R.id.toolbarTitle) as? TextView)?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            (findViewCached(R.id.toolbarTitle) as? TextView)?.setOnClickListener(null)
        }
    }

    public fun showLoadingDialog() {
        // A null view model counts as not loading, so the dialog is shown. Each passing call
        // creates a new LoadingDialog and replaces the field.
        if (!((boundViewModel?.isLoading) ?: false)) {
            loadingDialog = LoadingDialog(null)
            loadingDialog?.show(childFragmentManager, "loadingDialog")
        }
    }

    /** The name this screen reports itself under. */
    var screenName: String = ""

    /** Drops cached views; screens that cache views override it. */
    open fun clearViewCache() {}

    fun showLoadingDialog(fragment: BaseFragment) {
        fragment.showLoadingDialog()
    }

    /** Binds [viewModel]: its errors show as dialogs and its loading flag as the loading dialog. */
    fun handleLoadingAndErrors(viewModel: BaseViewModel) {
        // bindViewModel runs first so that boundViewModel is set before the listener can fire.
        bindViewModel(viewModel)
        viewModel.loading.addOnPropertyChangedCallback(loadingStateListener)
    }

    fun toastError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    fun errorCodeToString(errorCode: Int): String = getString(R.string.error_code_message, errorCode)

    companion object {

        const val NO_FLAGS = 0

        public fun showErrorDialog(fragment: BaseFragment, message: String) {
            val dialogFragment = MessageDialogFragment(message, null, false)

            dialogFragment.show(fragment.childFragmentManager, "errorDialog")
        }
    }
}
