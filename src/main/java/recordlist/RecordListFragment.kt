// Written from its caller (ObserverDispatcher kind 18): the reserves of a service pack
// (FragmentType.ReserveList, argument "reservesData" as JSON).
package recordlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.base.BaseFragment
import app.model.PackageReserve
import app.models.time.ItemAdapter
import app.observers.ObserverDispatcher
import com.google.gson.reflect.TypeToken
import com.nfg.wpushkinsky.R
import databinding.RecordListBinding
import hammer.system.onsport.network.gson

/** Lists the reserves handed in "reservesData": quantity and debt of each. */
class RecordListFragment : BaseFragment() {

    /**
     * Set in onCreateView; because it is lateinit, reading it earlier throws.
     */
    lateinit var binding: RecordListBinding

    /**
     * Starts empty; each row inflates item_two_text and is filled by ReserveBinder.
     */
    @JvmField val adapter = ItemAdapter(ArrayList<PackageReserve>(), R.layout.item_two_text, ReserveBinder())

    /** The reserves read from the arguments; ObserverDispatcher kind 18 shows them. */
    @JvmField val reserves = MutableLiveData<ArrayList<PackageReserve>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecordListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter field outlives every view, so the list's adapter is cleared before the view
        // is torn down.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the value is set, so dispatcher kind 18 receives the
        // parsed list once the view's lifecycle is started.
        reserves.observe(viewLifecycleOwner, ObserverDispatcher(18, this))
        // A missing argument yields null, and malformed JSON makes Gson throw here. The anonymous
        // TypeToken keeps the generic element type, so Gson builds PackageReserve objects rather
        // than maps.
        reserves.value = arguments?.getString("reservesData")?.let {
            gson.fromJson<ArrayList<PackageReserve>>(it, object : TypeToken<ArrayList<PackageReserve>>() {}.type)
        }
    }

    class ReserveBinder : ItemAdapter.ItemViewListener {
        override fun onBindItem(itemView: View, item: Any, position: Int, adapter: ItemAdapter) {
            val reserve = item as PackageReserve
            // A null quantity or debt is shown as empty text rather than as "null".
            itemView.findViewById<TextView>(R.id.text).text = reserve.quantity?.toString() ?: ""
            itemView.findViewById<TextView>(R.id.text2).text = reserve.debt ?: ""
        }
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
