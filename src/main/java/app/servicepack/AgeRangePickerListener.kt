package app.servicepack

import app.model.SportPackage
import com.android.volley.Response

/**
 * Answer of the request for one service pack (kind 0): the first pack of the answer becomes the
 * selected pack, and loading ends. An empty answer leaves the selection as it was.
 */
class AgeRangePickerListener(private val viewModel: ServicePackViewModel, private val kind: Int) :
    Response.Listener<ArrayList<SportPackage>> {

    override fun onResponse(response: ArrayList<SportPackage>?) {
        viewModel.loading.set(false)
        viewModel.refreshing.set(false)
        val pack = response?.firstOrNull() ?: return
        viewModel.selectedServicePack.value = pack
    }
}
