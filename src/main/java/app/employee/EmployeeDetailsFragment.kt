/*
 * Shows one employee's details: when the "employeeId" argument is present, it builds an
 * EmployeeViewModel for that id, wires the photo pager, its page indicator and click listeners,
 * and observes the view model. Each employeeInfo emission goes through showEmployeeData, which
 * fills the title, the subtitle, the photo pager and a list of presentation sections. Navigation
 * never happens here directly: clicks write a FragmentType into statusLiveData, and the
 * ObserverDispatcher registered in onCreateView reacts to it. Without "employeeId", only the
 * inflated layout is returned, and viewModel stays unassigned.
 */
package app.employee

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.nfg.wpushkinsky.R
import app.base.BaseFragment
import app.base.ClearableView
import app.binding.CarouselBinding
import app.model.SimpleData
import app.model.EmployeePresentation
import app.models.time.ItemAdapter
import app.models.time.ItemAdapter.ItemViewListener
import hammer.system.onsport.network.getGson
import systems.belsalio.chats_core.utils.convertDpToPixels

class EmployeeDetailsFragment : BaseFragment(), ClearableView {

    /**
     * Assigned only in onCreateView when "employeeId" is present; reading it before that, or when
     * the argument is absent, throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: EmployeeViewModel
    lateinit var binding: CarouselBinding

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Called only because onCreateView enables the options menu; the screen title is set here
        // rather than in the layout.
        activity?.setTitle(R.string.employee_info_navigation_bar_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Without this call, onCreateOptionsMenu is never invoked, and the title is not set.
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_employee_details,
            container,
            false
        )

        // Needed so LiveData expressions in the data-bound layout update while the fragment is
        // alive.
        binding.setLifecycleOwner(this)

        val employeeId = arguments?.getString("employeeId")

        if (employeeId != null) {
            // Scoped to this fragment, so the same view model instance survives view recreation;
            // the factory gets the application, the id and 0.
            viewModel = ViewModelProvider(
                this, EmployeeViewModelFactory(
                    requireNotNull(activity).application,
                    employeeId, 0
                )
            )[EmployeeViewModel::class.java]

            binding.viewModel = viewModel
            bindViewModel(viewModel)

            // Both click handlers only write a FragmentType; the actual screen change is left to
            // the statusLiveData observer added below.
            binding.container.setOnClickListener { linkToEmployeesList() }
            // The pager adapter must be set before setupWithViewPager below, so the indicator can
            // read the page count.
            binding.vpPhotos.adapter = photoAdapter
            binding.button.setOnClickListener { viewModel.statusLiveData.value = hammer.system.onsport.navigation.FragmentType.BookingPersonal }

            // page indicator colours, size and style
            val unselectedColor = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.unselected_view_pager)
            val selectedColor = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.selected_view_pager)
            val indicatorView = binding.indicatorView
            indicatorView.setSliderColor(unselectedColor, selectedColor)
            // Converts 3 dp to pixels, so the indicator's height scales with screen density.
            indicatorView.setSliderHeight(requireContext().convertDpToPixels(3))
            indicatorView.setSlideMode(2)
            indicatorView.setIndicatorStyle(4)

            indicatorView.setupWithViewPager(binding.vpPhotos)

            // Parses the "gymData" JSON into SimpleData; if the argument is missing, Gson returns
            // null for a null string.
            viewModel.employeeRecord = getGson().fromJson(arguments?.getString("gymData"), SimpleData::class.java)
            // Observers use viewLifecycleOwner, so they are removed when the view is destroyed,
            // not when the fragment is.
            viewModel.employeeInfo.observe(viewLifecycleOwner) { showEmployeeData(it) }
            viewModel.statusLiveData.observe(viewLifecycleOwner, app.observers.ObserverDispatcher(14, this))
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Both adapters are fragment fields that outlive the view, so they are detached before the
        // old views are dropped.
        binding.vpPhotos.adapter = null
        binding.recyclerView.adapter = null
        super.onDestroyView()
        // Runs after super so the cache is emptied only once the view is torn down.
        clearViewCache()
    }

    override fun clearViewCache() = cache.clear()

    /** Shows the trainer: name, categories, photos (or the one photo) and the presentation sections. */
    private fun showEmployeeData(employee: app.model.Employee?) {
        // A null emission is ignored and leaves the previous content on screen.
        employee ?: return
        binding.titleView.text = employee.fullName
        binding.subtitleView.text = employee.categoryList?.joinToString(", ") { it.name } ?: ""
        // Falls back to the single photo when the list is null or empty; e.g. photos = [] and
        // photo = "a.jpg" gives ["a.jpg"], and a null photo gives an empty list.
        val photos = employee.photos?.takeIf { it.isNotEmpty() } ?: arrayListOf(employee.photo).filterNotNull()
        photoAdapter.setItems(ArrayList<Any>(photos))
        // The indicator must be told after setItems, or its dot count stays at the old page count.
        binding.indicatorView.notifyDataChanged()
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = employeeInfoAdapter
        // A null presentation shows an empty list instead of failing.
        employeeInfoAdapter.setItems(ArrayList<Any>(employee.presentation ?: arrayListOf()))
    }

