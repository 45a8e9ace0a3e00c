/*
 * Shows one service pack: its services as a list with rounded ends, plus cards that open related
 * lists. onCreateView inflates the binding, gets a fragment-scoped ServicePackViewModel and
 * registers observers on its selectedServicePack, resultState and paymentPreparation LiveData, all
 * tied to viewLifecycleOwner. The pack arrives as JSON in the "servicePackData" argument and is
 * written to selectedServicePack, while a "packageRequestObject" argument queues a ServicePackList
 * network request. Card clicks go through openScreen, which writes resultState so
 * NavigationObserver carries out the navigation.
 */
package app.servicepack

import app.servicepack.ServiceCardObserver as ServicePackObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding.ServiceFragmentBinding
import app.valnedor.ClickDispatcher
import hammer.system.onsport.navigation.FragmentType
import app.model.PackageRequest
import app.model.PackageService
import app.model.SportPackage
import app.models.time.ItemAdapter
import app.observers.ViewModelFactory
import ui.constructor.ResultCallbackDispatcher
import com.nfg.wpushkinsky.R
import androidx.appcompat.content.res.AppCompatResources
import android.graphics.drawable.Drawable
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.gson

class ServicePackDetailsFragment : BaseFragment() {

    lateinit var binding: ServiceFragmentBinding
    lateinit var viewModel: ServicePackViewModel
    val requestCode = 11233

    /** The screen the action button opens; null opens nothing. */
    var targetScreen: FragmentType? = null

