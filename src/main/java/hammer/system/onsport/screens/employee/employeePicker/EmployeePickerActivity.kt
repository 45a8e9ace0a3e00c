/*
 * Lists a gym's employees in one column, lets the user narrow the list by search text and tag
 * filters, and returns the chosen employee to the caller. onCreate reads the gym as Gym JSON, plus
 * a service uid and a date string, from the intent and builds EmployeeListViewModel through its
 * factory. The view model exists only when the gymUid extra is present. Search submissions and
 * filter changes both write into the view model and then call applyFilters. Results arrive through
 * the observed filteredEmployees and bookingSlots LiveData.
 */
package hammer.system.onsport.screens.employee.employeePicker

import app.models.time.ItemAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseToolbarActivity
import app.base.EventObserver
import app.clicks.ClickDispatcher
import com.bumptech.glide.Glide
import com.nfg.wpushkinsky.R
import databinding.EmployeePickerBinding
import app.employee2.EmployeeListViewModel
import app.employee2.EmployeeListViewModelFactory
import app.employee2.EmployeePickerObserver
import filters.FilterListener
import hammer.system.onsport.network.getGson
import app.items.ClickHandler
import app.model.Employee
import app.model.Gym
import app.model.Tag
import util.PriceFormatter

class EmployeePickerActivity : BaseToolbarActivity(), FilterListener {
    lateinit var viewModel: EmployeeListViewModel
    lateinit var binding: EmployeePickerBinding

    /**
     * The selected tags replace viewModel.bookingSlots before re-filtering. This must not run
     * before onCreate has built viewModel, or the lateinit access throws.
     */
    override fun onFiltersChanged(filter: ArrayList<Tag>) {
        viewModel.bookingSlots.setValue(filter)
        viewModel.applyFilters()
    }

    /**
     * Only a submitted query filters the list. Each keystroke returns true and does nothing else.
     */
    val searchListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            (query?.let {
                // Queries shorter than two characters return early and leave searchQuery
                // unchanged, so "a" is ignored and "ab" is applied. A null query skips the block.
                if (it.length < 2) return true
                else viewModel.searchQuery = it
                viewModel.applyFilters()
            })
            return true
        }
        override fun onQueryTextChange(text: String?): Boolean = true
    }

    /**
     * The list starts empty. Each item is cast to Employee in onBindItem, so any other data type
     * fails the cast.
     */
    @JvmField val employeeAdapter = ItemAdapter(
        mutableListOf<Any>(),
        R.layout.item_employee,
        object : ItemAdapter.ItemViewListener {
            override fun onBindItem(view: View, data: Any?, pos: Int, adapter: ItemAdapter) {
                data as Employee
                Glide.with(view.findViewById<ImageView>(R.id.imgPhoto))
                    .load(data.photo).into(view.findViewById<ImageView>(R.id.imgPhoto))
                // First and last name go on separate lines. The name view gets its own click
                // handler, separate from the row's onItemClicked.
                view.findViewById<TextView>(R.id.tvName).also { it.text = "${data.firstName} \n${data.lastName}" }
                view.findViewById<TextView>(R.id.tvName).setOnClickListener(
                    ClickHandler(4, this@EmployeePickerActivity, data)
                )
            }

            // The tapped Employee is serialized into the "selectedEmployee" extra, returned with
            // RESULT_OK, and the picker closes.
            override fun onItemClicked(view: View, data: Any?, pos: Int, adapter: ItemAdapter) {
                val intent = Intent().apply {
                    putExtra("selectedEmployee", PriceFormatter.serialize(data as Employee))
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_employee_picker)
        binding.lifecycleOwner = this

        val clickDispatcher = ClickDispatcher(16,this)
        binding.button.setOnClickListener(clickDispatcher)
        // Without gymUid, the view model, list adapter, observers and search listener are never
        // set up. The extra is parsed as Gym JSON and only its uid is kept.
        intent?.getStringExtra("gymUid")?.let { json ->
            val gymUId = getGson().fromJson(json, Gym::class.java).uid
            intent?.getStringExtra("serviceUid").let { serviceUid ->
                intent?.getStringExtra("dateString").let { dateString ->
                    val factory = EmployeeListViewModelFactory(application, gymUId, serviceUid, dateString)
                    viewModel = ViewModelProvider(this, factory)[EmployeeListViewModel::class.java]
                    binding.viewModel = viewModel
                    bindViewModel(viewModel)

                    // A span count of 1 places one employee per row.
                    binding.recyclerView.layoutManager = GridLayoutManager(this, 1)
                    binding.recyclerView.adapter = employeeAdapter
                    viewModel.filteredEmployees.observe(
                        this, EmployeePickerObserver(this, 0)
                    )
                    // The raw gym JSON is handed to the error observer together with the activity.
                    viewModel.errorMessage.observe(
                        this, EventObserver(1, json, this)
                    )
                    viewModel.bookingSlots.observe(
                        this, EmployeePickerObserver(this, 1)
                    )
                    (binding.toolbar.menu.findItem(R.id.search).actionView as SearchView).setOnQueryTextListener(
                        searchListener
                    )
                }
            }
        }
    }

    companion object {
        const val NO_RESULT = 0
    }
}
