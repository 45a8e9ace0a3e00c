/*
 * Shows one gym's details from a JSON string passed in the intent. The JSON seeds a GymViewModel,
 * whose gymInfo feeds a photo pager and a services list. Its hostFragment, navigation and appUri
 * streams make the activity show a dialog, launch a host screen or open a link. Without the JSON
 * extra no view model is made and none of these observers are registered. Services are drawn as
 * stacked cards per group, and photos load through Glide with a placeholder that shows until the
 * load succeeds.
 */
package hammer.system.onsport.screens.gym

import app.models.time.ItemAdapter
import app.models.time.ItemAdapter.ItemViewListener
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseToolbarActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.imageview.ShapeableImageView
import com.nfg.wpushkinsky.R
import databinding.ActivityGymBinding
import app.dialog.MessageDialogFragment
import app.employee.EmployeeViewModelFactory
import gym.GymDetailsObserver
import gym.GymViewModel
import hammer.system.onsport.navigation.FragmentType
import hammer.system.onsport.navigation.HostActivityBuilder
import util.PriceFormatter
import hammer.system.onsport.widgets.ActionCard
import app.model.CalendarViewMode
import app.model.GymAdditionalInfo
import app.model.GymAdditionalInfoDescription
import app.model.Gym as GymInfo
import systems.belsalio.chats_core.utils.convertDpToPixels

class ActivityDetailedGym : BaseToolbarActivity() {
    /**
     * Assigned only when the intent carries gymJsonString, so code outside that branch must check
     * isInitialized before use, as the visit booking card does.
     */
    lateinit var viewModel: GymViewModel

    lateinit var binding : ActivityGymBinding

    /**
     * Pager adapter whose items are turned into load strings with toString. Each page hands its
     * view to PhotoLoadListener so the placeholder follows the load result.
     */
    @JvmField val photosAdapter: ItemAdapter = ItemAdapter(
        mutableListOf<Any>(),
        R.layout.item_gym_photo,
        object : ItemViewListener {
            override fun onBindItem(view: View, item: Any, position: Int, adapter: ItemAdapter) {
                Glide.with(view.context).load(item.toString())
                    .addListener(PhotoLoadListener(view))
                    .into(view.findViewById<ShapeableImageView>(R.id.photoBase))
            }

            override fun onItemClicked(view: View, item: Any, position: Int, adapter: ItemAdapter) {
                super.onItemClicked(view, item, position, adapter)
            }

        }
    )

