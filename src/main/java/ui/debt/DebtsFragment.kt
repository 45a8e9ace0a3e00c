/*
 * Shows the debt list, lets the user tick debts and sends the ticked ones to payment. A tap on a
 * row flips that Debt's checked flag, asks the view model to recompute totalPrice and redraws the
 * list. The buy button turns the ticked debts into a CustomerOrderRequestObject and opens
 * PaymentActivity for a result. onActivityResult then reloads the debts on success or only clears
 * loading. viewModel is set in onCreateView, before the adapter's callbacks read it.
 */
package ui.debt

import fenvetro.AppViewModelFactory
import app.models.time.ItemAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding.FragmentDebtBinding
import com.nfg.wpushkinsky.R
import app.model.Debt
import app.model.OrderService
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.screens.payment.PaymentActivity
import util.PriceFormatter
import util.PriceFormatter.formatPrice

class DebtsFragment : BaseFragment() {

    /**
     * Matches the PaymentActivity result in onActivityResult; results carrying other codes are
     * ignored there.
     */
    private val requestCode = 1234
    lateinit var viewModel: DebtViewModel
    lateinit var binding: FragmentDebtBinding

    private val adapter: ItemAdapter = ItemAdapter(ArrayList<Any>(), R.layout.item_debt, object : ItemAdapter.ItemViewListener {
        override fun onBindItem(view: View, data: Any?, position: Int, adapter: ItemAdapter) {
            val item = data as Debt
            // Each service of the debt goes through DebtServiceFormatter and lands on its own
            // line.
            view.tvDebtName.text = item.serviceListValue.joinToString("\n", transform = DebtServiceFormatter(viewModel))
            view.tvTimeValue.text = item.date.format("H:mm dd MMMM yyyy")
            view.tvGymValue.text = item.gymValue.name
            view.tvPriceWithoutDiscount.text = formatPrice(item.amount, view.context, true)
            view.tvPrice.text = formatPrice(item.discountedAmount, view.context, true)
            // Reset to the unchecked icon first because row views are reused, so a recycled row
            // never keeps a previous debt's tick.
            view.ivSelected.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.circle_gray))
            if (item.checked) {
                view.ivSelected.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_ok_filled))
            }
            // The full price shows only when a discount applies: amount 500 with discountedAmount
            // 400 shows both prices, while 500 with 500 shows one.
            val isWithoutDiscount = item.discountedAmount == item.amount
            if (isWithoutDiscount) {
                view.tvPriceWithoutDiscount.visibility = View.GONE
            } else {
                view.tvPriceWithoutDiscount.visibility = View.VISIBLE
            }
        }

        override fun onItemClicked(view: View, data: Any?, position: Int, adapter: ItemAdapter) {
            val item = data as Debt
            // The flag lives on the Debt itself, so updateTotal sees it; notifyDataSetChanged
            // redraws the icon.
            item.checked = !item.checked
            viewModel.updateTotal()
            adapter.notifyDataSetChanged()
        }
    })

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On success, loading stays on until loadDebts' callback clears it; any other result only
        // clears the flag that was set before payment.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            viewModel.loadDebts()
        } else if (requestCode == this.requestCode) {
            viewModel.loading.set(false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.debt_navigation_bar_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Needed so onCreateOptionsMenu runs, which is where the screen title is set.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_debt, container, false)
        viewModel = ViewModelProvider(this, AppViewModelFactory(requireNotNull(activity).application, 11)).get(DebtViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        bindViewModel(viewModel)
        showLoadingDialog(this)

        binding.btnBuy.setOnClickListener {
            val checkedDebts = viewModel.debts.value?.filter { it.checked }.orEmpty()
            if (checkedDebts.isNotEmpty()) {
                // Ticked debts are paid together only when they share one gym: gyms A, A, B give
                // two owners, so the toast shows instead of payment. With nothing ticked, the
                // button does nothing.
                val owners = checkedDebts.map { it.gymValue.uid }.distinct()
                if (owners.size > 1) {
                    toastError("Оплата долгов из разных клубов невозможна")
                } else {
                    viewModel.loading.set(true)
                    // One OrderService per ticked debt, with its document id, document type and
                    // customer uid, or null when the debt has no customer object.
                    val order = CustomerOrderRequestObject(services = ArrayList(checkedDebts.map { OrderService(it.docId, it.docTypeValue, it.customerObject?.uid) }))
                    startActivityForResult(Intent(requireContext(), PaymentActivity::class.java).putExtra("customerOrder", PriceFormatter.serialize(order)), requestCode)
                }
            }
        }

        val mLayoutManager = LinearLayoutManager(requireContext())
        binding.rvDebts.layoutManager = mLayoutManager
        binding.rvDebts.isNestedScrollingEnabled = false
        binding.rvDebts.adapter = adapter
        viewModel.debts.observe(viewLifecycleOwner, Observer { items ->
                adapter.setItems(items)
        })

        binding.swipeLayout.setOnRefreshListener {
            viewModel.loadDebts()
        }
        viewModel.customerOrder.observe(viewLifecycleOwner, Observer {
            binding.swipeLayout.isRefreshing = false
        })
        viewModel.loading.addOnPropertyChangedCallback(loadingStateListener)

        return binding.root
    }

    override fun onDestroyView() {
        // Detached before super so the adapter, which outlives the view as a fragment field, no
        // longer points at the old RecyclerView.
        binding.rvDebts.adapter = null
        super.onDestroyView()
    }

}
