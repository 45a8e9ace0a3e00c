/*
 * Shows the employees of one chosen gym in a single-column list that can be searched by name. The
 * gym comes, in order of preference, from a JSON fragment argument, from the gym saved in the
 * cache, or from a gym-picker result. If none is found, the view model's emptyState is raised
 * instead. Every source sets gymData on EmployeesListViewModel before calling loadEmployees,
 * because that call does nothing without a gym. Tapping an employee publishes selectedEmployee.
 * Search submits, filter changes and the picker result each change which employees are shown or
 * loaded.
 */
package app.employee3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import app.base.ClearableView
import app.binding.EmployeeListBinding
import app.clicks.ClickDispatcher
import app.model.Employee
import app.model.Gym
import app.model.SimpleData
import app.model.Tag
import app.models.time.CacheFileName
import app.models.time.IntentExtras
import app.models.time.ItemAdapter
import fenvetro.AppViewModelFactory
import com.bumptech.glide.Glide
import com.nfg.wpushkinsky.R
import filters.FilterListener
import hammer.system.onsport.network.gson
import hammer.system.onsport.widgets.TagView
import ui.constructor.QuantityClickListener

class EmployeesListFragment : BaseFragment(), FilterListener, ClearableView {
    lateinit var binding: EmployeeListBinding

    lateinit var viewModel11: EmployeesListViewModel

    /**
     * onActivityResult acts only on OK results that carry this request code; results with any
     * other code are ignored.
     */
    @JvmField val employeePickRequestCode = 1098

