/*
 * Shows the balance and payment-card screen. onCreateView inflates the data-bound layout, gets a
 * BalanceViewModel, wires the button and refresh listeners, and subscribes observers to the view
 * model's LiveData and its loading flag. Results from started activities come back through
 * onActivityResult. Three request codes lead to three outcomes: storing a picked gym summary in
 * the view model and a cache file, confirming an added card and reloading the balance, or showing
 * the chosen payment card's name. A map cache tied to the view's lifetime is emptied in
 * onDestroyView.
 */
package app.balance

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import fenvetro.AppViewModelFactory
import app.base.BaseFragment
import app.clicks.ClickDispatcher
import app.clicks.ClickHandler
import app.dispatch2.CallbackDispatcher
import app.models.time.CacheFileName
import app.models.time.IntentExtras
import com.nfg.wpushkinsky.R
import app.binding.FragmentBalanceBinding
import hammer.system.onsport.network.gson
import app.model.Gym
import app.model.PaymentCard
import util.PriceFormatter.isJsonObject

/**
 * Class BalanceFragment
 *
 * Используется для баланса и информации о карте.
 *
 */
class BalanceFragment : BaseFragment() {

    interface OnSelectListener {
        fun onSelected(value: String)
    }

    /**
     * Assigned in onCreateView; reading binding or viewModel before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBalanceBinding
    lateinit var viewModel: BalanceViewModel
    /**
     * Emptied through clearViewCache each time the view is destroyed, so entries never outlive one
     * view instance.
     */
    private val cache = mutableMapOf<Any, Any>()

    @JvmField val addCardRequestCode = 3322
    @JvmField val pickCardRequestCode = 2211
    private val selectedCardRequestCode = 4444

    // Останавливает индикатор обновления, когда загрузка завершена
    private val loadingObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The refresh indicator keeps running while viewModel.loading.get() is true and is cleared
            // only once it is false.
            if (viewModel.loading.get()) return
            binding.refreshLayout.isRefreshing = false
        }
    }

    /**
     * Three independent checks, each needing its own request code and RESULT_OK; a cancelled
     * result or an unknown code changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == pickCardRequestCode && resultCode == Activity.RESULT_OK) {
            val gyms = IntentExtras.parseGyms(data)

            // A null or empty list leaves the selection as it was; with several gyms only the
            // first counts, e.g. a list of three sets and saves gyms[0] only.
            if (gyms != null && gyms.size > 0) {
                viewModel.selectedCard.setValue(gyms[0].toSummary())


                // Saving is skipped when the fragment is detached and context is null, though the
                // view model already holds the new value.
                context?.let {
                    Gym.GymStorage.saveGym(it, gyms[0].toSummary(), CacheFileName.BalanceGym)
                }
            }
        }

        if (requestCode == addCardRequestCode && resultCode == Activity.RESULT_OK) {
            // Confirms the added card with a single-button dialog; the balance reload below starts
            // right after show, without waiting for the dialog to be dismissed.
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage(R.string.balance_alert_dialog_success)
            builder.setPositiveButton(R.string.balance_alert_dialog_positive_button, EmptyClickListener())
            val alertDialog = builder.create()
            // Dialog buttons are only available once the dialog is shown, so their colours are set
            // here rather than right after create.
            alertDialog.setOnShowListener(object : DialogInterface.OnShowListener {
                override fun onShow(dialog: DialogInterface?) {
                    val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    positiveButton.setTextColor(
                        requireContext().getColorStateList(R.color.main_text)
                    )
                    positiveButton.backgroundTintList =
                        requireContext().getColorStateList(R.color.red_300_primary_main)
                    // Only a positive button is configured, so the safe call skips any button that
                    // getButton returns as null; each button present gets SRC_ATOP tint mode for
                    // its background tint.
                    arrayOf<Button>(
                        positiveButton,
                        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE),
                        alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                    ).forEach { button ->
                        button?.backgroundTintMode = PorterDuff.Mode.SRC_ATOP
                    }
                }

            })

            alertDialog.show()

            viewModel.loadBalance()
        }

        if (requestCode == selectedCardRequestCode && resultCode == Activity.RESULT_OK) {

            // The extra holds a JSON string; a missing extra or text that is not a JSON object is
            // ignored and the selector keeps its old description.
            data?.getStringExtra("selected_card")?.let { cardString ->

                val selectedCard = if (cardString.isJsonObject) {
                    gson.fromJson(cardString, PaymentCard::class.java)
                } else {
                    null
                }

                selectedCard?.let { binding.cardSelector.descriptionText = it.name }
            }

        }
    }

    /**
     * На основе [LayoutInflater] создает подкласс [ViewDataBinding], инициализирует [BalanceViewModel],
     * устанавливает LifecycleOwner и регистрирует обработчики событий и наблюдателей.
     *
     * @return Возвращает корневой [View]
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_balance, container, false)

        // Throws IllegalArgumentException if the fragment is not attached to an activity.
        val application = requireNotNull(this.activity).application
        // Scoped to this fragment, so after a configuration change the same BalanceViewModel is
        // returned instead of a new one.
        viewModel = ViewModelProvider(this, AppViewModelFactory(application, 1)).get(BalanceViewModel::class.java)
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)

        binding.primaryButton.setOnClickListener(ClickDispatcher(4, this))
        binding.secondaryButton.setOnClickListener(ClickHandler(8, this))

        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and the
        // next onCreateView adds fresh ones instead of stacking duplicates.
        viewModel.navigationTarget.observe(viewLifecycleOwner, FragmentEventObserver(this, 0))

        bindViewModel(viewModel)

        viewModel.noCardAvailable.observe(viewLifecycleOwner, PaymentNavigationObserver(this, 0))

        viewModel.loading3.observe(viewLifecycleOwner, FragmentEventObserver(this, 1))

        viewModel.paymentRequest.observe(viewLifecycleOwner, PaymentNavigationObserver(this, 1))

        viewModel.topUpInput.observe(viewLifecycleOwner, FragmentEventObserver(this, 2))

        binding.refreshLayout.setOnRefreshListener(CallbackDispatcher(19, this))

        val alpha: AlphaAnimation = IntentExtras.alphaAnimation()

        binding.loadingView.startAnimation(alpha)

        viewModel.balanceText.observe(viewLifecycleOwner, FragmentEventObserver(this, 3))

        // Unlike the LiveData observers above, this callback is not bound to a lifecycle owner.
        viewModel.loading.addOnPropertyChangedCallback(loadingObserver)

        return binding.root
    }

    /**
     * super runs first, then the view cache is emptied.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        this.clearViewCache()
    }

    override fun clearViewCache() {
        this.cache.clear()
    }

    companion object {

        const val NO_RESULT = 0
    }
}
