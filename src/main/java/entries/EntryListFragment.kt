// Written from its caller (ObserverDispatcher kind 16): the services of a service pack
// (FragmentType.ServicePackEntries, argument "servicesData" as JSON).
package entries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.base.BaseFragment
import app.model.PackageService
import app.models.time.ItemAdapter
import app.observers.ObserverDispatcher
import com.google.gson.reflect.TypeToken
import com.nfg.wpushkinsky.R
import databinding.RecordListBinding
import hammer.system.onsport.network.gson

/** Lists the services handed in "servicesData": the name and the quantity of each. */
class EntryListFragment : BaseFragment() {

    lateinit var binding: RecordListBinding

    /** The adapter of the list; ObserverDispatcher kind 16 puts the services into it. */
    @JvmField val cache = ItemAdapter(ArrayList<PackageService>(), R.layout.item_two_text, EntryBinder())

    @JvmField val services = MutableLiveData<ArrayList<PackageService>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecordListBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        binding.recyclerView.adapter = cache
        return binding.root
    }

    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        services.observe(viewLifecycleOwner, ObserverDispatcher(16, this))
        // A missing or unreadable argument shows an empty list.
        services.value = arguments?.getString("servicesData")?.let {
            gson.fromJson<ArrayList<PackageService>>(it, object : TypeToken<ArrayList<PackageService>>() {}.type)
        } ?: ArrayList()
    }

    class EntryBinder : ItemAdapter.ItemViewListener {
        override fun onBindItem(itemView: View, item: Any, position: Int, adapter: ItemAdapter) {
            val service = item as PackageService
            itemView.findViewById<TextView>(R.id.text).text = service.name ?: ""
            itemView.findViewById<TextView>(R.id.text2).text = service.quantity?.toString() ?: ""
        }
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
