/*
 * Lists the installment plans available for a membership order and lets the user pick one. The
 * order arrives as JSON in the orderDataJson argument. Once parsed, its membership price, gym,
 * customer and gift groups are sent to MembershipViewModel to fetch plans. installmentAdapter
 * draws each plan with its payment schedule and marks the one equal to the view model's order, and
 * a tap stores the tapped plan there. Changes to order, orderList and orderPlaced are handled by
 * dispatcher objects registered in onCreateView.
 */
package app.installment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.base.ObserverDispatcher
import app.binding.ImageListBinding
import util.PriceFormatter.formatCurrency
import app.valnedor.ClickDispatcher
import app.model.MembershipPriceInstallment
import app.model.MembershipPriceInstallmentRequestObject
import app.membership4.MembershipOrderData
import app.models.time.ItemAdapter
import com.nfg.wpushkinsky.R
import hammer.system.onsport.network.gson

class InstallmentFragment : BaseFragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Built when the fragment is constructed, before viewModel is assigned; its callbacks read
     * viewModel, so items may be bound or clicked only after onCreateView has run.
     */
    val installmentAdapter = ItemAdapter(
            arrayListOf<MembershipPriceInstallment?>(),
            R.layout.item_installment,
            object : ItemAdapter.ItemViewListener {
                override fun onBindItem(
                    view: View,
                    item: Any?,
                    position: Int,
                    adapter: ItemAdapter
                ) {

                    (item as MembershipPriceInstallment).let { installment ->
                        view.findViewById<TextView>(R.id.tvTitle).text = installment.name
                        // One line per scheduled payment: amount, percent, then the pay-now text
                        // if its date is today, otherwise the till-date text with the date as
                        // dd.MM.yyyy.
                        view.findViewById<TextView>(R.id.tvDescription).text =
                            installment.paymentSchedule?.joinToString(separator = "\n") {
                                "${it?.amount?.formatCurrency(view.context, true)} (${
                                    it?.percent?.formatCurrency(
                                        view.context,
                                        false
                                    )
                                } %) " + if (it?.date?.isToday()  == true) {
                                    getString(R.string.installment_payment_now)
                                } else {
                                    String.format(getString(R.string.installment_payment_till_date), it?.date?.format("dd.MM.yyyy"))
                                }
                            }

                        // Selection is by uid, so a plan shows the filled tick when its uid equals
                        // the chosen order's uid, and the gray circle otherwise.
                        view.findViewById<ImageView>(R.id.imgSelected).setImageDrawable(
                            ContextCompat.getDrawable(
                                view.context,
                                if (viewModel.order.value?.uid == installment.uid) {
                                    R.drawable.ic_ok_filled
                                } else {
                                    R.drawable.circle_gray
                                }
                            )
                        )

                        // Only the first row shows the top separator.
                        view.findViewById<View>(R.id.separatorTop).visibility = if (position > 0) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                }

                override fun onItemClicked(
                    view: View,
                    item: Any?,
                    position: Int,
                    adapter: ItemAdapter
                ) {
                    (item as MembershipPriceInstallment?).let {
                        // A plain let, not a safe call, so a null item still runs and clears the
                        // order.
                        viewModel.order.value = it
                    }
                }
            }
    )


    lateinit var viewModel: MembershipViewModel
    lateinit var binding: ImageListBinding

    /**
     * Stays at this empty default unless the argument below parses to a non-null value.
     */
    @JvmField var orderData: MembershipOrderData = MembershipOrderData()


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.installment_navigation_bar_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Needed for onCreateOptionsMenu to run, which is where the activity title is set.
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_installment_picker,
                container, false)
        // Lets LiveData bound in the layout update while this fragment is alive.
        binding.lifecycleOwner = this

        viewModel = ViewModelProvider(this).get(MembershipViewModel::class.java)
        binding.viewModel = viewModel

        bindViewModel(viewModel)

        binding.imageView.setOnClickListener(ClickDispatcher(1, this))

        val layoutManager = LinearLayoutManager(context)
        binding.list.layoutManager = layoutManager
        binding.list.adapter = installmentAdapter

        viewModel.order.observe(viewLifecycleOwner, OrderObserver(this, 0))

        viewModel.orderList.observe(viewLifecycleOwner, ObserverDispatcher(26, this))

        viewModel.orderPlaced.observe(viewLifecycleOwner, OrderObserver(this, 1))

        // A missing argument, or JSON that Gson parses to null, leaves orderData at its default
        // and requests no installments.
        arguments?.getString("orderDataJson")?.let { json ->
            gson.fromJson(json, MembershipOrderData::class.java)?.let { data ->
                orderData = data

                viewModel.getInstallments(
                    MembershipPriceInstallmentRequestObject(
                        orderData.membershipPriceItem?.uid,
                        orderData.gymData?.uid,
                        orderData.customerData?.uid,
                        orderData.giftGroups
                )
                )
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so detaching it lets the
        // destroyed RecyclerView be released.
        binding.list.adapter = null
        super.onDestroyView()
    }
}
