/*
 * Lists a membership payment schedule passed in as a JSON argument and lets the user pick one
 * entry before returning to the previous screen. The parsed list seeds an activity-scoped view
 * model, and its schedules LiveData refills the shared list behind the ItemAdapter. A row tap
 * stores the entry in selectedSchedule and then sets scheduleChosen, whose observer pops the back
 * stack. This leaves the choice in a view model that outlives this fragment.
 */
package app.payments

import payments.PaymentScheduleViewModel as ScheduleFilterViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding.PaymentScheduleBinding
import app.customer.ViewModelFactory
import app.model.MembershipPaymentSchedule
import app.models.time.ItemAdapter
import util.PriceFormatter
import com.nfg.wpushkinsky.R
import hammer.system.onsport.network.gson
import hammer.system.onsport.widgets.ActionCard

class PaymentScheduleFragment : BaseFragment() {
    private val cache = mutableMapOf<Any, Any>()
    companion object {
        const val ZERO: Int = 0
    }

    private lateinit var binding: PaymentScheduleBinding

    private lateinit var viewModel: ScheduleFilterViewModel

    private val list = ArrayList<MembershipPaymentSchedule>()

    private val itemListener = object : ItemAdapter.ItemViewListener {
        override fun onBindItem(itemView: View, item: Any, position: Int, adapter: ItemAdapter) {
            // Each row view is an ActionCard. Its title shows the entry's date with the
            // "dd.MM.yyyy" pattern, or null when there is no date, and its value shows the amount
            // formatted by PriceFormatter.
            val data = item as MembershipPaymentSchedule
            with(itemView as ActionCard) {
                title.text = data.date?.format("dd.MM.yyyy")
                value.text = PriceFormatter.formatPrice(data.amount, context, true)
            }
        }

        // selectedSchedule is written before scheduleChosen, so the choice is already stored when
        // the observer pops this screen.
        override fun onItemClicked(view: View, item: Any, position: Int, adapter: ItemAdapter) {
            val data = item as MembershipPaymentSchedule
            viewModel.selectedSchedule.value = data

            viewModel.scheduleChosen.value = true
        }
    }

    val adapter = ItemAdapter(list, R.layout.item_payment_schedule, itemListener)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.payment_schedule_navigation_bar_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_membership_payment_schedule,
            container,
            false
        )
        binding.lifecycleOwner = this@PaymentScheduleFragment

        // Without a paymentScheduleData argument, the bare view is returned with no view model,
        // adapter or observers attached.
        val scheduleData = arguments?.getString("paymentScheduleData") ?: return binding.root
        // The JSON must be an array of schedule entries; PaymentScheduleTypeToken supplies the
        // generic list type that Gson needs.
        val paymentSchedule: ArrayList<MembershipPaymentSchedule> = gson.fromJson(scheduleData, PaymentScheduleTypeToken().type)
        // The ViewModel is scoped to the activity, so the chosen entry outlives this fragment's
        // pop for the screen it returns to; it is seeded with the parsed schedule.
        viewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(requireNotNull(this.activity).application, paymentSchedule, 1)
        ).get(ScheduleFilterViewModel::class.java)
        binding.viewModel = viewModel

        bindViewModel(viewModel)

        val manager = LinearLayoutManager(requireContext())
        binding.rvSchedule.layoutManager = manager
        binding.rvSchedule.adapter = adapter

        with(viewModel) {
            this.schedules.observe(viewLifecycleOwner, Observer { item ->
                val itemList = (item as? ArrayList<*>)?.filterIsInstance(MembershipPaymentSchedule::class.java)?.toList() ?: emptyList()
                list.clear()
                list.addAll(itemList)
                adapter.setItems(list)
                adapter.notifyDataSetChanged()
            })

            scheduleChosen.observe(viewLifecycleOwner, Observer {
                // Removing the observers first makes the pop happen only once per view, whatever
                // value scheduleChosen holds.
                viewModel.scheduleChosen.removeObservers(viewLifecycleOwner)
                parentFragmentManager.popBackStack()
            })
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Detached so the RecyclerView stops referring to the fragment-held adapter once the view
        // is gone.
        binding.rvSchedule.adapter = null
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        cache.clear()
    }
}
