/*
 * Lists the chains in a RecyclerView and lets the user switch to another one. When a row is
 * tapped, the chosen chain is compared with the one stored through Chain.ChainLoader. A different
 * holding code opens a confirmation dialog, and that dialog's OK handler receives the dialog,
 * adapter, activity and chain. In every other case the device is registered for the chain straight
 * away. The view model comes from ViewModelFactory with code 4. The chains list goes to
 * ObserverDispatcher code 10, chainsSaved and errorMessage go to ChainPickerObserver codes 0 and
 * 1, and the action button goes to ClickDispatcher code 12.
 */
package hammer.system.onsport.screens.chainPicker

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseToolbarActivity
import app.base.ObserverDispatcher
import app.binding.ActivityChainSelectBinding
import app.chains.ChainPickerClickHandler
import app.chains.ChainPickerObserver
import app.chains.ChainViewModel
import app.clicks.ClickDispatcher
import com.nfg.wpushkinsky.R
import app.models.time.ItemAdapter
import app.dialog.MessageDialogFragment
import app.observers.ViewModelFactory
import app.model.Chain

class ChainPickerActivity : BaseToolbarActivity() {
    lateinit var binding: ActivityChainSelectBinding
    lateinit var viewModel: ChainViewModel

    /**
     * Binds each Chain row: a top separator, the name, the rounded background for its position,
     * and a check mark for the active chain.
     */
    val adapter: ItemAdapter =
        ItemAdapter(arrayListOf<Chain>(), R.layout.item_simple_data_picker,
            object : ItemAdapter.ItemViewListener {
                override fun onBindItem(
                    layout: View,
                    model: Any?,
                    position: Int,
                    adapter: ItemAdapter
                ) {
                    val item = model as Chain
                    // Rows are recycled, so the separator is hidden first and then shown again
                    // only for position 0.
                    layout.findViewById<View>(R.id.separatorTop).visibility = View.GONE
                    if (position == 0) layout.findViewById<View>(R.id.separatorTop).visibility =
                        View.VISIBLE
                    layout.findViewById<TextView>(R.id.title).text = item.name
                    // The check mark is reset for the same reason; otherwise a recycled row could
                    // keep the previous chain's check.
                    layout.findViewById<ImageView>(R.id.imgSelected).visibility = View.GONE
                    // A single item gets a fully rounded background. Otherwise the first row is
                    // rounded at the top, the last at the bottom, and rows in between are plain
                    // white. With three items: 0 is top, 1 is white, 2 is bottom.
                    layout.setBackgroundResource(
                        when (adapter.items.size) {
                            1 -> R.drawable.background_rounded16
                            else -> {
                                when (position) {
                                    0 -> R.drawable.background_rounded16_top
                                    adapter.items.size - 1 -> R.drawable.background_rounded16_bottom
                                    else -> R.color.white_full
                                }
                            }
                        }
                    )
                    // The active chain's check is made visible.
                    if (item.active)
                        layout
                            .findViewById<ImageView>(R.id.imgSelected).visibility =
                            View.VISIBLE
                }

                override fun onItemClicked(
                    view: View,
                    model: Any?,
                    position: Int,
                    adapter: ItemAdapter
                ) {
                    val newChain = model as Chain
                    val rootView = this@ChainPickerActivity

                    // Reads the currently stored chain, using the activity as context. It may be
                    // null.
                    val oldChain = Chain.ChainLoader.loadChain(rootView)

                    // Switching to another chain asks for confirmation first:
                    if (!newChain.active && oldChain != null && newChain.holdingCode != oldChain.holdingCode) {
                        // The dialog takes the body text, the title and true. It appears only when
                        // the tapped chain is inactive, a chain is stored, and the holding codes
                        // differ.
                        val dialog =
                            MessageDialogFragment(
                                rootView.getString(R.string.select_city_change_city_alert_body),
                                rootView.getString(R.string.select_city_change_city_alert_title),
                                true
                            )
                        dialog.okClickListener =
                            ChainPickerClickHandler(
                                dialog,
                                adapter,
                                this@ChainPickerActivity,
                                newChain,
                                0
                            )
                        // The dialog is shown on the activity's fragment manager under the tag
                        // "warningDialog".
                        dialog.show(rootView.supportFragmentManager, "warningDialog")
                    }
                    // Select new chain:
                    else {
                        // Reached when the tapped chain is already active, when no chain is
                        // stored, or when both chains share a holding code.
                        rootView.viewModel.registerDevice(newChain)
                    }
                }
            })

    /**
     * Keeps findViewById results by id. A null result is not cached, so it is looked up again next
     * time.
     */
    private val viewCache = LinkedHashMap<Int, View>()
    override fun findViewCached(resId: Int): View? {
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById<View>(resId)
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(RESULT_CANCELED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates the binding directly instead of through DataBindingUtil, and sets its root as
        // the content view.
        binding = ActivityChainSelectBinding.inflate(layoutInflater).also { setContentView(it.root) }

        setTitle(R.string.select_city_navigation_bar_title)

        viewModel = ViewModelProvider(this, ViewModelFactory(application, 4))[ChainViewModel::class.java]
        // The lifecycle owner lets LiveData used in the layout bindings update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Only the presence of the hideBackButton extra matters; its value is never read.
        if (intent != null && intent.hasExtra("hideBackButton")) {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }

        (findViewCached(R.id.recyclerView) as RecyclerView).isNestedScrollingEnabled = false
        (findViewCached(R.id.recyclerView) as RecyclerView).layoutManager = LinearLayoutManager(this)
        (findViewCached(R.id.recyclerView) as RecyclerView).adapter = adapter

        // From here on, each LiveData is routed to a dispatcher or observer identified by a
        // numeric code, and the activity is passed to each one.
        viewModel.chains.observe(this, ObserverDispatcher(10, this))
        viewModel.chainsSaved.observe(this, ChainPickerObserver(this, 0))

        binding.actionButton.setOnClickListener(ClickDispatcher(12, this))

        viewModel.errorMessage.observe(this, ChainPickerObserver(this, 1))
    }

    /**
     * The toolbar home arrow goes through onBackPressed, so it ends the same way as the system
     * back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** Read by ChainPickerObserver; always 0. */
        @JvmField
        val DEFAULT_VALUE3 = 0
    }
}
