package app.handlers

import hammer.system.onsport.navigation.ActivityAnimation
import hammer.system.onsport.navigation.FragmentType
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import hammer.system.onsport.navigation.HostActivityBuilder
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import fenvetro.AppViewModelFactory
import app.base.BaseFragment
import app.binding.HomeFragmentBinding
import app.model.Banner
import app.model.HomeAction
import app.model.UserProfile
import app.models.time.ItemAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.imageview.ShapeableImageView
import com.nfg.wpushkinsky.R
import hammer.system.onsport.navigation.HostActivity
import systems.belsalio.chats_core.utils.convertDpToPixels

/**
 * Home screen with a banner pager and an action grid. View-model observers are wired in
 * onViewCreated and tied to the view lifecycle.
 */
class HomeFragment : BaseFragment() {

    lateinit var viewModel: HomeViewModel
    lateinit var binding: HomeFragmentBinding

    @JvmField val activityRequestCode = 4432
    @JvmField val permissionRequestCode = 6345
    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment reaches the started state.
     */
    @JvmField val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ParentActivityResultListener(this))
    /**
     * The permission result is not handled here; the callback is empty.
     */
    @JvmField val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    init {
        screenName = "HomeFragment"
    }

    /**
     * Does nothing while detached. If the check on the built intent returns true, nothing opens
     * and only an error is logged. Inside a HostActivity the fragment is shown in place; otherwise
     * a new HostActivity starts with the intent.
     */
    fun openHostFragment(fragmentType: FragmentType) {
        activity?.let {
            // Открываем фрагмент внутри HostActivity или запускаем новую HostActivity
            val activityAnimation = ActivityAnimation.SlideInFromBottom
            val intent = HostActivityBuilder.hostIntent(
                fragmentType, "fragmentType", activityAnimation, "activityAnimation",
                it, HostActivity::class.java, "fragmentType", fragmentType
            )
            if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
                Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
            } else if (it is HostActivity) {
                HostActivity.addFragment(it, fragmentType, null, false, false)
            } else {
                // These extras are set explicitly so the new activity shows its back button and
                // action bar.
                intent.putExtra("bundle", null as Bundle?)
                intent.putExtra("hideBackButton", false)
                intent.putExtra("hideActionBar", false)
                it.startActivity(intent)
            }
        }
    }

    @JvmField val bannerAdapter =
        ItemAdapter(mutableListOf<Banner>(), R.layout.item_banner_new, object : ItemAdapter.ItemViewListener {
            override fun onBindItem(
                v: View,
                item: Any,
                index: Int,
                adapter: ItemAdapter
            ) {
                item as Banner
                val ivBanner = v.findViewById<ShapeableImageView>(R.id.ivBanner)
                Glide.with(v.context).clear(ivBanner)
                ivBanner.setOnClickListener(null)
                // A banner without photoMobile loads nothing, so its progress bar stays visible
                // and it gets no click listener.
                item.photoMobile?.let {
                    Glide.with(v.context).load(it).listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            v.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                            // Returning false lets Glide run its normal failure handling on the
                            // target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            v.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                            v.findViewById<ShapeableImageView>(R.id.ivBanner).setImageDrawable(resource)
                            v.findViewById<ShapeableImageView>(R.id.ivBanner).setOnClickListener(BannerClickListener(this@HomeFragment, item))
                            // Returning true stops Glide from setting the image itself, which is
                            // why the drawable is set above. The click listener is attached only
                            // after a successful load, so failed banners are not clickable.
                            return true
                        }

                    }).into(v.findViewById<ShapeableImageView>(R.id.ivBanner))
                }
            }
        })

    @JvmField val actionsAdapter =
        ItemAdapter(mutableListOf<HomeAction>(), R.layout.item_main_action_new, object : ItemAdapter.ItemViewListener {
            override fun onBindItem(
                v: View,
                item: Any,
                index: Int,
                adapter: ItemAdapter
            ) {
                item as HomeAction
                val iconResolver = item.icon
                v.findViewById<ImageView>(R.id.ivIcon)
                    .setImageDrawable(
                        ContextCompat.getDrawable(v.context, iconResolver)
                    )
                v.findViewById<TextView>(R.id.tvTitle).text = v.context.getString(item.titleRes)
            }

            override fun onItemClicked(v: View, item: Any, index: Int, adapter: ItemAdapter) {
                when (item) {
                    HomeAction.FitnessServices -> viewModel.fitnessServicesClick.setValue(true)
                    HomeAction.FitnessEmployees -> viewModel.fitnessEmployeesClick.setValue(true)
                    HomeAction.MembershipFreeze -> viewModel.membershipFreezeClick.setValue(true)
                    // A null config leaves the comparison false, so it takes the authorized
                    // branch.
                    HomeAction.PackagePurchase -> {
                        // Проверяем статус авторизации
                        if (viewModel.appConfig.getValue()?.authStatus == UserProfile.AuthStatus.unauthorized) {
                            viewModel.unauthorizedPackageClick.setValue(true)
                        } else {
                            viewModel.packagePurchaseClick.setValue(true)
                        }
                    }
                    HomeAction.ScanQR -> viewModel.scanQrClick.setValue(true)
                    HomeAction.Clubs -> viewModel.clubsClick.setValue(true)
                    HomeAction.AboutChain -> viewModel.aboutChainClick.setValue(true)
                    else ->{}
                }
            }
        })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment manager attaches the view itself, so it is not attached to the container
        // here.
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        binding.vpBanners.adapter = null
        binding.rvActions.adapter = null
        super.onDestroyView()
    }

    /**
     * Showing a fragment with show/hide does not call onResume, so the unread count is refreshed
     * here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.loadUnreadNotifications()
        }
    }

    /**
     * Runs on every return to the screen. loadHomeData skips the call if a previous load is still
     * running.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadAppConfig()
        viewModel.loadHomeData()
        viewModel.loadAvailableFeatures()
        viewModel.loadUnreadNotifications()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val app = requireNotNull(activity).application
        // The view model belongs to this fragment and outlives view recreation.
        viewModel = ViewModelProvider(this, AppViewModelFactory(app, 14)).get(HomeViewModel::class.java)

        // Without a lifecycle owner, binding expressions would not update from LiveData.
        binding.setLifecycleOwner(this)
        binding.viewModel = viewModel

        bindViewModel(viewModel)

        viewModel.navigationEvents.observe(viewLifecycleOwner, ObserverDispatcher(this, 0))

        binding.vpBanners.adapter = bannerAdapter
        binding.rvActions.adapter = actionsAdapter
        val unselectedColor: Int = ContextCompat.getColor(requireContext(), R.color.unselected_view_pager)
        val selectedColor: Int = ContextCompat.getColor(requireContext(), R.color.selected_view_pager)
        binding.bannerIndicator.mIndicatorOptions.normalSliderColor = unselectedColor
        binding.bannerIndicator.mIndicatorOptions.checkedSliderColor = selectedColor
        // The stroke width is in pixels, so 3 dp is scaled by screen density, for example 6 px at
        // density 2.0.
        val strokeWidth = requireContext().convertDpToPixels(3)
        binding.bannerIndicator.mIndicatorOptions.sliderHeight = strokeWidth.toFloat()
        binding.bannerIndicator.mIndicatorOptions.slideMode = 2
        binding.bannerIndicator.mIndicatorOptions.indicatorStyle = 4

        binding.bannerIndicator.setupWithViewPager(binding.vpBanners)

        binding.swipeRefresh.setOnRefreshListener(ParentActivityResultListener(this))
        // Observers use viewLifecycleOwner so that returning from the back stack removes the old
        // ones instead of doubling them.
        viewModel.homeData.observe(viewLifecycleOwner, ResultObserver(this, 0))

        viewModel.actionsVisibility.observe(viewLifecycleOwner, ResultObserver(this, 4))
        viewModel.navigationEvents.observe(viewLifecycleOwner, ObserverDispatcher(this, 5))
        viewModel.fitnessServicesClick.observe(viewLifecycleOwner, ResultObserver(this, 5))
        viewModel.unauthorizedPackageClick.observe(viewLifecycleOwner, ObserverDispatcher(this, 6))
        viewModel.packagePurchaseClick.observe(viewLifecycleOwner, ResultObserver(this, 6))

        // linksAvailable is the same object as aboutChainClick, so this observer fires on
        // AboutChain taps.
        viewModel.linksAvailable.observe(viewLifecycleOwner, ObserverDispatcher(this, 7))
        viewModel.scanQrClick.observe(viewLifecycleOwner, ResultObserver(this, 7))

        viewModel.refreshing3.observe(viewLifecycleOwner, ObserverDispatcher(this, 8))
        viewModel.orderRequest.observe(viewLifecycleOwner, ResultObserver(this, 8))

        viewModel.serviceInfo.observe(viewLifecycleOwner, ObserverDispatcher(this, 1))
        // The nearest visit's card opens its details (kind 1); "My visits" opens the visits (kind 3).
        viewModel.homeData.observe(viewLifecycleOwner) { cache -> showNearestVisit(cache?.nearestService) }
        binding.root.findViewById<View>(R.id.btnMyVisits).setOnClickListener { viewModel.showLoadingError() }
        viewModel.fitnessEmployeesClick.observe(viewLifecycleOwner, ResultObserver(this, 1))

        viewModel.membershipFreezeClick.observe(viewLifecycleOwner, ObserverDispatcher(this, 2))
        viewModel.clubsClick.observe(viewLifecycleOwner, ResultObserver(this, 2))

        viewModel.loadingError.observe(viewLifecycleOwner, ObserverDispatcher(this, 3))
        viewModel.errorVisible.observe(viewLifecycleOwner, ResultObserver(this, 3))
        viewModel.networkError.observe(viewLifecycleOwner, ObserverDispatcher(this, 4))
        // The unread mark beside the notifications entry of the main screen's toolbar.
        viewModel.unreadNotifications.observe(viewLifecycleOwner) { unread ->
            activity?.findViewById<View>(R.id.notificationsUnread)?.visibility = if (unread == true) View.VISIBLE else View.GONE
        }
    }

    /** The card of the member's nearest visit: its service, start and club; hidden with none. */
    private fun showNearestVisit(visit: app.model.NearestService?) {
        val card = binding.root.findViewById<View>(R.id.nearestVisit)
        card.visibility = if (visit == null) View.GONE else View.VISIBLE
        visit ?: return
        card.findViewById<TextView>(R.id.tvVisitName).text = visit.service?.name
        card.findViewById<TextView>(R.id.tvVisitTime).text = listOfNotNull(visit.startDate?.format("d MMMM, H:mm"), visit.gym?.name).joinToString(", ")
        card.setOnClickListener { viewModel.serviceInfo.value = app.model.EventRequestObject(visit.docId, visit.docType) }
    }

    companion object {
        /** Read by the observers of this screen; it selects nothing. */
        const val DEFAULT_INDEX = 0
    }

}
