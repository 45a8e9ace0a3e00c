/*
 * Shows a details screen: it creates a view model, wires the back button and a list adapter, and
 * observes the view model's state and items. When both the "UID" and "UID_ENTRY" arguments are
 * present, it sets loading and queues a TrainingInfo request. The response goes to a callback that
 * holds the view model. The view model's items then reach the list through the items observer.
 * Rows are drawn by ChainDescriptionBinder, which expects AboutChainDescription items.
 */
package app.observers

import app.models.time.ItemAdapter
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.base.ClearableView
import app.binding.GymsBinding
import com.nfg.wpushkinsky.R
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import app.model.EntryType
import app.model.ServiceEntry
import app.model.ServiceInfoRequest
import app.model.Service

class AboutChainDetailsFragment : BaseFragment(), ClearableView {

    /**
     * Nullable because the binding is only valid from onCreateView until onDestroyView, which sets
     * it back to null.
     */
    var binding: GymsBinding? = null
    private lateinit var viewModel: DataViewModel

    private val adapter: ItemAdapter = ItemAdapter(ArrayList<Any>(), R.layout.item_about_chain_details, ChainDescriptionBinder())

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Row model for the list; any field may be null, and a null count hides the count view in
     * ChainDescriptionBinder.
     */
    data class AboutChainDescription(val title: String?, val description: String?, val count: Int?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GymsBinding.inflate(layoutInflater)
        val bnd = binding!!

        viewModel = ViewModelProvider(this, ViewModelFactory(requireNotNull(activity).application, 0)).get(DataViewModel::class.java)
        bnd.ivBack.setOnClickListener { requireActivity().onBackPressed() }
        bnd.rvInfo.adapter = adapter

        viewModel.state.observe(viewLifecycleOwner, ObserverDispatcher(0, this))

        viewModel.items.observe(viewLifecycleOwner, Observer {
            adapter.setItems(it)
        })

        val trainingName = arguments?.getString("UID")
        val trainingUid = arguments?.getString("UID_ENTRY")
        /**
         * Without both arguments no request is sent, so the list stays empty.
         */
        if (trainingName != null && trainingUid != null) {
            viewModel.loading.set(true)
            ApiRequest(
                viewModel.getApplication<Application>(),
                RequestType.TrainingInfo, Service::class.java,
                    ServiceInfoRequest(trainingName, arrayListOf(ServiceEntry(trainingUid, EntryType.none))),
                    app.callbacks.MultiCallback(14, viewModel),
                viewModel.retryAction
            ).also {
                App.requestQueue.add(it)
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching lets the fragment-held adapter drop its link to the destroyed RecyclerView.
        binding?.rvInfo?.adapter = null
        binding = null
    }
}
