// Written from its caller (ObserverDispatcher kind 21): the bank cards bound to the account
// (FragmentType.PaymentCardList).
package cards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.dialog.MessageDialogFragment
import app.model.PaymentCard
import app.models.time.IntentExtras
import app.models.time.ItemAdapter
import app.observers.ObserverDispatcher
import com.nfg.wpushkinsky.R
import databinding.RecordListBinding
import hammer.system.onsport.screens.gymPicker.GymPickerActivity
import hammer.system.onsport.screens.payment.PaymentWebViewActivity
import util.PriceFormatter

/**
 * Lists the bound cards by name. The menu's "Add a card" binds one in a club picked (the bank's
 * form takes the card, as PaymentActivity binds one); tapping a card offers to unbind it.
 */
class CardListFragment : BaseFragment() {

    /**
     * Set in onViewCreated. ViewModelProvider(this) scopes it to the fragment, so it outlives a
     * recreated view.
     */
    lateinit var viewModel: CardListViewModel
    /**
     * Replaced each time the view is created, so it is only valid between onCreateView and
     * onDestroyView.
     */
    lateinit var binding: RecordListBinding

    /**
     * Created once per fragment and reattached to each new RecyclerView, so its items survive view
     * recreation. It starts empty.
     */
    @JvmField val adapter = ItemAdapter(ArrayList<PaymentCard>(), R.layout.item_two_text, CardBinder())

    /** Codes of the club picker and of the bank's binding form. */
    @JvmField val pickGymRequestCode = 1098
    /**
     * Must differ from pickGymRequestCode, because onActivityResult tells the two results apart
     * only by code.
     */
    @JvmField val bindFormRequestCode = 1099

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without this, onCreateOptionsMenu is never called and the add-card action never shows.
        setHasOptionsMenu(true)
        binding = RecordListBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the fragment-lived adapter so it stops holding the destroyed RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.payment_methods)
        viewModel = ViewModelProvider(this).get(CardListViewModel::class.java)
        bindViewModel(viewModel)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not register a second one.
        viewModel.cards.observe(viewLifecycleOwner, ObserverDispatcher(21, this))
        viewModel.bindForm.observe(viewLifecycleOwner) { form ->
            form ?: return@observe
            val intent = Intent(requireContext(), PaymentWebViewActivity::class.java)
            intent.putExtra("paymentObject", PriceFormatter.serialize(form))
            startActivityForResult(intent, bindFormRequestCode)
            // Clearing the kept value stops a recreated view from reopening the form when it
            // observes again. The null then reaches this observer and is skipped by the early
            // return.
            viewModel.bindForm.value = null
        }
        // Runs for every new view, so the list is fetched again each time the view is created, not
        // only the first time.
        viewModel.loadCards()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.card_list_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_add_card) return super.onOptionsItemSelected(item)
        // This is the first step of binding a card. The chosen club comes back under
        // pickGymRequestCode.
        startActivityForResult(Intent(requireContext(), GymPickerActivity::class.java), pickGymRequestCode)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or form does nothing.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == pickGymRequestCode) {
            // Only the first selected club is used: picking two clubs binds the card in the first
            // one. Null data or an empty selection starts nothing.
            IntentExtras.getSelectedGyms(data)?.firstOrNull()?.let { viewModel.bindCard(it.uid) }
        } else if (requestCode == bindFormRequestCode) {
            // The form is done: a card the bank bound is in the list now.
            viewModel.loadCards()
        }
    }

    inner class CardBinder : ItemAdapter.ItemViewListener {
        override fun onBindItem(itemView: View, item: Any, position: Int, adapter: ItemAdapter) {
            val card = item as PaymentCard
            // A card without a name gets empty text instead of a recycled row's old name.
            itemView.findViewById<TextView>(R.id.text).text = card.name ?: ""
            itemView.findViewById<TextView>(R.id.text2).setText(R.string.card_list_unbind_hint)
        }

        override fun onItemClicked(itemView: View, item: Any, position: Int, adapter: ItemAdapter) {
            val card = item as PaymentCard
            val dialog = MessageDialogFragment(getString(R.string.card_list_unbind_question, card.name), null, true)
            dialog.okClickListener = View.OnClickListener {
                // The dialog closes first. When the server answers, unbindCard reloads the list,
                // and that reload refreshes the rows.
                dialog.dismiss()
                viewModel.unbindCard(card)
            }
            // Shown through the child fragment manager, so the dialog belongs to this fragment.
            dialog.show(childFragmentManager, "unbindCardDialog")
        }
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
