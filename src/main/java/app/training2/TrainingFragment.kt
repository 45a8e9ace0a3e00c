/*
 * Lists the services of one direction through a TrainingViewModel scoped to this fragment.
 * Arguments set sportType and, on a first creation only, selectedGym. reload() then sends the
 * request for that direction, and the reply's callbacks fill filteredItems, which ServiceObserver
 * kind 2 renders. Typing in the search box filters the loaded list locally, without a request. The
 * gym button sets gymPickerRequest for DetailsObserver kind 0. The picker's result comes back in
 * onActivityResult, which sets the new gym and reloads the list.
 */
package app.training2

// Written from its callers in app/training2 (DetailsObserver, ServiceObserver, ServicesCallbacks,
// TagSelectionCallback) and the openers of FragmentType.ServiceList.

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding.TrainingBinding
import app.model.GymCategory
import app.model.Service
import app.model.SimpleData
import app.models.time.IntentExtras
import app.models.time.ItemAdapter
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.nfg.wpushkinsky.R
import hammer.system.onsport.network.gson

/**
 * The services of one direction: fitness or spa services of a chosen club, or the chain's courses
 * (all, or the user's own on the second tab). Arguments: "serviceDirection" (a GymCategory or
 * another enum of the same names; fitness when absent), "gymJsonData" (the club as SimpleData
 * JSON). A row opens the service (or, for courses, the course) details.
 */
class TrainingFragment : BaseFragment() {

    lateinit var binding: TrainingBinding
    lateinit var viewModel: TrainingViewModel

    /** The gym picker's reply comes back under this code. */
    @JvmField val gymPickerRequestCode = 1001

    @JvmField val adapter = ItemAdapter(
        ArrayList<Service>(),
        R.layout.item_about_chain,
        object : ItemAdapter.ItemViewListener {
            override fun onBindItem(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
                val service = item as Service
                view.findViewById<TextView>(R.id.tvTitle).text = service.name
                val image = view.findViewById<ImageView>(R.id.imgService)
                Glide.with(view).load(service.photo).into(image)
            }

            override fun onItemClicked(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
                val service = item as Service
                // Courses and other services go to separate events. DetailsObserver kind 1 watches
                // selectedCourse, and ServiceObserver kind 0 watches selectedService.
                if (viewModel.sportType.value == GymCategory.course) {
                    viewModel.selectedCourse.value = service
                } else {
                    viewModel.selectedService.value = service
                }
            }
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TrainingBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(TrainingViewModel::class.java)
        bindViewModel(viewModel)
        viewModel.loading.addOnPropertyChangedCallback(loadingStateListener)

        // The direction is matched by enum name, so a constant of another enum named "course"
        // selects GymCategory.course. An absent argument, or a name no GymCategory has, falls back
        // to fitness.
        val direction = (arguments?.getSerializable("serviceDirection") as? Enum<*>)?.name
        val sportType = GymCategory.values().firstOrNull { it.name == direction } ?: GymCategory.fitness
        viewModel.sportType.value = sportType
        // The view model survives recreation of the view, so a gym chosen in the picker is not
        // replaced by the gym from the arguments.
        if (viewModel.selectedGym.value == null) {
            arguments?.getString("gymJsonData")?.let {
                viewModel.selectedGym.value = gson.fromJson(it, SimpleData::class.java)
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener(ServicesCallbacks(0, this))
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit re-filters allItems by tags and text right away. An empty or blank
                // query keeps all services that pass the tag filter.
                viewModel.searchText = s?.toString()
                viewModel.filterBySearch()
            }
        })

        if (sportType == GymCategory.course) {
            // Courses belong to the chain's online gym: no club to choose, a tab for the user's own.
            binding.gymButton.visibility = View.GONE
            binding.modeTabs.visibility = View.VISIBLE
            val all = binding.modeTabs.newTab().setText(R.string.training_all_courses).setTag(TrainingViewModel.ListMode.all)
            val my = binding.modeTabs.newTab().setText(R.string.service_list_course_segment_my).setTag(TrainingViewModel.ListMode.my)
            // The second argument marks the tab as selected, which restores the previous list mode
            // after recreation. The listener is added afterwards, so this initial selection does
            // not trigger a reload.
            binding.modeTabs.addTab(all, viewModel.listMode.value != TrainingViewModel.ListMode.my)
            binding.modeTabs.addTab(my, viewModel.listMode.value == TrainingViewModel.ListMode.my)
            binding.modeTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewModel.listMode.value = tab.tag as TrainingViewModel.ListMode
                    // reload() picks loadMyCourses or loadCourses from listMode. Both first cancel
                    // pending TrainingList and MyCourses requests, so a late reply for the other
                    // tab cannot replace the list.
                    viewModel.reload()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        } else {
            // This is only an event. DetailsObserver kind 0 handles it, and clearStates resets it
            // to null.
            binding.gymButton.setOnClickListener { viewModel.gymPickerRequest.value = true }
        }

        // A null gym leaves the button's text as it was.
        viewModel.selectedGym.observe(viewLifecycleOwner) { gym ->
            gym?.let { binding.gymButton.text = it.name }
        }
        viewModel.gymPickerRequest.observe(viewLifecycleOwner, DetailsObserver(this, 0))
        viewModel.selectedCourse.observe(viewLifecycleOwner, DetailsObserver(this, 1))
        viewModel.tags.observe(viewLifecycleOwner, DetailsObserver(this, 2))
        viewModel.selectedService.observe(viewLifecycleOwner, ServiceObserver(this, 0))
        viewModel.missingTag.observe(viewLifecycleOwner, ServiceObserver(this, 1))
        viewModel.filteredItems.observe(viewLifecycleOwner, ServiceObserver(this, 2))

        // The list loads only when nothing is loaded yet, so a recreated view keeps the list that
        // survived in the view model. For courses with no online gym known, reload looks that gym
        // up first. For other directions with no gym, it asks for the picker instead.
        if (viewModel.allItems.isEmpty()) {
            viewModel.reload()
        }
        return binding.root
    }

    /**
     * The adapter is a fragment field that outlives the view, so it is detached from the destroyed
     * RecyclerView here.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /** The gym picker's choice: its first gym becomes the club whose services are listed. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == gymPickerRequestCode && resultCode == Activity.RESULT_OK) {
            // A cancelled picker, a missing list or an empty list leaves the current gym and list
            // unchanged.
            val gym = IntentExtras.getGymList(data)?.firstOrNull() ?: return
            viewModel.selectedGym.value = gym.toSimpleData()
            // This calls loadTrainingList directly, which lists the new gym's services in the
            // current sportType.
            viewModel.loadTrainingList()
        }
    }

    companion object {
        /** Read by the screen's observers; it selects nothing. */
        const val requestCode = 0
    }
}
