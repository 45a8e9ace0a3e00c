/*
 * Builds the balance transaction history screen from a data-bound layout and a
 * BalanceHistoryViewModel created through a factory and scoped to this fragment. A HistoryAdapter
 * fills a RecyclerView, and an InfiniteScrollListener shares that RecyclerView's
 * LinearLayoutManager. The view model's transactions, summary and showEmpty LiveData are observed
 * with the view lifecycle owner. Item clicks, the button and swipe-to-refresh go to dispatcher
 * objects that each receive this fragment. The view model starts loading in its own init, so
 * observers attached later still receive the latest value LiveData already holds.
 */
package app.balance2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.base.ObserverDispatcher
import app.callbacks.MultiCallback
import app.clicks.ClickDispatcher
import app.observers.ViewModelFactory
import com.nfg.wpushkinsky.R

class BalanceHistoryFragment : BaseFragment() {

    lateinit var binding: app.binding.FragmentHistoryBinding

    lateinit var viewModel: BalanceHistoryViewModel

    lateinit var adapter: HistoryAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without this flag onCreateOptionsMenu is never called, and the activity title would not
        // be set.
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_balance_operation_history, container, false)
        // Binding expressions that read LiveData only update while the binding has a lifecycle
        // owner.
        binding.setLifecycleOwner(this)

        // With this fragment as the owner, ViewModelProvider returns the same instance while the
        // fragment's store lives, so the load triggered in the view model's init runs once per
        // scope rather than once per view.
        viewModel = ViewModelProvider(this, ViewModelFactory(requireNotNull(activity).application, 1)).get(BalanceHistoryViewModel::class.java)
        binding.setViewModel(viewModel)

        bindViewModel(viewModel)

        adapter = HistoryAdapter()
        adapter.onItemClick = ItemClickHandler(this)

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // The listener must get the same layout manager that is attached to the RecyclerView just
        // above.
        val scrollListener = InfiniteScrollListener(layoutManager, this)
        binding.recyclerView.addOnScrollListener(scrollListener)

        // viewLifecycleOwner, not the fragment, is used so observers are removed when the view is
        // destroyed and are not doubled when the view is recreated.
        viewModel.transactions.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        viewModel.showEmpty.observe(viewLifecycleOwner, ObserverDispatcher(3, this))

        binding.button.setOnClickListener(ClickDispatcher(6, this))
        viewModel.summary.observe(viewLifecycleOwner, FragmentObserver(this, 0))

        binding.swipeRefresh.setOnRefreshListener(MultiCallback(16, this))
        return binding.getRoot()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // No menu resource is inflated here; the override is used only to set the activity title.
        activity?.setTitle(R.string.transactions_navigation_bar_title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val zero: Int = 0
    }
}