    /**
     * Filtering happens only on submit. It runs over the view model's full employeeItems list, not
     * the adapter's current rows, so each search starts from every loaded employee.
     */
    private val searchListener = object: SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            query?.let {
                viewModel11.employeeItems.value?.let { items ->
                    employeeAdapter.setItems(items.filter { it.getReversedFullName().contains(query, true) }.toCollection(
                        ArrayList()
                    ))
                }
            }
            return true
        }

        // Typing is consumed without filtering, so clearing the text does not by itself restore
        // the full list.
        override fun onQueryTextChange(newText: String?) = true
    }

    /**
     * A field rather than a view-scoped object, so it outlives each view; onDestroyView detaches
     * it from the RecyclerView for that reason.
     */
    @JvmField val employeeAdapter = ItemAdapter(arrayListOf<Employee>(), R.layout.item_employee, object: ItemAdapter.ItemViewListener {
        override fun onBindItem(itemView: View, itemData: Any?, position: Int, sender: ItemAdapter) {
            val employee = itemData as Employee
            // Glide is scoped to the ImageView itself, so the load is tied to that view's
            // lifecycle.
            Glide.with(itemView.findViewById<ImageView>(R.id.imgPhoto))
                .load(employee.photo)
                .into(itemView.findViewById<ImageView>(R.id.imgPhoto))
            // Puts the first and last names on separate lines; the newline is preceded by a space.
            itemView.findViewById<TextView>(R.id.tvName).text = employee.firstName + " \n" + employee.lastName

            itemView.findViewById<TextView>(R.id.tvName).setOnClickListener(QuantityClickListener(this, itemView, itemData, position, sender, 2))
        }

        override fun onItemClicked(itemView: View, itemData: Any?, position: Int, sender: ItemAdapter) {
            val employee = itemData as Employee
            // Selection goes only through LiveData; the selectedEmployee observer registered in
            // onCreateView reacts to it.
            viewModel11.selectedEmployee.setValue(employee)
        }
    })


    init {
        title = "EmployeesListFragment"
    }

    private val tagAdapter = ItemAdapter(arrayListOf<Tag>(), R.layout.item_tag, object: ItemAdapter.ItemViewListener {
        override fun onBindItem(itemView: View, itemData: Any?, position: Int, sender: ItemAdapter) {
            val tag = itemData as Tag
            (itemView as TagView).isSelected = tag.isEnabled
            itemView.bind(tag.tag, null)
        }

        override fun onItemClicked(itemView: View, itemData: Any?, position: Int, sender: ItemAdapter) {
            val tag = itemData as Tag
            // The Tag object is changed in place, and notifyDataSetChanged redraws every row
            // because the changed position is not reported.
            tag.isEnabled = !tag.isEnabled
            sender.notifyDataSetChanged()
        }
    })

    override fun onFiltersChanged(tags: ArrayList<Tag>) {
        // Every tag is passed; the view model itself keeps only the enabled ones.
        viewModel11.loadEmployees(tags)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                employeePickRequestCode -> {
                    val result = IntentExtras.getSelectedGyms(data)
                    // isNullOrEmpty covers both a missing extra and an empty selection; only the
                    // first gym is used.
                    if (!result.isNullOrEmpty()) {
                        val gym = result[0]
                        val gymSummary = gym.toSummary()

                        // gymData must be set before loadEmployees, which returns without a
                        // request while gymData is null.
                        viewModel11.gymData.value = gymSummary
                        viewModel11.loadEmployees(arrayListOf())

                        val storageHelper = Gym.storage
                        // Saving the gym lets a later onCreateView without a gym argument restore
                        // it from the cache.
                        Gym.GymStorage.saveGym(requireContext(), gymSummary, CacheFileName.EmployeeListGym)
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.employee_list_menu, menu)
        activity?.setTitle(R.string.employee_list_navigation_bar_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_employees_list, container, false)
        binding.setLifecycleOwner(this)

        viewModel11 = ViewModelProvider(this, AppViewModelFactory(requireNotNull(activity).application, 12)).get(EmployeesListViewModel::class.java)
        binding.setViewModel(viewModel11)

        bindViewModel(viewModel11)

        // The back button is visible only when the argument is exactly true; no arguments or a
        // missing key hide it.
        binding.ivBack.visibility = if (arguments?.getBoolean("showBackBtn", false) == true) View.VISIBLE else View.GONE
        binding.ivBack.setOnClickListener(ClickDispatcher(17, this))

        // A gym passed as an argument wins; the saved gym is the fallback. loading4 is cleared
        // only on this path and otherwise keeps its initial true.
        arguments?.getString("gymJsonData")?.let {
            // 1. try to get gym from arguments
            val gymJsonString = gson.fromJson(it, SimpleData::class.java)
            viewModel11.gymData.setValue(gymJsonString)

            viewModel11.loadEmployees(arrayListOf())
            viewModel11.loading4.setValue(false)
        } ?: run {
            // 2. try to get the saved gym
            val storageHelper = Gym.storage
            Gym.GymStorage.readGym(requireContext(), CacheFileName.EmployeeListGym)?.let {
                viewModel11.gymData.setValue(it)
                viewModel11.loadEmployees(arrayListOf())
            } ?: run {
                // no gym yet: show the empty state
                viewModel11.emptyState.setValue(true)
            }
        }

        // These observers are added after the loads above; LiveData still delivers the latest
        // value once the view lifecycle becomes active.
        viewModel11.filterItems.observe(viewLifecycleOwner, GymPickerObserver(this, 0))

        // A span count of 1 gives a single column.
        val layoutManager = GridLayoutManager(requireContext(), 1)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = employeeAdapter
        viewModel11.employeeItems.observe(viewLifecycleOwner, EmployeeObserver(this, 0))
        viewModel11.emptyState.observe(viewLifecycleOwner, GymPickerObserver(this, 1))

        viewModel11.selectedEmployee.observe(viewLifecycleOwner, EmployeeObserver(this, 1))

        // The search item is looked up in the toolbar's own menu, not the one inflated in
        // onCreateOptionsMenu, so that toolbar menu must contain R.id.search with a SearchView
        // action view.
        val searchView = binding.toolbar.menu.findItem(R.id.search).actionView as SearchView
        searchView.setOnQueryTextListener(searchListener)
        return binding.getRoot()
    }

    override fun onDestroyView() {
        // Detaching the adapter, which lives as long as the fragment, stops it from staying
        // attached to the destroyed RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    companion object {
        const val zero: Int = 0
    }
}
