/*
 * Lists services, each with its name and photo, and opens a details screen for the tapped one.
 * Creating the view sets the loading flags and queues a network request for a training list with a
 * fixed id, fitness category and entry filter; the response is stored in viewModel.items, whose
 * observer refills the adapter. A tap writes the Service to selectedLiveData, and the selected
 * observer passes it to openCompleted, which launches the details screen and then clears the
 * selection. The binding is non-null only between onCreateView and onDestroyView.
 */
package fenvetro

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.base.ClearableView
import app.binding.FragmentAboutChainListBinding
import app.model.EntryType
import app.model.GymCategory
import app.model.Service
import app.model.ServiceListRequest as TrainingListRequest
import app.models.time.ItemAdapter
import com.bumptech.glide.Glide
import com.nfg.wpushkinsky.R
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class AboutChainFragment : BaseFragment(), ClearableView {

    /**
     * Nullable so that onDestroyView can release the view hierarchy while the fragment itself
     * stays alive.
     */
    private var binding: FragmentAboutChainListBinding? = null
    private lateinit var viewModel: SelectionViewModel
    /**
     * Emptied through clearViewCache each time the view is destroyed.
     */
    private val cache = LinkedHashMap<Int, View>()
    private val adapter = ItemAdapter(
        ArrayList<Service>(),
        R.layout.item_about_chain,
        object: ItemAdapter.ItemViewListener {
            override fun onBindItem(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
                // Every item must be a Service, or this cast throws ClassCastException.
                val service = item as Service
                view.findViewById<TextView>(R.id.tvTitle).text = service.name
                // Visibility is set on every bind, because recycled item views can carry state
                // from an earlier item.
                view.findViewById<ImageView>(R.id.iconEmpty).visibility = View.VISIBLE
                view.findViewById<View>(R.id.view).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.imgService).visibility = View.VISIBLE

                // requireContext throws if the fragment is detached when an item binds.
                Glide.with(requireContext())
                    .load(service.photo)
                    .into(view.findViewById<ImageView>(R.id.imgService))
            }

            override fun onItemClicked(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
                // Non-Service items throw ClassCastException here; openCompleted later resets this
                // value to null.
                viewModel.selectedLiveData.setValue(item as Service)
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflates with the fragment's own layoutInflater and no parent, not with the inflater and
        // container passed in.
        binding = FragmentAboutChainListBinding.inflate(this.layoutInflater)

        // Scoped to this fragment, so the same SelectionViewModel survives view recreation.
        viewModel = ViewModelProvider(
            this, AppViewModelFactory(requireNotNull(activity).application, 0)
        )[SelectionViewModel::class.java]

        // This view acts as a back button for the hosting activity.
        binding!!.onlineSalesSchema.setOnClickListener { requireActivity().onBackPressed() }
        binding!!.recyclerView.adapter = adapter

        // Unchecked cast: items must always hold an ArrayList, or the observer throws.
        viewModel.items.observe(viewLifecycleOwner) { adapter.setItems(it as ArrayList<*>) }
        // A null selection reaches openCompleted, which returns without doing anything.
        viewModel.selected.observe(viewLifecycleOwner) { openCompleted(it as Service?) }

        // show the loading state while the list is requested
        viewModel.loading.set(true)
        // Marks the screen as loading, not refreshing, before the request is queued.
        viewModel.refreshing.set(false)

        // The request always uses this fixed id, the fitness category and a single EntryType.none
        // filter.
        val request = TrainingListRequest(
            "26ba182e-ac42-11e8-c78b-a4bf013441d1",
            GymCategory.fitness,
            arrayListOf(EntryType.none)
        )

        // A new request is queued on App.requestQueue each time the view is created;
        // AboutChainListType supplies the type that the response list is parsed into.
        ApiRequest(
            viewModel.getApplication<Application>(),
            RequestType.TrainingList,
            AboutChainListType().type,
            request,
            { response: ArrayList<Service>? -> viewModel.items.setValue(response) },
            viewModel.retryAction
        ).also { App.requestQueue.add(it) }

        return binding!!.root
    }

    override fun onDestroyView() {
        // The adapter is a field that outlives the view, so it is detached before the view is
        // destroyed.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
        // Cleared after super, so the binding is still available during the superclass teardown.
        binding = null

        clearViewCache()
    }

    /**
     * Opens the details of the picked service ("UID" the service, "UID_ENTRY" its first entry);
     * null, or a service without uid or entry, opens nothing.
     */
    fun openCompleted(service: Service?) {
        // Example: a Service with uid "s1" and entries [e1, e2] launches the details screen with
        // UID "s1" and UID_ENTRY e1's uid; an empty entry list returns here.
        val uid = service?.uid ?: return
        val entryUid = service.entryList?.firstOrNull()?.uid ?: return
        val bundle = Bundle()
        bundle.putString("UID", uid)
        bundle.putString("UID_ENTRY", entryUid)
        hammer.system.onsport.navigation.HostActivityBuilder.setFragment(hammer.system.onsport.navigation.FragmentType.AboutChainDetails)
            .setBundle(bundle).build().launch(requireActivity())
        // Clears the selection after launching, so the observer does not reopen the screen when it
        // delivers the same Service again on re-observation.
        viewModel.selectedLiveData.setValue(null)
    }

    override fun clearViewCache() = cache.clear()
}
