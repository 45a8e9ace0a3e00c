/*
 * Shows the sport packages as a list of cards, using the LiveData of ServicePackListViewModel. The
 * view model loads on creation and loads again on a local broadcast, or when a result for
 * activityRequestCode comes back with RESULT_OK. The list held by the fragment backs ItemAdapter.
 * Its bind callback fills each card: title, service count, gyms, clients, end date, status tag,
 * payment controls and picture. Tapping a card writes that package to selectedPack, and the other
 * LiveData values go to observer objects that take this fragment.
 */
package app.lanroria

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding.RefreshListBinding2
import app.dispatch.MultiCallback
import util.PriceFormatter.toPriceString
import app.items.ClickHandler
import app.model.SportPackagePaymentStatus
import app.model.SportPackage
import app.model.SubscriptionStatus
import app.models.time.ItemAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.button.MaterialButton
import com.nfg.wpushkinsky.R
import hammer.system.onsport.widgets.ActionCard

class ServicePackListFragment : BaseFragment() {

    /**
     * In onActivityResult, the packages are reloaded only when the request code matches this value
     * and the result is RESULT_OK.
     */
    val activityRequestCode = 33245

    lateinit var binding: RefreshListBinding2
    lateinit var viewModel: ServicePackListViewModel

    /**
     * Reloads the package list when a local broadcast arrives with the action registered in
     * onCreateView; a null intent is ignored.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                viewModel.loadSportPackages()
            }
        }
    }

    /**
     * Backing store for the cards: ItemAdapter is built on this same instance, so the cards show
     * whatever this list holds.
     */
    private val list = ArrayList<SportPackage>()
    /**
     * Both callbacks cast the item to SportPackage, so every item passed in must be a non-null
     * SportPackage or the cast throws.
     */
    private val itemListener = object : ItemAdapter.ItemViewListener {
        override fun onItemClicked(view: View, item: Any?, position: Int, itemAdapter: ItemAdapter) {
            val item = item as SportPackage
            // Publishes the tapped package to selectedPack; onCreateView observes selectedPack, so
            // that observer reacts to the tap.
            viewModel.selectedPack.setValue(item)
        }

        override fun onBindItem(view: View, item: Any?, position: Int, itemAdapter: ItemAdapter) {
            val item = item as SportPackage
            view.findViewById<TextView>(R.id.tvTitle).text = item.name

            // service quantity
            view.findViewById<ActionCard>(R.id.acServiceQuantity).apply {
                // A null quantity is shown as 0.
                val quantity = item.serviceQuantity ?: 0
                val quantityString = quantity.toString()
                this.valueText = quantityString
            }

            // gym
            view.findViewById<ActionCard>(R.id.acGym).valueText = ""
            item.gymList?.let { list ->
                val gymsString = if (list.size > 2) {
                    val sublist = list.take(2)
                    val moreString = String.format(getString(R.string.and_more), list.size - 2)
                    sublist.joinToString(postfix = moreString) { gym -> gym.name }
                } else {
                    list.joinToString { gym -> gym.name }
                }
                view.findViewById<ActionCard>(R.id.acGym).apply {
                    this.valueText = gymsString
                }
            }

            // client name/s
            val customerList = item.customerList
            // With no customers the client row is hidden. The else branch sets it VISIBLE again,
            // so a reused view that was hidden for an earlier package reappears.
            if (customerList.isNullOrEmpty()) {
                view.findViewById<ActionCard>(R.id.acClient).apply {
                    visibility = View.GONE
                }
            } else {
                view.findViewById<ActionCard>(R.id.acClient).apply {
                    // Same rule as for gyms: the first two names, plus and_more formatted with the
                    // count of the rest.
                    val customerString = if (customerList.size > 2) {
                        val sublist = customerList.take(2)
                        val moreString = String.format(getString(R.string.and_more), customerList.size - 2)
                        sublist.joinToString(postfix = moreString) { customer -> customer.name }
                    } else {
                        customerList.joinToString { customer -> customer.name }
                    }
                    val text= customerString
                    this.valueText = text
                    visibility = View.VISIBLE
                }
            }

            // active until
            view.findViewById<ActionCard>(R.id.acActiveUntil).apply {
                // A year of 1 counts as no end date and is shown as "- -". Otherwise the date is
                // written as day, month and four-digit year separated by dots, and a null endDate
                // gives null text.
                val endDateText = if (item.endDate?.year == 1) "- -" else item.endDate?.format("dd.MM.yyyy")
                this.valueText = endDateText
            }

            // Every branch below sets the visibility of both btnStatus and buttonLayout, so state
            // does not carry over between reused views; paymentStatus is only read for inactive
            // packages.
            if (item.status == SubscriptionStatus.inactive) {
                // set inactive button title and color by payment status
                when (item.paymentStatus) {
                    // Paid but inactive: the tag, price and pay label are hidden, and the action
                    // button offers activation through ClickHandler with this package.
                    SportPackagePaymentStatus.paid -> {
                        view.findViewById<MaterialButton>(R.id.btnStatus).apply {
                            visibility = View.GONE
                        }
                        view.findViewById<ConstraintLayout>(R.id.buttonLayout).apply {
                            visibility = View.VISIBLE
                        }
                        view.findViewById<TextView>(R.id.tvPrice).apply {
                            visibility = View.GONE
                        }
                        view.findViewById<TextView>(R.id.tvPay).apply {
                            visibility = View.GONE
                        }
                        view.findViewById<MaterialButton>(R.id.btnAction).apply {
                            text = getString(R.string.service_list_cell_button_activate_title)
                            setOnClickListener(ClickHandler(15, item, this@ServicePackListFragment))
                        }
                    }
                    // Waiting for payment: a red tag with a clock icon, the amount formatted by
                    // toPriceString, and the action button with its text cleared.
                    SportPackagePaymentStatus.waiting -> {
                        view.findViewById<MaterialButton>(R.id.btnStatus).apply {
                            visibility = View.VISIBLE
                            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.red))
                            icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_clock_new)
                            text = getString(R.string.service_list_cell_tag_waiting_payment)
                        }
                        view.findViewById<ConstraintLayout>(R.id.buttonLayout).apply {
                            visibility = View.VISIBLE
                        }
                        view.findViewById<TextView>(R.id.tvPrice).apply {
                            text = item.amount?.toPriceString(view.context, true)
                            visibility = View.VISIBLE
                        }
                        view.findViewById<TextView>(R.id.tvPay).apply {
                            visibility = View.VISIBLE
                        }
                        view.findViewById<MaterialButton>(R.id.btnAction).apply {
                            text = ""
                            setOnClickListener(
                                ClickHandler(
                                    15,
                                    item,
                                    this@ServicePackListFragment
                                )
                            )
                        }
                    }
                    // Confirming shows the same red waiting tag as waiting, but it hides the
                    // payment controls.
                    SportPackagePaymentStatus.confirming -> {
                        view.findViewById<MaterialButton>(R.id.btnStatus).apply {
                            visibility = View.VISIBLE
                            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.red))
                            icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_clock_new)
                            text = getString(R.string.service_list_cell_tag_waiting_payment)
                        }
                        view.findViewById<ConstraintLayout>(R.id.buttonLayout).apply {
                            visibility = View.GONE
                        }
                    }
                    // No payment status: a gray tag with no icon and a fixed label.
                    null -> {
                        view.findViewById<MaterialButton>(R.id.btnStatus).apply {
                            visibility = View.VISIBLE
                            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray))
                            icon = null
                            text = "Не активен"
                        }
                        view.findViewById<ConstraintLayout>(R.id.buttonLayout).apply {
                            visibility = View.GONE
                        }
                    }
                }
            } else {
                // Any status other than inactive shows the green active tag and hides the payment
                // controls.
                view.findViewById<MaterialButton>(R.id.btnStatus).apply {
                    visibility = View.VISIBLE
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.green2))
                    icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_ok_new)
                    text = getString(R.string.service_list_cell_tag_active)
                }
                view.findViewById<ConstraintLayout>(R.id.buttonLayout).apply {
                    visibility = View.GONE
                }
            }

            // picture
            Glide
                .with(view.context)
                .load(item.photo)
                .listener(object : RequestListener<Drawable> {
                    // Returning true marks the failure as handled, and the placeholder frame
                    // flEmpty is shown in place of the picture.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        view.findViewById<FrameLayout>(R.id.flEmpty).apply {
                            visibility = View.VISIBLE
                        }
                        return true
                    }

                    // Returning true stops Glide from setting the resource on the target itself.
                    // So the drawable is set on the ImageView here, and the placeholder is hidden.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        view.findViewById<FrameLayout>(R.id.flEmpty).apply {
                            visibility = View.GONE
                        }
                        view.findViewById<ImageView>(R.id.image).apply {
                            setImageDrawable(resource)
                        }
                        return true
                    }
                })
                .into(view.findViewById<ImageView>(R.id.image))
        }
    }

    /**
     * Created with the fragment rather than with its view, so it outlives view recreation;
     * onDestroyView detaches it from the RecyclerView.
     */
    val adapter = ItemAdapter(list, R.layout.item_service_pack, itemListener)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == activityRequestCode && resultCode == Activity.RESULT_OK) {
            viewModel.loadSportPackages()
        }
    }

    /**
     * The view model must be obtained before it is set on the binding and before its LiveData are
     * observed. The observers use viewLifecycleOwner, so they stop with the view, not with the
     * fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_package_list, container, false)
        binding.lifecycleOwner = this
        // Scoped to the fragment, so the same instance and its loaded list survive view
        // recreation; its init block starts the first load.
        viewModel = ViewModelProvider(this).get(ServicePackListViewModel::class.java)
        binding.setViewModel(viewModel)
        bindViewModel(viewModel)

        val layoutManager = LinearLayoutManager(requireContext())
        binding.apply {
            list.layoutManager = layoutManager
            list.adapter = adapter
        }

        binding.refreshLayout.setOnRefreshListener(MultiCallback(22, this))

        binding.imageView.setOnClickListener(app.more.ClickHandler(3, this@ServicePackListFragment))

        viewModel.sportPackages.observe(viewLifecycleOwner, ServicePackObserver(this@ServicePackListFragment, 0))
        viewModel.selectedPack.observe(viewLifecycleOwner, ServicePackStateObserver(this@ServicePackListFragment, 0))
        viewModel.paymentRequest.observe(viewLifecycleOwner, ServicePackObserver(this@ServicePackListFragment, 1))
        viewModel.errorState.observe(viewLifecycleOwner, ServicePackStateObserver(this@ServicePackListFragment, 1))

        // Unregistering first stops a rebuilt view from adding the same receiver a second time,
        // which would make one broadcast trigger two loads.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
        LocalBroadcastManager
            .getInstance(requireContext())
            .registerReceiver(refreshReceiver, IntentFilter("refreshPackageList"))

        return binding.root
    }

    /**
     * Unregistering here follows the fragment's lifetime, so broadcasts still reload the view
     * model while the fragment has no view.
     */
    override fun onDestroy() {
        LocalBroadcastManager
            .getInstance(requireContext())
            .unregisterReceiver(refreshReceiver)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the destroyed RecyclerView drop its reference to the adapter
        // that the fragment keeps.
        binding.list.adapter = null
        super.onDestroyView()
    }
}
