package ui.constructor

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.net.Uri
import android.widget.Toast
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.nfg.wpushkinsky.R
import app.binding.FragmentConstructorBinding
import fenvetro.AppViewModelFactory
import app.items.OnItemClickListener
import app.items.ViewItem
import app.model.MembershipPriceItemInfo
import app.menu.MenuAdapter

class ConstructorFragment : BaseFragment(), OnItemClickListener {
    @JvmField var binding: FragmentConstructorBinding? = null
    lateinit var viewModel: ConstructorViewModel
    lateinit var adapter: ConstructorAdapter
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /** Opens the gym picker; ResultCallbackDispatcher takes the picked gym as the selected site. */
    lateinit var gymPickerLauncher: ActivityResultLauncher<Intent>
    @JvmField val lifecycleHelper = MenuAdapter(this)
    private var promoCodeCleared = false

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun View.applyRedTint() {
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red))
        }

        @JvmStatic
        fun View.applyGrayHintTint() {
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_hint2))
        }

    }

    /** Each Step's case number in SummaryObserver, indexed by the Step's ordinal (the wizard order). */
    object AccessSwitchMap {
        @JvmField
        val stepOrdinals = ConstructorViewModel.Step.values().map {
            when (it) {
                ConstructorViewModel.Step.access -> 1
                ConstructorViewModel.Step.paymentType -> 2
                ConstructorViewModel.Step.ageCategory -> 3
                ConstructorViewModel.Step.timelimit -> 4
                ConstructorViewModel.Step.duration -> 5
                ConstructorViewModel.Step.quantityLimit -> 6
                ConstructorViewModel.Step.couponPackage -> 7
                ConstructorViewModel.Step.towel -> 8
                ConstructorViewModel.Step.accessAdd -> 9
                ConstructorViewModel.Step.guestVisit -> 10
                ConstructorViewModel.Step.freezing -> 11
                ConstructorViewModel.Step.final -> 12
            }
        }.toIntArray()
    }

    override fun onItemClick(item: ViewItem) {

    }

    /** Opens the tariff page at [link] in the browser. */
    fun openTarif(link: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    /** Opens the buyer's contact-data form (offer data) for the order built so far. */
    fun grabCont(view: View) {
        HostLaunchClickListener(this, 1).onClick(view)
    }

    /** Sends the current step again: its options, or the extra services, are requested anew. */
    fun callDispatcher() {
        viewModel.submitStep(true)
    }

    /** Fills the price block for the chosen plan. */
    fun makeListSelectedPlane(plan: MembershipPriceItemInfo?) {
        SummaryObserver(this, 1).onChanged(plan)
    }

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {///__создаем_биндинг
        binding = FragmentConstructorBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(requireNotNull(activity).application, 7)
        )[ConstructorViewModel::class.java]

        // This sets the soft-input mode on the activity's window, so it stays in effect after this
        // fragment leaves.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        adapter = ConstructorAdapter()
        binding!!.rvSteps.adapter = adapter  ///биндинг_адаптера
        binding!!.tvOldPrice.paintFlags =
            Paint.STRIKE_THRU_TEXT_FLAG  ///- біндинг_на_крос_текст
        binding!!.btnOpenTariff.setOnClickListener { openTarif(getString(R.string.start_link)) }
        val clickHandler = ClickHandler(this)
        binding!!.btnCheck.setOnClickListener { clickHandler.checkItem(DEFAULT_INDEX) }   ///провер_Тарифов_в_алгоритме_из_списка
        binding!!.btnUpdate.setOnClickListener { clickHandler.updateCalculateFinal(DEFAULT_INDEX) }  ///обновл_Списка_в_алгоритме
        binding!!.btnContact.setOnClickListener(::grabCont)           ///захват_контакта
        binding!!.btnCall.setOnClickListener { callDispatcher() }///вызов_диспетчера
        binding!!.etPromoCode.addTextChangedListener(PromoCodeTextWatcher(this))                 ///отслеж_textChanged
        // On RESULT_OK it replays the call button, so callDispatcher runs again. Any other result
        // code does nothing.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> if (result.resultCode == Activity.RESULT_OK) {
                binding!!.btnCall.performClick()}}
        val gymPickerResult = ResultCallbackDispatcher(0, this)
        gymPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { gymPickerResult.onActivityResult(it) }

        // The observers are tied to viewLifecycleOwner, so they stop before binding is nulled.
        viewModel.run {

            messagesLive.observe(viewLifecycleOwner, ScreenObserver(this@ConstructorFragment, 0))///обновл_сообщения_с_комис
            stepLive.observe(viewLifecycleOwner, SummaryObserver(this@ConstructorFragment, 0))///обновл_Списка
            orderSummaryLive.observe(viewLifecycleOwner, ScreenObserver(this@ConstructorFragment, 1))///промокод
            selectedPlanLive.observe(
                viewLifecycleOwner
            ) { makeListSelectedPlane(it) }///показ_списка_в_виде_список
            // With no gym known the gym picker opens; the gym picked loads the constructor.
            loadFailed.observe(viewLifecycleOwner, ScreenObserver(this@ConstructorFragment, 2))
            // Runs each time the view is created, so the prices are requested again after view
            // recreation.
            loadPriceConstructor()
        }

        return binding!!.root
    }

    /**
     * Nulled before super so the destroyed view is not held. Any binding!! call after this point
     * throws.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Runs only on the first resume, so a typed promo code is kept when the user comes back.
        // The watcher added in onCreateView also fires on this reset.
        if (!promoCodeCleared) {
            binding!!.etPromoCode.setText("")
            promoCodeCleared = true
        }
    }

}
