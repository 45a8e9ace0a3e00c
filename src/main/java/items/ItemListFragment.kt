package items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.models.time.ItemAdapter

/**
 * A plain list screen: one text row per item. The screen's own code is not in the tree; this
 * holds what app.base.ObserverDispatcher (kind 1), app.observers.ObserverDispatcher (kind 6) and
 * booking.BookingScreenObserver (kind 2) hand their items to.
 */
class ItemListFragment : Fragment() {

    /** Rows of the list; ObserverDispatcher kind 1 replaces them with each non-empty list. */
    val adapter = ItemAdapter(ArrayList<Any>(), android.R.layout.simple_list_item_1, TextRowBinder())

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

    /** Shows each item's text in the row's text1. */
    class TextRowBinder : ItemAdapter.ItemViewListener {
        override fun onBindItem(itemView: View, item: Any?, position: Int, adapter: ItemAdapter) {
            itemView.findViewById<TextView>(android.R.id.text1).text = item?.toString()
        }
    }

    companion object {
        /** Read by the observers that fill this list; it selects nothing. */
        const val CLASS_INIT = 0
    }
}