    /** The trainer's schedule: the schedule screen filtered by this trainer. */
    private fun linkToEmployeesList() {
        viewModel.statusLiveData.value = hammer.system.onsport.navigation.FragmentType.Schedule
    }

    /**
     * Created with the fragment and reused across view recreations; it is only attached to
     * recyclerView once employee data arrives.
     */
    val employeeInfoAdapter = ItemAdapter(
        ArrayList<Any>(),
        R.layout.item_employee_info,
        InfoItemBinder()
    )

    private class InfoItemBinder: ItemViewListener {

        override fun onBindItem(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
            // Every item must be an EmployeePresentation, or this cast throws ClassCastException.
            val presentation = item as EmployeePresentation

            view.findViewById<TextView>(R.id.tvTitle).text = presentation.section
            // Set so that links inside the HTML description respond to taps.
            view.findViewById<TextView>(R.id.tvDescription).movementMethod = LinkMovementMethod.getInstance()
            // Lines are joined with "\n", which HTML treats as plain whitespace; ["a", "b"]
            // therefore renders as "a b" unless the lines carry their own markup.
            view.findViewById<TextView>(R.id.tvDescription).text = Html.fromHtml(presentation.description.joinToString("\n") { it }, Html.FROM_HTML_MODE_LEGACY)
        }
    }

    /** The adapter of the photo pager (vpPhotos). */
    val photoPagerAdapter: ItemAdapter get() = photoAdapter

    /**
     * Initialized with the fragment, before onCreateView runs, so it is ready when assigned to
     * vpPhotos.
     */
    private val photoAdapter = ItemAdapter(
        ArrayList<Any>(),
        R.layout.item_profile_photo,
        ProfilePhotoBinder()
    )

    private class ProfilePhotoBinder: ItemViewListener {

        override fun onBindItem(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
            // The item is loaded through toString(), so items are expected to be URL or path
            // strings; a null item becomes the string "null".
            Glide.with(view.context)
                .load(item.toString())
                .addListener(PhotoLoadListener(view))
                .into(view.findViewById<ShapeableImageView>(R.id.photoBase))
        }

        // Holds the bound item view, so the result callbacks can toggle that item's placeholder
        // views.
        private class PhotoLoadListener(private val view: View): com.bumptech.glide.request.RequestListener<Drawable> {

            override fun onLoadFailed(e: com.bumptech.glide.load.engine.GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>?, isFirstResource: Boolean): Boolean {

                view.findViewById<FrameLayout>(R.id.backgroundPink).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.ivStandard).visibility = View.VISIBLE

                // Returning false lets Glide continue its normal failure handling on the target,
                // while the placeholder views stay visible.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>?, dataSource: com.bumptech.glide.load.DataSource?, isFirstResource: Boolean): Boolean {

                view.findViewById<FrameLayout>(R.id.backgroundPink).visibility = View.GONE
                view.findViewById<ImageView>(R.id.ivStandard).visibility = View.GONE
                view.findViewById<ShapeableImageView>(R.id.photoBase).setImageDrawable(resource)

                // Returning true tells Glide the result is handled, so the drawable is set on
                // photoBase manually above.
                return true
            }
        }
    }

    /**
     * Emptied through clearViewCache each time the view is destroyed.
     */
    private val cache = LinkedHashMap<Any, Any>()

    companion object {
        /** Read by ObserverDispatcher kind 14. */
        const val DEFAULT_MODE = 0
    }
}
