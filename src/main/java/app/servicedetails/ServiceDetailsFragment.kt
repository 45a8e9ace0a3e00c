/*
 * Shows one service's details: its name, a paged image slider with a dot indicator, and a button
 * whose label and target depend on the service's entries. Arguments arrive as a service id, JSON
 * strings for the entry list and gym, and an optional GymCategory. TrainingDetailViewModel is
 * built from these and its LiveData drive the screen. TrainingDetailObserver reacts to
 * trainingInfo and sheetRequest, and BookingScreenObserver to statusData. The booking button and
 * the description view do not navigate themselves; they only write to the view model's LiveData,
 * and those observers act on the new values.
 */
package app.servicedetails

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.base.FragmentScreen
import app.binding.ServiceDetailsBinding
import booking.BookingScreenObserver
import app.model.GymCategory
import app.model.ServiceEntry
import app.model.SimpleData
import app.models.time.ItemAdapter
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.nfg.wpushkinsky.R
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import hammer.system.onsport.network.gson
import com.bumptech.glide.load.engine.GlideException
import systems.belsalio.chats_core.utils.convertDpToPixels
import ui.viewmodel.ViewModelFactory

class ServiceDetailsFragment : BaseFragment(), FragmentScreen {
    lateinit var viewModel: TrainingDetailViewModel
    lateinit var binding: ServiceDetailsBinding
    /**
     * Lives as long as the fragment rather than the view, which is why onDestroyView detaches it
     * from the pager.
     */
    @JvmField
    val imageAdapter = ItemAdapter(ArrayList<Any>(), R.layout.item_image_pager, ImageSliderBinder())
    @JvmField var gym: SimpleData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_details_new, container, false)
        binding.lifecycleOwner = this

        showLoadingDialog(this)

        val serviceId = arguments?.getString("serviceId")
        // A missing argument makes Gson return null, so the list falls back to an empty one; gym
        // on the next line stays null in that case.
        val entryList = gson.fromJson(arguments?.getString("entryList"), ServiceEntryListTypeToken().getType()) ?: ArrayList<ServiceEntry>()
        gym = gson.fromJson(arguments?.getString("gymJsonData"), SimpleData::class.java)

        val viewModelFactory = ViewModelFactory(requireNotNull(activity).application, serviceId, entryList)
        viewModel = ViewModelProvider(this, viewModelFactory)[TrainingDetailViewModel::class.java]
        binding.setViewModel(viewModel)
        bindViewModel(viewModel)

        // A missing argument, or one of another type, becomes null and is still written to
        // selectionState.
        val serviceDirection = arguments?.getSerializable("serviceDirection") as? GymCategory
        viewModel.selectionState.setValue(serviceDirection)

        binding.swipeRefresh.setOnRefreshListener { viewModel.requestTrainingInfo() }
        viewModel.loading.addOnPropertyChangedCallback(loadingStateListener)
        viewModel.trainingInfo.observe(viewLifecycleOwner, TrainingDetailObserver(this, 0))
        viewModel.statusData.observe(viewLifecycleOwner, BookingScreenObserver(4, this))
        viewModel.sheetRequest.observe(viewLifecycleOwner, TrainingDetailObserver(this, 1))
        // The name, and the button that asks for the screen the service is booked in (statusData):
        // a personal training's booking, or the schedule of a class.
        val booking = binding.root.findViewById<com.google.android.material.button.MaterialButton>(R.id.btnBooking)
        // A second observer on trainingInfo next to TrainingDetailObserver; it refreshes the name
        // and booking button each time the service changes.
        viewModel.trainingInfo.observe(viewLifecycleOwner) { service ->
            binding.root.findViewById<android.widget.TextView>(R.id.serviceName).text = service?.name
            // If any entry of the service is personal, the button books a personal training;
            // otherwise it opens the schedule. A null service or entry list counts as not
            // personal.
            val personal = service?.entryList?.any { it.entryType == app.model.EntryType.personal } == true
            booking.setText(if (personal) R.string.booking_personal_action else R.string.service_details_schedule)
            // The button stays hidden until service info has arrived.
            booking.visibility = if (service == null) View.GONE else View.VISIBLE
            booking.setOnClickListener {
                viewModel.statusData.value = if (personal) hammer.system.onsport.navigation.FragmentType.BookingPersonal else hammer.system.onsport.navigation.FragmentType.Schedule
            }
        }
        binding.addDescriptionView.setOnClickListener { viewModel.sheetRequest.value = true }

        return binding.root
    }

    override fun onDestroyView() {
        // Drops the pager's hold on the fragment-owned adapter before the view is torn down.
        binding.vpImages.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val unselectedColor = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.unselected_view_pager)
        val selectedColor = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.selected_view_pager)
        // The dots that are not selected use the unselected pager color.
        val dotIndicatorColor = unselectedColor

        val dotPadding = requireContext().convertDpToPixels(3)
        val dotSize = 5
        val dotSpacing = 4

        // Values are in this order: color pair, then dotPadding (3 dp in pixels), then 5 and 4 as
        // raw numbers, then binding to the pager.
        binding.pageIndicator.apply {
            setSliderColor(dotIndicatorColor, selectedColor)
            setSliderHeight(dotPadding)
            setSlideMode(dotSize)
            setIndicatorStyle(dotSpacing)

            setupWithViewPager(binding.vpImages)
        }

        binding.btnBack.setOnClickListener {
            // Back closes the whole hosting activity rather than popping this fragment.
            this.requireActivity().finish()
        }

        binding.vpImages.adapter = imageAdapter
    }

    class ServiceEntryListTypeToken : com.google.gson.reflect.TypeToken<ArrayList<ServiceEntry>>()

    /**
     * Binds each pager item by loading it into ivPhoto through Glide, with a listener that shows a
     * fallback background on failure.
     */
    class ImageSliderBinder : ItemAdapter.ItemViewListener {
        override fun onBindItem(view: View, `object`: Any, position: Int, adapter: ItemAdapter) {
            // The item's toString value is the image source passed to Glide.
            Glide.with(view.context)
                .load(`object`.toString())
                .listener(ImageLoadListener(view))
                .into(view.findViewById<ShapeableImageView>(R.id.ivPhoto))
        }

        override fun onItemClicked(view: View, `object`: Any, position: Int, adapter: ItemAdapter) {
            ItemAdapter.ItemViewListener.ItemViewListenerDefaults.onBindItemDefault(view, `object`, adapter)
        }

        class ImageLoadListener(private val view: View) : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                view.findViewById<FrameLayout>(R.id.backgroundPink).setVisibility(View.VISIBLE)
                // Returning false leaves Glide's normal failure handling for the target in place;
                // the pink background is extra.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: com.bumptech.glide.load.DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // The drawable is set here by hand, and returning true tells Glide the listener
                // handled it, so Glide does not set it on the target again.
                view.findViewById<ShapeableImageView>(R.id.ivPhoto).setImageDrawable(resource)
                return true
            }
        }
    }

    companion object {
        const val initialPage = 0
        const val CLASS_INIT = 0
    }
}
