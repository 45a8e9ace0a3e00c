/*
 * Fills one row of the chain details list from an AboutChainDescription and ignores clicks.
 */
package app.observers

import app.models.time.ItemAdapter
import android.view.View
import android.widget.TextView
import com.nfg.wpushkinsky.R

class ChainDescriptionBinder : ItemAdapter.ItemViewListener {

    override fun onItemClicked(view: View, data: Any?, position: Int, adapter: ItemAdapter) {

    }

    override fun onBindItem(view: View, data: Any?, position: Int, adapter: ItemAdapter) {
        // Any other item type makes this cast throw ClassCastException.
        val item = data as AboutChainDetailsFragment.AboutChainDescription
        view.findViewById<TextView>(R.id.tvName).text = item.title
        view.findViewById<TextView>(R.id.tvDescription).text = item.description
        // A null count becomes the text "null", but the next line hides the view; count 3 shows
        // "3".
        view.findViewById<TextView>(R.id.tvCount).text = item.count.toString()
        view.findViewById<TextView>(R.id.tvCount).visibility = if (item.count == null) View.GONE else View.VISIBLE
    }
}