    /** Opens [type] for the selected pack, through the view model's resultState (NavigationObserver). */
    fun openScreen(type: FragmentType?) {
        // MutableLiveData does not compare values, so writing the same type twice still notifies
        // the observer both times.
        viewModel.resultState.value = type
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Lists the services of the selected pack, rounding the first and last rows
     */
    val serviceAdapter = ItemAdapter(
        arrayListOf<Any>(),
        R.layout.item_service_pack_service,
        object : ItemAdapter.ItemViewListener {
            override fun onItemClicked(v: View, o: Any?, position: Int, itemAdapter: ItemAdapter) {
                super.onItemClicked(v, o, position, itemAdapter)
            }

            override fun onBindItem(v: View, o: Any?, position: Int, itemAdapter: ItemAdapter) {
                // A non-PackageService item fails this cast with ClassCastException. Below, the
                // tag holds a one-element array, so a null original background can still be stored
                // and told apart from an unset tag.
                val packageService = o as PackageService
                // The layout's own background, kept on the first bind so recycled middle rows get it back.
                val defaultBackground = ((v.dataContainer.getTag(R.id.dataContainer) as? Array<*>)
                    ?: arrayOf(v.dataContainer.background).also { v.dataContainer.setTag(R.id.dataContainer, it) })[0] as Drawable?
                if (itemAdapter.itemCount == 1) {
                    // The shape follows the row's place, read from itemCount at bind time. With
                    // three services, row 0 gets the top-rounded shape with a separator, row 1 the
                    // stored default with a separator, and row 2 the bottom-rounded shape without
                    // one. A single service gets the fully rounded shape and no separator.
                    v.dataContainer.background =
                        AppCompatResources.getDrawable(requireContext(), R.drawable.background_rounded16)
                    v.separatorBottom.visibility = View.GONE
                } else if (position == 0) {
                    v.dataContainer.background =
                        AppCompatResources.getDrawable(requireContext(), R.drawable.background_rounded16_top)
                    v.separatorBottom.visibility = View.VISIBLE
                } else if (position == itemAdapter.itemCount - 1) {
                    v.dataContainer.background =
                        AppCompatResources.getDrawable(requireContext(), R.drawable.background_rounded16_bottom)
                    v.separatorBottom.visibility = View.GONE
                } else {
                    // Middle rows show the separator and the layout's own background.
                    v.dataContainer.background = defaultBackground
                    v.separatorBottom.visibility = View.VISIBLE
                }

                v.title.text = packageService.name
                // A null unlimited flag counts as limited.
                val isUnlimited = packageService.unlimited == true
                v.tvValue.text = if (isUnlimited) getString(R.string.common_unlimited) else {
                    // A quantity of 5 is passed through toInt into the count string; a null
                    // quantity makes the whole expression null, which clears the text.
                    packageService.quantity?.let { getString(R.string.service_pack_details_service_count, it.toInt()) }
                }
            }
        })

    /**
     * Inflates the layout, binds the view model and sets up the list and actions
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_package_details_sl,
            container,
            false
        )

        binding.lifecycleOwner = this
        // Scoped to this fragment, so a recreated view gets the same view model back and the
        // selected pack survives.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                requireNotNull(this.activity).application,
                19
            )
        )[ServicePackViewModel::class.java]
        binding.viewModel = viewModel
        bindViewModel(viewModel)
        // follow the loading state of the view model
        viewModel.loading.addOnPropertyChangedCallback(loadingStateListener)
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        // serviceAdapter is a fragment field, so this same instance is reattached each time the
        // view is created.
        binding.recyclerView.adapter = serviceAdapter
        // Observers registered on viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view does not pile up duplicates that point at a dead binding.
        viewModel.selectedServicePack
            .observe(viewLifecycleOwner, ServicePackObserver(this@ServicePackDetailsFragment, 0))

        viewModel.resultState
            .observe(viewLifecycleOwner, NavigationObserver(0, this@ServicePackDetailsFragment))
        viewModel.paymentPreparation.observe(
            viewLifecycleOwner,
            ServicePackObserver(this@ServicePackDetailsFragment, 1)
        )

        // Gson throws JsonSyntaxException on malformed JSON, and nothing here catches it.
        val selectedPack = arguments?.getString("servicePackData")
        if (selectedPack != null) {
            val fromJson = gson.fromJson(selectedPack, SportPackage::class.java)
            viewModel.selectedServicePack.value = fromJson
        }
        val requestData = arguments?.getString("packageRequestObject")
        if (requestData != null) {
            val fromJson = gson.fromJson(requestData, PackageRequest::class.java)
            // The TypeToken subclass keeps ArrayList<SportPackage> after erasure, so the response
            // can be parsed as that list.
            val callback = ServicePackListTypeToken()
            // If both arguments are present, this request runs in addition to the selected-pack
            // path.
            App.AppStore.requestQueue.add(
                ApiRequest<Any>(
                    viewModel.getApplication(),
                    RequestType.ServicePackList, callback.type,
                    fromJson,
                    ResultCallbackDispatcher(
                        25,
                        viewModel
                    ),
                    viewModel.retryAction
                )
            )
        }

        binding.swipeRefresh.setOnRefreshListener(
            ResultCallbackDispatcher(
                24,
                this
            )
        )

        binding.actionButton.setOnClickListener(
            ClickDispatcher(
                6,
                this
            )
        )
        // Each card opens its list of the pack (NavigationObserver kind 0 builds its arguments).
        binding.I.setOnClickListener { openScreen(FragmentType.GymSimpleList) }
        binding.H.setOnClickListener { openScreen(FragmentType.CustomerList) }
        // These three cards are found by id on the root, so each id must exist in the inflated
        // layout or the call throws a NullPointerException.
        binding.root.findViewById<View>(R.id.packageCardServices).setOnClickListener { openScreen(FragmentType.ServicePackEntries) }
        binding.root.findViewById<View>(R.id.packageCardHistory).setOnClickListener { openScreen(FragmentType.MembershipHistory) }
        binding.root.findViewById<View>(R.id.packageCardReserves).setOnClickListener { openScreen(FragmentType.ReserveList) }
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view as a fragment field; detaching it here keeps the destroyed
        // RecyclerView from staying reachable through it.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
