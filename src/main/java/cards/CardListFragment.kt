// Written from its caller (ObserverDispatcher kind 21): the bank cards bound to the account
// (FragmentType.PaymentCardList).
package cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.model.PaymentCard
import app.models.time.ItemAdapter
import app.observers.ObserverDispatcher
import com.nfg.wpushkinsky.R
import databinding.RecordListBinding

/** Lists the bound cards by name. */
class CardListFragment : BaseFragment() {

    lateinit var viewModel: CardListViewModel
    lateinit var binding: RecordListBinding

    @JvmField val adapter = ItemAdapter(ArrayList<PaymentCard>(), R.layout.item_two_text, CardBinder())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecordListBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(CardListViewModel::class.java)
        bindViewModel(viewModel)
        viewModel.cards.observe(viewLifecycleOwner, ObserverDispatcher(21, this))
        viewModel.loadCards()
    }

    class CardBinder : ItemAdapter.ItemViewListener {
        override fun onBindItem(itemView: View, item: Any, position: Int, adapter: ItemAdapter) {
            val card = item as PaymentCard
            itemView.findViewById<TextView>(R.id.text).text = card.name ?: ""
            itemView.findViewById<TextView>(R.id.text2).text = ""
        }
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
