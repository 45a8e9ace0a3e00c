// Written from its caller (ObserverDispatcher kind 28): the services of a gym, opened with the
// arguments "gymJsonData" (the gym as JSON) and "serviceDirection" (a GymCategory).
package services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.model.GymCategory
import app.model.Service
import app.model.SimpleData
import app.models.time.ItemAdapter
import app.observers.ObserverDispatcher
import com.nfg.wpushkinsky.R
import databinding.RecordListBinding
import hammer.system.onsport.network.gson

/** Lists the gym's services by name; a tapped service opens its details. */
class ServicesFragment : BaseFragment() {

    /**
     * Set in onViewCreated, after the list and its adapter are already attached in onCreateView.
     */
    lateinit var viewModel: ServicesViewModel
    lateinit var binding: RecordListBinding

    /**
     * Owned by the fragment, so it outlives each view. ServiceBinder is an inner class, so its
     * clicks reach the fragment's current viewModel.
     */
    @JvmField val adapter = ItemAdapter(ArrayList<Service>(), R.layout.item_two_text, ServiceBinder())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecordListBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, so the loaded services and the events survive a recreated view.
        viewModel = ViewModelProvider(this).get(ServicesViewModel::class.java)
        bindViewModel(viewModel)
        // Must be set before loadServices, because the request reads it. A missing argument, or
        // one of another type, leaves null, and the request then asks for fitness.
        viewModel.category = arguments?.getSerializable("serviceDirection") as? GymCategory
        // Each new list replaces all rows.
        viewModel.servicesLiveData.observe(viewLifecycleOwner) { adapter.setItems(it) }
        viewModel.detailsEvent.observe(viewLifecycleOwner, ObserverDispatcher(28, this))
        // A missing gym argument means a null uid is sent.
        val gym = arguments?.getString("gymJsonData")?.let { gson.fromJson(it, SimpleData::class.java) }
        // Runs on every view creation, so each new view asks the server again, even when the view
        // model already holds a list.
        viewModel.loadServices(gym?.uid)
    }

    inner class ServiceBinder : ItemAdapter.ItemViewListener {
        override fun onBindItem(itemView: View, item: Any, position: Int, adapter: ItemAdapter) {
            val service = item as Service
            // A null name or description is shown as empty text.
            itemView.findViewById<TextView>(R.id.text).text = service.name ?: ""
            itemView.findViewById<TextView>(R.id.text2).text = service.shortDescription ?: ""
        }

        override fun onItemClicked(itemView: View, item: Any, position: Int, adapter: ItemAdapter) {
            // Hands the service to the view model, which publishes its entries and a details
            // event; the kind 28 observer opens the details.
            viewModel.selectService(item as Service)
        }
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
