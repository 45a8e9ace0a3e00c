/*
 * Shows a list of membership gyms passed in as JSON through the fragment arguments. onCreateView
 * parses that list, builds GymListViewModel through a factory, attaches the RecyclerView to the
 * adapter field and registers two observers. A row click writes the chosen gym into the view
 * model's selectedGym, which is the LiveData the second observer watches. The adapter and the view
 * cache are fields that live as long as the fragment, and onDestroyView detaches the adapter and
 * empties the cache.
 */
package app.gym.list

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
import app.binding.FragmentGymSimpleListBinding
import app.family.ViewModelFactory
import app.model.MembershipGym
import app.models.time.ItemAdapter
import app.observers.TargetObserver
import com.google.gson.reflect.TypeToken
import com.nfg.wpushkinsky.R
import hammer.system.onsport.network.gson
import hammer.system.onsport.widgets.ActionCard

class GymListFragment : BaseFragment() {

    lateinit var binding: FragmentGymSimpleListBinding
    lateinit var viewModel: GymListViewModel

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.gym_list_tab_bar_title)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Needed so the fragment takes part in menu creation and onCreateOptionsMenu runs, which
        // is where the activity title gets set.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gym_simple_list, container, false)
        binding.lifecycleOwner = this
        // Everything that needs the view model sits inside this block, so without a gymsSimpleData
        // argument the view is returned with no adapter, no view model and no observers.
        arguments?.getString("gymsSimpleData")?.let {
            // The anonymous TypeToken keeps the full ArrayList<MembershipGym> type at runtime, so
            // Gson builds MembershipGym elements rather than generic maps.
            val gymList: ArrayList<MembershipGym> = gson.fromJson(it, object : TypeToken<ArrayList<MembershipGym>>() {}.type)
            val factory = ViewModelFactory(requireNotNull(activity).application, gymList, 1)
            viewModel = ViewModelProvider(this, factory).get(GymListViewModel::class.java)
            binding.executePendingBindings()
            bindViewModel(viewModel)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = adapter

            // Both observers are tied to viewLifecycleOwner, so they stop with the view and are
            // registered afresh on the next onCreateView instead of piling up.
            viewModel.gyms.observe(viewLifecycleOwner, TargetObserver(21, this))
            viewModel.selectedGym.observe(viewLifecycleOwner, ObserverDispatcher(19, this))
        }
        return binding.root
    }
    override fun onDestroyView() {
        // Dropping the adapter before the view is torn down unhooks this fragment-lifetime adapter
        // from a RecyclerView that is being destroyed.
        binding.recyclerView.adapter = null
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Created with the fragment and starting empty; rows come from item_action_card and must be
     * ActionCard views, and every item must be a MembershipGym, or the casts below throw.
     */
    val adapter = ItemAdapter(ArrayList<MembershipGym>(), R.layout.item_action_card, object : ItemAdapter.ItemViewListener {
        override fun onBindItem(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
            val gym = item as MembershipGym
            // Main gyms get the main-access subtitle, and every other gym gets the additional one.
            val titleId = if (gym.main) R.string.gym_access_list_main else R.string.gym_access_list_additional
            (view as ActionCard).apply {
                ActionCard.bind(this, gym.name, getString(titleId))
                topSeparator.visibility = View.GONE
            }
        }
        // Setting selectedGym here is what reaches the selectedGym observer registered in
        // onCreateView.
        override fun onItemClicked(view: View, item: Any?, position: Int, adapter: ItemAdapter) = viewModel.selectedGym.setValue(item as MembershipGym)
    })

    override fun clearViewCache() {
        _viewCache.clear()
    }
    private val _viewCache = LinkedHashMap<Any, Any>()
    companion object {
        const val requestCode = 0
    }

}
