/*
 * Lists customers related to the account and lets the user switch to one of them. onCreateView
 * builds the view model through ViewModelFactory, binds it, registers LiveData observers that
 * dispatch back to this fragment, then queues a RelatedCustomersProfile request whose response
 * type comes from CustomerListToken and whose result goes to MultiCallback with the view model.
 * Tapping a customer other than the current one sets loading and queues a ChangeUserInToken
 * request with that uid; tapping the current one just navigates back. Errors from both requests go
 * to the view model's errorCallback.
 */
package app.zalvetix

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.base.FragmentObserver
import app.binding.ChangeUserBinding
import app.callbacks.MultiCallback
import app.clicks.ClickDispatcher
import app.dispatch2.CallbackDispatcher
import app.model.AddUserToTokenRequest
import app.model.RelatedCustomer
import app.model.UserToken
import app.models.time.ItemAdapter
import app.observers.ObserverDispatcher
import app.observers.ViewModelFactory
import com.nfg.wpushkinsky.R
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class ChangeUserFragment : BaseFragment() {
    lateinit var viewModel: CardsViewModel
    private val cache = mutableMapOf<Any, Any?>()
    lateinit var binding: ChangeUserBinding
    /**
     * A row counts as the current user when its uid equals this string.
     */
    @JvmField val currentUserKey = "NOW_USER_UID"

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.switch_account_navigation_bar_title)
    }

    companion object {
        const val NO_OPTION = 0
    }

    /**
     * Held on the fragment, so it outlives the view; rows must be RelatedCustomer.
     */
    @JvmField val adapter: ItemAdapter = ItemAdapter(arrayListOf<RelatedCustomer>(), R.layout.item_family_account_picker,
        object : ItemAdapter.ItemViewListener {
            override fun onBindItem(item: View, data: Any?, position: Int, adapter: ItemAdapter) {
                val customer = data as RelatedCustomer
                // Only the last row hides its divider: with 3 items, position 2 has none and
                // positions 0 and 1 show it.
                if (position == adapter.items.size - 1) {
                    item.findViewById<View>(R.id.divider).visibility = View.GONE
                } else {
                    item.findViewById<View>(R.id.divider).visibility = View.VISIBLE
                }
                // The current row shows the selected label and check mark in place of the relation
                // type.
                if (customer.uid == currentUserKey) {
                    item.findViewById<TextView>(R.id.tvName).text = customer.name
                    item.findViewById<TextView>(R.id.tvUid).text = getString(R.string.selected_user)
                    item.findViewById<ImageView>(R.id.ivSelected).visibility = View.VISIBLE
                } else {
                    // Both branches set the check mark, since a recycled row may still carry the
                    // other branch's state.
                    item.findViewById<ImageView>(R.id.ivSelected).visibility = View.GONE
                    item.findViewById<TextView>(R.id.tvName).text = customer.name
                    item.findViewById<TextView>(R.id.tvUid).text = customer.relateType
                }
            }

            override fun onItemClicked(item: View, data: Any?, position: Int, adapter: ItemAdapter) {
                val customer = (data as RelatedCustomer)
                val uid = customer.uid
                // A customer with a null uid ignores the click.
                if (uid != null) {
                    if (customer.uid != currentUserKey) {
                        // Loading is raised before the request is queued, so the bound view
                        // reflects it at once.
                        viewModel.loading.set(true)
                        val body = AddUserToTokenRequest(uid)
                        val call = ApiRequest(
                            viewModel.getApplication<Application>(), RequestType.ChangeUserInToken,
                            UserToken::class.java, body, CallbackDispatcher(29, viewModel), viewModel.errorCallback
                        )
                        // The response is routed through CallbackDispatcher to the view model;
                        // failures go to errorCallback.
                        App.requestQueue.add(call)
                    } else {
                        // Picking the already current user sends no request and just goes back.
                        activity?.onBackPressed()
                    }

                }
            }
        })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        binding = ChangeUserBinding.inflate(inflater, container, false)
        // requireNotNull throws IllegalArgumentException if the fragment has no activity.
        viewModel = ViewModelProvider(this, ViewModelFactory(
            requireNotNull(activity).application, 5)
        ).get(CardsViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        bindViewModel(viewModel)
        binding.actionButton.setOnClickListener(ClickDispatcher(13, this))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = this.adapter

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not add duplicates.
        viewModel.cardsLiveData.observe(viewLifecycleOwner, ObserverDispatcher(8, this))
        viewModel.loadingLiveData.observe(viewLifecycleOwner, FragmentObserver(11, this))


        // token.type carries ArrayList<RelatedCustomer> into ApiRequest as the response type.
        val token = CustomerListToken()
        viewModel.loading.set(true)
        val call = ApiRequest(viewModel.getApplication<Application>(), RequestType.RelatedCustomersProfile, token.type,
            null, MultiCallback(24, viewModel), viewModel.errorCallback)
        App.requestQueue.add(call)
        return binding.root
    }

    override fun onDestroyView() {
        // Detached before super so the destroyed RecyclerView stays unlinked from the longer-lived
        // adapter.
        binding.recyclerView.adapter = null
        super.onDestroyView()
        cache.clear()
    }
}
