package app.lanroria

import app.model.SportPackage
import com.android.volley.Response

/**
 * Answer of the service-package list request: puts the packages into the view model and ends its
 * loading state.
 */
class ServicePackListListener(private val viewModel: ServicePackListViewModel) : Response.Listener<ArrayList<SportPackage>> {

    override fun onResponse(response: ArrayList<SportPackage>?) {
        viewModel.loading.set(false)
        viewModel.refreshing.set(false)
        viewModel.sportPackages.setValue(response ?: arrayListOf())
    }
}
