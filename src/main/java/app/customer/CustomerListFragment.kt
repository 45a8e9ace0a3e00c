/*
 * Lists membership customers that are passed in as JSON. onCreateView parses the customersData
 * argument into a list, builds CustomerListViewModel through a factory holding that list, and
 * binds it for error dialogs. The customers LiveData of the view model feeds customerAdapter,
 * whose listener turns each item into an ActionCard with a main or additional title. The adapter
 * outlives the view and is detached in onDestroyView.
 */
package app.customer

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding.CustomerListBinding
import app.model.MembershipCustomer
import app.models.time.ItemAdapter
import androidx.lifecycle.Observer
import com.google.gson.reflect.TypeToken
import com.nfg.wpushkinsky.R
import hammer.system.onsport.network.gson
import hammer.system.onsport.widgets.ActionCard

class CustomerListFragment : BaseFragment() {

    private val customerItems = arrayListOf<MembershipCustomer>()

    @JvmField val customerAdapter: ItemAdapter = ItemAdapter(customerItems, R.layout.item_membership_customer, object: ItemAdapter.ItemViewListener {

        override fun onBindItem(view: View, itemAny: Any, position: Int, adapter: ItemAdapter) {
            // These casts assume the adapter holds only MembershipCustomer items in ActionCard
            // views. Anything else throws ClassCastException.
            val item = itemAny as MembershipCustomer
            val card = view as ActionCard

            if (item.isMain()) {
                card.titleText = getString(R.string.customer_list_main)
                card.description.setTypeface(null, Typeface.BOLD)
            } else {
                card.titleText = getString(R.string.customer_list_additional)
                card.description.setTypeface(null, Typeface.NORMAL)
            }

            card.descriptionText = item.name
        }

    })

    /**
     * Subclassing TypeToken keeps the generic ArrayList<MembershipCustomer> type at runtime, which
     * Gson needs to build typed list elements.
     */
    class CustomerListTypeToken : TypeToken<ArrayList<MembershipCustomer>>()

    lateinit var binding: CustomerListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)

        binding = CustomerListBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = this

        // Without arguments or the customersData key, nothing is set up: the list stays empty and
        // viewModel stays uninitialized, so reading it throws.
        arguments?.let { args ->
            args.getString("customersData")?.let { json ->
                val customers = gson.fromJson<ArrayList<MembershipCustomer>>(json, CustomerListTypeToken().type)

                val viewModelFactory = ViewModelFactory(requireNotNull(activity).application, customers)
                // The view model is scoped to this fragment. The factory is used only when no
                // instance exists yet, so a kept view model keeps the customers it was built with.
                viewModel = ViewModelProvider(this, viewModelFactory).get(CustomerListViewModel::class.java)

                binding.executePendingBindings()

                bindViewModel(viewModel)

                val layoutManager = LinearLayoutManager(requireContext())

                binding.recyclerView.layoutManager = layoutManager

                binding.recyclerView.adapter = customerAdapter

                viewModel.customers.observe(viewLifecycleOwner, Observer {
                    customerAdapter.setItems(it)
                })
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The RecyclerView and the adapter reference each other. Detaching lets the destroyed view
        // be released while the adapter field lives on.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    lateinit var viewModel: CustomerListViewModel


    companion object {
        /** Read by ObserverDispatcher kind 13. */
        const val CLASS_INIT = 0
    }
}
