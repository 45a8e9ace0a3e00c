/*
 * Shows the chains from ChainViewModel in a bare RecyclerView that is the fragment's whole view.
 * The chains LiveData feeds the adapter, and a row tap calls registerDevice. When chainsSaved
 * turns true, the fragment pops itself off the back stack.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.chains.ChainViewModel
import app.model.Chain
import app.models.time.ItemAdapter
import app.observers.ViewModelFactory
import com.nfg.wpushkinsky.R

/**
 * The chain list shown from the gym search title: picking a chain registers the device with it
 * (which stores it as the current chain, as the chain picker does) and goes back.
 */
class ChainsFragment : BaseFragment() {

    lateinit var viewModel: ChainViewModel

    /**
     * Built once per fragment, it outlives each view and is set on the new RecyclerView in
     * onCreateView.
     */
    val adapter = ItemAdapter(arrayListOf<Chain>(), R.layout.item_simple_data_picker, object : ItemAdapter.ItemViewListener {
        override fun onBindItem(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
            val chain = item as Chain
            // Only the first row gets a top separator.
            view.findViewById<View>(R.id.separatorTop).visibility = if (position == 0) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.title).text = chain.name
            // The current chain is marked with the check.
            view.findViewById<ImageView>(R.id.imgSelected).visibility = if (chain.active) View.VISIBLE else View.GONE
        }

        override fun onItemClicked(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
            // The outcome arrives later through chainsSaved, not here.
            viewModel.registerDevice(item as Chain)
        }
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment through ViewModelFactory type 4, so it survives view recreation.
        viewModel = ViewModelProvider(this, ViewModelFactory(requireActivity().application, 4))[ChainViewModel::class.java]
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        list.setBackgroundResource(R.color.white)
        return list
    }

    /**
     * requireView() is the RecyclerView made in onCreateView; dropping its adapter keeps the
     * long-lived adapter from referencing it.
     */
    override fun onDestroyView() {
        (requireView() as RecyclerView).adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here, after onCreateView has set viewModel.
        handleLoadingAndErrors(viewModel)
        // A null emission is ignored and the previous rows stay.
        viewModel.chains.observe(viewLifecycleOwner, Observer { chains ->
            if (chains != null) adapter.setItems(chains)
        })
        // Only true pops; false or null keeps the list open.
        viewModel.chainsSaved.observe(viewLifecycleOwner, Observer { saved ->
            if (saved == true) parentFragmentManager.popBackStack()
        })
    }
}
