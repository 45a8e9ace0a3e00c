package paymentinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.models.time.ItemAdapter
import items.ItemListFragment

/**
 * The payment details list. The screen's own code is not in the tree; app.base.ObserverDispatcher
 * (kind 24) redraws [adapter] whenever a models.PaymentInfo arrives.
 */
class PaymentInfoFragment : Fragment() {

    /** The rows shown; redrawn on every payment info update. */
    val adapter = ItemAdapter(ArrayList<Any>(), android.R.layout.simple_list_item_1, ItemListFragment.TextRowBinder())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        return list
    }

    override fun onDestroyView() {
        (requireView() as RecyclerView).adapter = null
        super.onDestroyView()
    }
}
