package productlist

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
 * The list of products: one text row per product. The screen's own code is not in the tree; this
 * holds what app.base.ObserverDispatcher (kind 2) hands the products to.
 */
class ProductListFragment : Fragment() {

    /** Rows of the list; ObserverDispatcher kind 2 replaces them with each non-empty list. */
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
