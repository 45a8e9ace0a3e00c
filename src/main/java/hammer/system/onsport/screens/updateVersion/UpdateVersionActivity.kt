package hammer.system.onsport.screens.updateVersion

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseToolbarActivity
import bindings.UpdateVersionBinding
import com.nfg.wpushkinsky.R
import app.employee.EmployeeViewModelFactory
import app.updateversion.UpdateVersionViewModel
import app.servicepack.NavigationObserver

/**
 * General screen which should be shown when user has to force update the app to a newer version.
 */
class UpdateVersionActivity : BaseToolbarActivity() {

    //region ViewModel
    lateinit var viewModel: UpdateVersionViewModel

    //endregion

    //region Life cycle
    private lateinit var binding: UpdateVersionBinding

    //endregion
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UpdateVersionBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding.lifecycleOwner = this

        // This is null when the "link" extra is absent, and it is passed to the factory as is.
        val storeLink = intent.getStringExtra("link")

        //region setup view model
        val factory = UpdateVersionViewModel.Factory(application, storeLink)
        viewModel = ViewModelProvider(this, factory).get(UpdateVersionViewModel::class.java)
        bindViewModel(viewModel)
        binding.vm = viewModel

        //endregion

        //region setup helpers
        viewModel.navigationLiveData.observe(this, Observer { goBack ->
            when (goBack) {
                // Only true goes back; false and null are ignored.
                true -> onBackPressed()
                false -> {
                }
            }
        })
        viewModel.openStoreEvent.observe(this, NavigationObserver(7, this))
        //endregion

    }

    //region public constants
    companion object {
        const val DEFAULT_INT: Int = 0
    }
    //endregion
}
