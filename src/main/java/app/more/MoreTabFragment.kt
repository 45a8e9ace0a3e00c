/*
 * Drives the More tab by inflating its layout, scoping a HomeViewModel to the fragment and turning
 * the view model's state into navigation and refresh-indicator changes. Menu rows and toolbar
 * items write to the view model through setFragmentType, messageEvent, redirect and refreshEvent.
 * The fragmentType observer set up in onCreateView passes each non-null value to navigateTo, which
 * starts a host activity. Results come back either through the registered ActivityResultLaunchers,
 * which call refresh on RESULT_OK, or through onActivityResult keyed by request code. onCreateView
 * must run before the menu, item clicks or lifecycle callbacks use binding or viewModel, since
 * both are lateinit.
 */
package app.more

import fenvetro.AppViewModelFactory
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.BaseFragment
import app.binding.MoreBinding
import app.items.OnItemClickListener
import app.items.ViewItem
import app.menu.MenuAdapter
import app.model.Chain
import app.model.GymCategory
import hammer.system.onsport.navigation.ActivityAnimation
import hammer.system.onsport.navigation.FragmentType
import com.nfg.wpushkinsky.R
import hammer.system.onsport.navigation.HostActivityBuilder

/**
 * More tab screen.
 */
class MoreTabFragment : BaseFragment(), OnItemClickListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: MoreBinding
    lateinit var viewModel: HomeViewModel
    lateinit var refreshHelper: MenuAdapter

    /**
     * With DEFAULT_FLAG at 0 these codes are 1245, 4432 and 3235. onActivityResult matches on
     * them, so they must stay distinct.
     */
    private val loginRequestCode = DEFAULT_FLAG + 1245
    private val membershipRequestCode = DEFAULT_FLAG + 4432
    @JvmField
    val paymentRequestCode = DEFAULT_FLAG + 3235

    /**
     * Runs on every change of viewModel.loading. Once loading reads false it stops the
     * pull-to-refresh spinner, and while loading is true it leaves the spinner alone.
     */
    private val dataChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
            if (!viewModel.loading.get()) {
                binding.refreshLayout.isRefreshing = false
                return
            }
        }
    }

    /**
     * The launchers are created in property initializers, so registerForActivityResult runs while
     * the fragment is being constructed, before it is created, as the Activity Result API
     * requires. navigateTo uses this one for the ServicePackList screen; a RESULT_OK reloads the
     * tab's data and any other result code is ignored.
     */
    private val launchForResultServices: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.refresh()
            }
        }

    init {
        title = "MoreTabFragment"
    }

    /**
     * Same contract as the services launcher: only RESULT_OK triggers viewModel.refresh.
     */
    private val launchForResultMembership: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.refresh()
            }
        }

    private val launchForResultRefresh: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.refresh()
            }
        }

    private val launchForResultUpdate: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.refresh()
            }
        }

    /**
     * Swaps the placeholder for the content and footer. Attaching a listener, even an empty one,
     * makes the content layout clickable, so taps on it are consumed there.
     */
    private fun showLoadedState() {
        binding.contentLayout.visibility = View.VISIBLE
        binding.footerLayout.visibility = View.VISIBLE
        binding.placeholderLayout.visibility = View.GONE
        binding.contentLayout.setOnClickListener {
        }
    }
    /**
     * Dispatches results by request code and acts only on RESULT_OK. A login result reloads the
     * chain into sessionState, skipped when the fragment has no context. A membership result
     * reloads the general cache, and a payment result reloads the app config. Unknown codes have
     * no effect beyond the superclass call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            loginRequestCode -> if (resultCode == Activity.RESULT_OK) {
                context?.let { viewModel.sessionState.value = Chain.ChainLoader.loadChain(it) }
            }
            membershipRequestCode -> if (resultCode == Activity.RESULT_OK) {
                viewModel.loadGeneralCache()
            }
            paymentRequestCode -> if (resultCode == Activity.RESULT_OK) {
                viewModel.loadAppConfig()
            }
        }
    }

    /**
     * The intent filter registered in onCreateView limits this receiver to the
     * membershipPaymentSuccess action. Any non-null intent sets fragmentType to Membership, which
     * the fragmentType observer turns into a navigateTo call.
     */
    private val paymentReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let { viewModel.setFragmentType(FragmentType.Membership) }
        }
    }

    /**
     * Besides inflating more_menu, each menu creation asks the view model to re-evaluate
     * registration, as onResume also does.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.more_menu, menu)
        viewModel.evaluateRegistration()
    }

    /** The menu's screens: the support chat (observed by ProfileObserver kind 2), the chain's online courses, its events and the member's polls. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handled items return true, and unknown ids go to the superclass. Courses is the only
        // item that starts its host activity directly, passing GymCategory.course under the
        // serviceDirection key; the other items go through the view model.
        when (item.itemId) {
            R.id.supportChat -> viewModel.refreshEvent.value = true
            R.id.action_courses -> HostActivityBuilder(requireActivity(), FragmentType.ServiceList).apply {
                bundle = Bundle().apply { putSerializable("serviceDirection", GymCategory.course) }
            }.launch()
            R.id.action_events -> viewModel.setFragmentType(FragmentType.GameList)
            R.id.action_polls -> viewModel.setFragmentType(FragmentType.Polls)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Wraps the view inflated from fragment_more without attaching it to container; returning
        // binding.root hands that view to the fragment manager.
        binding = MoreBinding(null,
            inflater.inflate(R.layout.fragment_more, container, false))

        // The view model is scoped to this fragment rather than the activity, so each
        // MoreTabFragment instance gets its own HomeViewModel.
        viewModel = ViewModelProvider(this@MoreTabFragment,
            ViewModelProvider.AndroidViewModelFactory(requireNotNull(activity).application
            )
        )[HomeViewModel::class.java]

        // Setting the lifecycle owner lets LiveData expressions in the layout update while the
        // view is active.
        binding.lifecycleOwner = this@MoreTabFragment
        binding.viewModel = viewModel
        bindViewModel(viewModel)
        refreshHelper = MenuAdapter(this@MoreTabFragment)
        setHasOptionsMenu(true)

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        viewModel.loading.addOnPropertyChangedCallback(dataChangedCallback)

        // A null fragmentType causes no navigation, and every non-null value opens that screen
        // with the default slide-in animation.
        viewModel.fragmentType.observe(viewLifecycleOwner, {
            if(it != null) {
                navigateTo(it)
            }
        })

        // The Feedback row sets redirect: any non-null value opens Feedback.
        viewModel.redirect.observe(viewLifecycleOwner, ProfileObserver(this, 1))

        // Each of these LiveData sources is observed with an observer that receives this fragment
        // and an integer kind.
        viewModel.messageEvent.observe(viewLifecycleOwner, ProfileNavigationObserver(this, 1))

        viewModel.refreshEvent.observe(viewLifecycleOwner, ProfileObserver(this, 2))
        viewModel.dialogVisible.observe(viewLifecycleOwner, ProfileNavigationObserver(this, 2))
        viewModel.orderRequest.observe(viewLifecycleOwner, ProfileObserver(this, 3))

        viewModel.appConfig.observe(viewLifecycleOwner, ProfileNavigationObserver(this, 3))

        // The spinner is stopped when progressVisible emits false, and a true value leaves it as
        // is.
        viewModel.progressVisible.observe(viewLifecycleOwner, {
            if (!(it || viewModel.progressVisible.value == true)) {
                binding.refreshLayout.isRefreshing = false
            }
        })

        viewModel.gymPickerShown.observe(viewLifecycleOwner, ProfileNavigationObserver(this, 4))

        viewModel.cacheResult.observe(viewLifecycleOwner, ProfileObserver(this, 0))


        // The receiver is registered with each new view and unregistered in onDestroyView, which
        // keeps one registration per view lifetime.
        val localBroadcastManager = LocalBroadcastManager.getInstance(binding.root.context)
        val paymentSuccessFilter = IntentFilter("membershipPaymentSuccess")
        localBroadcastManager.registerReceiver(paymentReceiver, paymentSuccessFilter)

        return binding.root
    }

    // Menu items are identified by their view type
    override fun onItemClick(item: ViewItem) {
        // Most account rows (view types 0, 1, 2, 3, 7 and 10) open their screen only for MEMBER or
        // PENDING and call markGymPickerShown for GUEST. Types 4 and 6 send a GUEST to SignIn
        // instead. Any other status, including a null appConfig, does nothing. For example,
        // viewType 2 with authStatus GUEST calls markGymPickerShown and never opens Membership.
        // Types 5, 8, 9 and 11 act regardless of status, and unlisted types are ignored.
        when (item.viewType) {
            9 -> {
                viewModel.setFragmentType(FragmentType.ChangeUser)
            }
            8 -> {
                // Sets messageEvent, which is observed in onCreateView, rather than navigating
                // from here.
                viewModel.messageEvent.value = true
            }
            1 -> {
                when (viewModel.appConfig.value?.authStatus) {
                    AuthStatus.MEMBER,
                    AuthStatus.PENDING -> {
                        viewModel.setFragmentType(FragmentType.Balance)
                    }
                    AuthStatus.GUEST -> {
                        viewModel.markGymPickerShown()
                    }
                    else -> {}
                }
            }
            2 -> {
                when (viewModel.appConfig.value?.authStatus) {
                    AuthStatus.MEMBER,
                    AuthStatus.PENDING -> {
                        viewModel.setFragmentType(FragmentType.Membership)
                    }
                    AuthStatus.GUEST -> {
                        viewModel.markGymPickerShown()
                    }
                    else -> {}
                }
            }
            7 -> {
                when (viewModel.appConfig.value?.authStatus) {
                    AuthStatus.MEMBER,
                    AuthStatus.PENDING -> {
                        viewModel.setFragmentType(FragmentType.BalanceOperationHistory)
                    }
                    AuthStatus.GUEST -> {
                        viewModel.markGymPickerShown()
                    }
                    else -> {}
                }
            }
            0 -> {
                when (viewModel.appConfig.value?.authStatus) {
                    AuthStatus.MEMBER,
                    AuthStatus.PENDING -> {
                        viewModel.setFragmentType(FragmentType.Debt)
                    }
                    AuthStatus.GUEST -> {
                        viewModel.markGymPickerShown()
                    }
                    else -> {}
                }
            }
            4 -> {
                when (viewModel.appConfig.value?.authStatus) {
                    AuthStatus.MEMBER,
                    AuthStatus.PENDING -> {
                        viewModel.setFragmentType(FragmentType.PaymentCardList)
                    }
                    AuthStatus.GUEST -> {
                        viewModel.setFragmentType(FragmentType.SignIn)
                    }
                    else -> {}
                }
            }
            5 -> {
                viewModel.setFragmentType(FragmentType.MyCertificate)
            }
            10 -> {
                when (viewModel.appConfig.value?.authStatus) {
                    AuthStatus.MEMBER,
                    AuthStatus.PENDING -> {
                        viewModel.setFragmentType(FragmentType.Bonus)
                    }
                    AuthStatus.GUEST -> {
                        viewModel.markGymPickerShown()
                    }
                    else -> {}
                }
            }
            6 -> {
                when (viewModel.appConfig.value?.authStatus) {
                    AuthStatus.MEMBER,
                    AuthStatus.PENDING -> {
                        viewModel.setFragmentType(FragmentType.LockerList)
                    }
                    AuthStatus.GUEST -> {
                        viewModel.setFragmentType(FragmentType.SignIn)
                    }
                    else -> {}
                }
            }
            3 -> {
                when (viewModel.appConfig.value?.authStatus) {
                    AuthStatus.MEMBER,
                    AuthStatus.PENDING -> {
                        viewModel.setFragmentType(FragmentType.ServicePackList)
                    }
                    AuthStatus.GUEST -> {
                        viewModel.markGymPickerShown()
                    }
                    else -> {}
                }
            }
            11 -> {
                // Sets redirect for its observer in onCreateView instead of opening a screen
                // directly.
                viewModel.redirect.value = true
            }
        }
    }

    @JvmOverloads
    fun navigateTo(
        type: FragmentType,
        animation: ActivityAnimation = ActivityAnimation.SlideInFromBottom
    ) {
        // Does nothing while the fragment has no activity, since HostActivityBuilder needs one to
        // start the screen.
        val activity = activity ?: return
        // Only ServicePackList is launched for a result, through launchForResultServices, so
        // returning from it with RESULT_OK refreshes the tab. Every other screen is started
        // without a result.
        if (type == FragmentType.ServicePackList) {
            HostActivityBuilder(activity, type, animation).launchForResult(launchForResultServices)
        } else {
            HostActivityBuilder(activity, type, animation).launch()
        }
    }

    override fun onDestroyView() {
        // Pairs with the receiver registration done in onCreateView.
        LocalBroadcastManager.getInstance(binding.root.context).unregisterReceiver(paymentReceiver)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Detaches the loading callback, which holds a reference to this fragment, from the view
        // model's observable.
        viewModel.loading.removeOnPropertyChangedCallback(dataChangedCallback)
        LocalBroadcastManager.getInstance(binding.root.context).unregisterReceiver(paymentReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluates registration on every resume, in addition to each options menu creation.
        viewModel.evaluateRegistration()
    }

    /** Starts the payment of an order; a successful payment reloads the tab. */
    @JvmField
    val pickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.refresh()
            }
        }

    /** Opens the screen of [type]. */
    fun openScreen(type: FragmentType) = navigateTo(type)

    /** Shows the guest header and menu instead of the signed-in profile header. */
    fun showUnauthorizedState() {
        // Only toggles visibility, and nothing in this class makes profileHeader visible again.
        binding.profileHeader.visibility = View.GONE
        binding.guestHeader.visibility = View.VISIBLE
        binding.guestMenu.visibility = View.VISIBLE
    }
}