    /**
     * Switches one photo page between its placeholder (pink backdrop plus default image) and the
     * loaded picture. It keeps the page view so it can find both by id.
     */
    class PhotoLoadListener(val view: View) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            view.findViewById<FrameLayout>(R.id.backgroundPink).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.ivStandard).visibility = View.VISIBLE
            // Returning false lets Glide go on with its normal failure handling on the target
            // after the placeholder is shown.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            view.findViewById<FrameLayout>(R.id.backgroundPink).visibility = View.GONE
            view.findViewById<ImageView>(R.id.ivStandard).visibility = View.GONE
            view.findViewById<ShapeableImageView>(R.id.photoBase).setImageDrawable(resource)
            // Returning true tells Glide the resource is handled here, so Glide does not set it on
            // the target itself. The line above is what puts the drawable into photoBase.
            return true
        }
    }


    /**
     * Each item is a GymAdditionalInfo group: a title plus one ActionCard per description, stacked
     * in cardLayout so the group reads as a single rounded block.
     */
    @JvmField val servicesAdapter: ItemAdapter = ItemAdapter(
        mutableListOf<Any>(),
        R.layout.item_gym_services,
        object : ItemViewListener {
            override fun onBindItem(view: View, item: Any, position: Int, adapter: ItemAdapter) {
                // The cast throws if anything other than GymAdditionalInfo is set as an item; the
                // observer below passes gymInfo.additional.
                var gymAdditionalInfo = item as GymAdditionalInfo

                view.findViewById<TextView>(R.id.tvServiceTitle).text = gymAdditionalInfo.typeName

                // Rows are recycled, so cards from the group previously bound to this view are
                // cleared first. Without this, each rebind would append more cards.
                view.findViewById<LinearLayout>(R.id.cardLayout).removeAllViews()
                gymAdditionalInfo.typeDescription.forEachIndexed { index, element ->
                    val element = element as GymAdditionalInfoDescription

                    val actionCard = ActionCard(view.context)

                    // Corner shape follows position so the stack looks like one card. With three
                    // descriptions, index 0 gets a rounded top, index 1 plain white and index 2 a
                    // rounded bottom, while a lone description is rounded on all sides. The size
                    // check comes first because a single card is both first and last.
                    if (gymAdditionalInfo.typeDescription.size == 1) {
                        actionCard.background = ContextCompat.getDrawable(
                            view.context, R.drawable.background_rounded16
                        )
                    } else if (index == 0) {
                        actionCard.background = ContextCompat.getDrawable(
                            view.context, R.drawable.background_rounded16_top
                        )
                    } else if (index == gymAdditionalInfo.typeDescription.lastIndex) {
                        actionCard.background = ContextCompat.getDrawable(
                            view.context, R.drawable.background_rounded16_bottom
                        )
                    } else {
                        actionCard.setBackgroundColor(ContextCompat.getColor(view.context, R.color.white))
                    }

                    actionCard.iconRight.setImageDrawable(
                        ContextCompat.getDrawable(view.context, R.drawable.ic_info)
                    )
                    actionCard.iconRight.visibility = View.VISIBLE

                    // Separators sit only between cards. Every card but the first shows its top
                    // one, and bottom separators stay hidden so no line closes the block.
                    actionCard.bottomSeparator.visibility = View.GONE
                    if (index != 0) {
                        actionCard.topSeparator.visibility = View.VISIBLE
                    } else {
                        actionCard.topSeparator.visibility = View.GONE
                    }

                    actionCard.title.text = element.name

                    actionCard.setOnClickListener {
                        showInfoDialogService(element)
                    }


                    view.findViewById<LinearLayout>(R.id.cardLayout).addView(actionCard)
                }

            }


        }
    )

    override fun onCreate( savedInstanceState: Bundle?) {
        // System UI flags are chosen from the night-mode bits of the current configuration. Both
        // branches lay the content out full screen behind the status bar, and only the day branch
        // adds LIGHT_STATUS_BAR for dark status bar icons.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_gym)
        // Lets LiveData-backed expressions in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        setupToolbar(true)
        // Retrieve the intent
        val intent = intent
        val gymJsonString = intent.getStringExtra("gymJsonString")

        // Everything that needs the view model lives in this branch; with no JSON extra the screen
        // shows its static layout only.
        if (gymJsonString != null) {
            val factory = EmployeeViewModelFactory(application, gymJsonString, 1)
            viewModel = ViewModelProvider(this,
                factory)[GymViewModel::class.java]
            bindViewModel(viewModel)
            binding.viewModel = viewModel


            binding.servicesList.layoutManager = LinearLayoutManager(this)
            binding.servicesList.adapter = servicesAdapter
            // Nested scrolling is turned off so the list does not scroll on its own inside its
            // parent.
            binding.servicesList.isNestedScrollingEnabled = false


            binding.vpPhotos.adapter = photosAdapter
            // The indicator is tied to vpPhotos, colored from white60 and white, with a bar height
            // of 3 dp converted to pixels.
            binding.pageIndicator.apply {
                setSliderColor(
                    ContextCompat.getColor(context, R.color.white60),
                    ContextCompat.getColor(context, R.color.white)
                )
                setSliderHeight(this.context.convertDpToPixels(3))
                setSlideMode(2)
                setIndicatorStyle(4)
                setupWithViewPager(binding.vpPhotos)
            }

            viewModel.gymInfo.observe(this, object : Observer<GymInfo?> {
                override fun onChanged(gymInfo: GymInfo?) {
                    // A null value is ignored, leaving both adapters as they were.
                    if (gymInfo != null){


                        // Missing additional info gives an empty services list rather than keeping
                        // the old items.
                        val services = gymInfo.additional ?: arrayListOf()


                        servicesAdapter.setItems(services)

                        // The pager block is hidden first and shown only when there is at least
                        // one photo. An empty photo list therefore leaves it hidden even if an
                        // earlier value had photos.
                        binding.viewPagerLayout.visibility = View.GONE
                        if (gymInfo.photos.isNotEmpty()) {
                            binding.viewPagerLayout.visibility = View.VISIBLE
                        }
                        photosAdapter.setItems(gymInfo.photos)
                    }
                }
            })
            // The club's title, departments (hours and phone, a tap asks to dial) and the photo pager.
            viewModel.gymInfo.observe(this, GymDetailsObserver(this, 0))

            viewModel.hostFragment.observe(this, object : Observer<Fragment?> {
                override fun onChanged(hostFragment: Fragment?) {
                    // The emitted fragment must be a DialogFragment; the cast throws for any other
                    // Fragment type.
                    hostFragment?.let {
                        (it as DialogFragment).show(supportFragmentManager,
                            "GymBottomSheetFragment")
                    }
                }
            })

            // A card of the gym asks for a screen, opened for this gym once its details are loaded:
            // services, lockers and schedule get the whole gym, trainers and prices its uid and name.
            viewModel.navigation.observe(this, object : Observer<FragmentType?> {
                override fun onChanged(type: FragmentType?) {
                    // The request needs the loaded gym. While gymInfo is still null nothing is
                    // launched, yet the request is still cleared below, so it is dropped rather
                    // than retried.
                    val gym = viewModel.gymInfo.value
                    if (type != null && gym != null) {
                        val bundle = Bundle()
                        when (type) {
                            FragmentType.ServiceList, FragmentType.LockerRent ->
                                bundle.putString("gymJsonData", PriceFormatter.serialize(gym))
                            FragmentType.Schedule -> {
                                bundle.putString("gymJsonData", PriceFormatter.serialize(gym))
                                bundle.putSerializable("listViewType", CalendarViewMode.ListView)
                            }
                            FragmentType.VisitBooking -> bundle.putString("gymJsonData", PriceFormatter.serialize(gym.toSimpleData()))
                            FragmentType.EmployeeList -> {
                                bundle.putString("gymJsonData", PriceFormatter.serialize(gym.toSimpleData()))
                                bundle.putBoolean("showBackBtn", true)
                            }
                            // This screen reads the gym under the key "gym", not gymJsonData.
                            // Types not listed launch with an empty bundle.
                            FragmentType.MembershipPriceList ->
                                bundle.putString("gym", PriceFormatter.serialize(gym.toSimpleData()))
                            else -> {}
                        }
                        HostActivityBuilder.setFragment(type).setBundle(bundle).build().launch(this@ActivityDetailedGym)
                    }
                    if (type != null) {
                        // Clearing the value stops LiveData from handing the same request to a new
                        // observer, for example after the activity is recreated. The null it emits
                        // comes back here, fails both checks and does nothing.
                        viewModel.navigation.value = null
                    }
                }
            })

            viewModel.appUri.observe(this, object : Observer<Uri?> {
                override fun onChanged(uri: Uri?) {
                    // Any emitted Uri is opened with ACTION_VIEW, leaving the choice of handler to
                    // the system; null emissions are skipped.
                    uri?.let {
                        startActivity(Intent(Intent.ACTION_VIEW, it))
                    }
                }
            })
        }

        // Room booking of this club, beside its other screens (the tree names no other entry).
        findViewById<View>(R.id.cardVisitBooking).setOnClickListener { if (::viewModel.isInitialized) viewModel.navigation.value = FragmentType.VisitBooking }
        // Tapping the header closes the screen.
        binding.headerFrame.setOnClickListener {
            finish()
        }
    }

    private fun showInfoDialogService(element: GymAdditionalInfoDescription) {

    }


    /**
     * Asks for confirmation with the number in the message. Only the OK button starts ACTION_DIAL
     * with a tel: Uri, which opens the dialer prefilled and places no call itself.
     */
    fun showDialPhoneDialog(phone: String) {
        val messageDialogFragment = MessageDialogFragment(
            message = "Набрать номер $phone?",
            withDivider = true
        ).apply {
            okClickListener = View.OnClickListener {
                this@ActivityDetailedGym.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            }
        }
        messageDialogFragment.show(supportFragmentManager, "DialPhoneDialog")
    }

    companion object {
        const val initMarker = 0
        /** Read by the screen's observers (app.observers.ObserverDispatcher kind 19); it selects nothing. */
        const val CLASS_INIT = 0
    }
}
