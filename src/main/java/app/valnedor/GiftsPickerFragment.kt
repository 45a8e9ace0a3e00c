package app.valnedor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickHandler
import app.membership4.MembershipOrderData
import app.model.MembershipDetailsSection
import app.model.MembershipPriceItemGift
import app.model.MembershipPriceItemGiftGroup
import app.model.SimpleData
import app.models.time.ItemAdapter
import com.nfg.wpushkinsky.R
import fenvetro.AppViewModelFactory
import hammer.system.onsport.network.gson
import items.ItemListFragment

/**
 * The gift picker of a membership order (FragmentType.GiftsPicker), opened by the bank-loan picker
 * or the contract data for a plan whose gift list has a giftChoose group. It lists that group's gifts
 * ([GiftsPickerAdapter]); a tap picks or drops a gift within the group's availableQuantity
 * ([GiftOrderViewModel.GiftGroupSelection]). Next (app.clicks.ClickHandler kind 25) raises the
 * view model's errorEvent, on which [OrderObserver] writes the picks into the order and opens
 * the order or the installment; Back is app.valnedor.ClickDispatcher kind 0.
 */
class GiftsPickerFragment : Fragment() {

    /** Set once the user tried to submit the selection. */
    @JvmField
    var submitted = false

    lateinit var viewModel: GiftOrderViewModel

    /** The rows of the list; replaced with each non-empty list. */
    val defaultValue = ItemAdapter(ArrayList<Any>(), android.R.layout.simple_list_item_1, ItemListFragment.TextRowBinder())

    /** The gift rows; redrawn whenever the gift group selections change (OrderObserver kind 0). */
    lateinit var adapter: GiftsPickerAdapter

    /** The order being built; the picked gifts are written into it before payment. */
    @JvmField
    var orderData: app.membership4.MembershipOrderData? = null

    /** Shows the gifts without letting them be picked; the order then carries no gift selection. */
    @JvmField
    var readOnly = false

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.buy_membership_details_section_gifts_choose_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        val view = inflater.inflate(R.layout.fragment_gifts_picker, container, false)
        viewModel = ViewModelProvider(this, AppViewModelFactory(requireActivity().application, 17)).get(GiftOrderViewModel::class.java)
        arguments?.getString("orderDataJson")?.let { orderData = gson.fromJson(it, MembershipOrderData::class.java) }
        val group = orderData?.membershipPriceItemInfo?.giftList
            ?.firstOrNull { it?.typeGiftGroup == MembershipDetailsSection.giftChoose }
            ?: MembershipPriceItemGiftGroup(null, null, 0, ArrayList(), MembershipDetailsSection.giftChoose, null)
        view.findViewById<TextView>(R.id.tvGroupName).text = group.nameGiftGroup
        view.findViewById<TextView>(R.id.tvGroupQuantity).text =
            getString(R.string.gifts_picker_available_quantity, group.availableQuantity ?: 0)

        adapter = GiftsPickerAdapter(requireContext(), ArrayList(group.giftGroupList ?: ArrayList()), group)
        adapter.readOnly = readOnly
        if (!readOnly) {
            viewModel.updateGroup(group, ArrayList())
            viewModel.findGroupById(group.uidGiftGroup)?.let { adapter.selectedGifts = it.selectedGiftItems }
            adapter.giftListener = GiftsPickerAdapter.GiftSelectionListener { gift: MembershipPriceItemGift ->
                viewModel.findGroupById(group.uidGiftGroup)?.toggleGift(gift)
                viewModel.groupSelections.value = viewModel.groupSelections.value
            }
            adapter.gymListener = object : GiftsPickerAdapter.GymSelectionListener {
                override fun onClearSelection() = onGymsSelected(ArrayList())

                override fun onGymsSelected(arrayList: ArrayList<SimpleData>) {
                    adapter.selectedGyms.clear()
                    adapter.selectedGyms.addAll(arrayList)
                    viewModel.updateGroup(group, ArrayList(arrayList.map { it.name }))
                }
            }
        }
        view.findViewById<RecyclerView>(R.id.giftsList).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }

        viewModel.groupSelections.observe(viewLifecycleOwner, OrderObserver(this, 0))
        viewModel.errorEvent.observe(viewLifecycleOwner, OrderObserver(this, 1))
        view.findViewById<View>(R.id.btnNext).setOnClickListener(ClickHandler(25, this))
        view.findViewById<View>(R.id.btnBack).setOnClickListener(ClickDispatcher(0, this))
        return view
    }
}
