// Written from its caller (ObserverDispatcher kind 24): the history of a membership
// (FragmentType.MembershipHistory, argument "membershipUid").
package history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.model.MembershipHistory
import app.models.time.ItemAdapter
import app.observers.ObserverDispatcher
import com.nfg.wpushkinsky.R
import databinding.RecordListBinding
import listing.ListViewModel

/** Lists the membership's history entries, newest first: the operation and its description. */
class HistoryFragment : BaseFragment() {

    lateinit var viewModel: ListViewModel
    lateinit var binding: RecordListBinding

    /**
     * Starts with an empty list; rows arrive through viewModel.items and the kind-24 observer
     * attached in onViewCreated.
     */
    @JvmField val adapter = ItemAdapter(ArrayList<MembershipHistory>(), R.layout.item_two_text, HistoryBinder())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecordListBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is a field that outlives the view, so it is detached here and does not keep
        // the destroyed RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model is returned when the view is recreated.
        viewModel = ViewModelProvider(this).get(ListViewModel::class.java)
        bindViewModel(viewModel)
        // Tied to viewLifecycleOwner, so updates stop once the view and its binding are gone.
        viewModel.items.observe(viewLifecycleOwner, ObserverDispatcher(24, this))
        // A missing argument passes null as the uid.
        viewModel.loadHistory(arguments?.getString("membershipUid"))
    }

    class HistoryBinder : ItemAdapter.ItemViewListener {
        override fun onBindItem(itemView: View, item: Any, position: Int, adapter: ItemAdapter) {
            // Any item that is not a MembershipHistory throws ClassCastException here.
            val entry = item as MembershipHistory
            // A null field shows as empty text, which also clears text left over from a recycled
            // row.
            itemView.findViewById<TextView>(R.id.text).text = entry.operation ?: ""
            itemView.findViewById<TextView>(R.id.text2).text = entry.description ?: ""
        }
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
