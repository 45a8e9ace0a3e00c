/*
 * Shows courses in a vertical list, with a horizontal row of tags above it and tabs on top, all
 * driven by a TrainingViewModel scoped to this fragment. Tapping a course writes it to
 * viewModel.selectedItem, and CourseFragmentObserver kind 0 reacts to it. Tapping a tag toggles
 * viewModel.selectedId and re-runs distributeSessions on viewModel.items. Choosing a tab writes
 * viewModel.tab and starts a load for that tab. Observers are tied to the view lifecycle and are
 * attached before loadAppConfig is called.
 */
package app.training

// Written from its callers: CourseFragmentObserver, CourseMissingTagObserver and
// ui.constructor.ResultCallbackDispatcher (kind 4, pull to refresh).

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding.CourseTabsBinding
import app.binding.TabListBinding
import app.model.Service
import app.model.Tag
import app.models.time.ItemAdapter
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.nfg.wpushkinsky.R
import hammer.system.onsport.widgets.TagView
import ui.constructor.ResultCallbackDispatcher

/**
 * The courses of the chain: the catalog, the lessons and, for a signed-in user, "my courses", one
 * tab each. The tags above the list narrow it to the courses that carry the chosen tag; a course
 * opens its details.
 */
class CoursesFragment : BaseFragment() {

    lateinit var binding: TabListBinding
    lateinit var viewModel: TrainingViewModel

    /**
     * Created with the fragment, before viewModel is set. The listener reads viewModel only when a
     * row is bound or clicked, and by then onCreateView has assigned it.
     */
    @JvmField val adapter = ItemAdapter(
        ArrayList<Service>(),
        R.layout.item_about_chain,
        object : ItemAdapter.ItemViewListener {
            override fun onBindItem(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
                val course = item as Service
                view.findViewById<TextView>(R.id.tvTitle).text = course.name
                Glide.with(view).load(course.photo).into(view.findViewById<ImageView>(R.id.imgService))
            }

            override fun onItemClicked(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
                viewModel.selectedItem.value = item as Service
            }
        }
    )

    /** The tags of the listed courses; choosing one again clears the choice. */
    @JvmField val filterAdapter = ItemAdapter(
        ArrayList<Tag>(),
        R.layout.item_tag,
        object : ItemAdapter.ItemViewListener {
            override fun onBindItem(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
                val tag = item as Tag
                (view as TagView).isSelected = tag.isEnabled
                view.bind(tag.tag, null)
            }

            override fun onItemClicked(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
                val tag = item as Tag
                // Tapping the chosen tag again clears the filter, and tapping another tag switches
                // to it. For example, with selectedId "yoga", tapping "yoga" gives null and
                // tapping "run" gives "run".
                viewModel.selectedId = if (viewModel.selectedId == tag.tag) null else tag.tag
                viewModel.distributeSessions(viewModel.items)
            }
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_course_list, container, false)
        binding = CourseTabsBinding(null, root)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(TrainingViewModel::class.java)
        binding.setViewModel(viewModel)
        bindViewModel(viewModel)
        // This callback is not tied to a lifecycle, so it stays registered after the view is
        // destroyed.
        viewModel.loading.addOnPropertyChangedCallback(loadingStateListener)

        binding.primaryList.layoutManager = LinearLayoutManager(requireContext())
        binding.primaryList.adapter = adapter
        binding.secondaryList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.secondaryList.adapter = filterAdapter
        binding.refreshLayout.setOnRefreshListener(ResultCallbackDispatcher(4, this))

        val tabs = binding.tabLayout
        // Each tab carries its TrainingViewModel.Tab as its tag, and onTabSelected casts it back.
        // Any added tab must have one, or that cast fails.
        tabs.addTab(tabs.newTab().setText(R.string.courses_segment_catalog).setTag(TrainingViewModel.Tab.catalog))
        tabs.addTab(tabs.newTab().setText(R.string.courses_segment_lessons).setTag(TrainingViewModel.Tab.lesson))
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val selected = tab.tag as TrainingViewModel.Tab
                viewModel.tab.value = selected
                // The my tab reloads the user's courses, and every other tab loads the general
                // trainings.
                if (selected == TrainingViewModel.Tab.my) viewModel.reloadMyCourses() else viewModel.loadTrainings()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        viewModel.selectedItem.observe(viewLifecycleOwner, CourseFragmentObserver(this, 0))
        // Observers are registered before loadAppConfig below, so its result reaches
        // CourseFragmentObserver kind 1.
        viewModel.appConfig.observe(viewLifecycleOwner, CourseFragmentObserver(this, 1))
        viewModel.filteredCourses.observe(viewLifecycleOwner, CourseFragmentObserver(this, 2))
        viewModel.showEmpty.observe(viewLifecycleOwner, CourseMissingTagObserver(this, 0))
        viewModel.notStartedSessions.observe(viewLifecycleOwner, CourseMissingTagObserver(this, 1))
        viewModel.loadAppConfig()
        return binding.root
    }

    override fun onDestroyView() {
        // The adapters are fields of the fragment and outlive its view. They are detached here so
        // they no longer refer to the destroyed RecyclerViews.
        binding.primaryList.adapter = null
        binding.secondaryList.adapter = null
        super.onDestroyView()
    }

    companion object {
        /** Read by the screen's listeners and observers; they select nothing. */
        const val CLASS_INIT = 0
        const val DEFAULT_VALUE = 0
    }
}
