/*
 * Routes View clicks for many screens through one listener: kind picks a branch, and target is
 * cast to the object that branch expects. Most branches close the screen through the activity's
 * back handling or finish. Others update view-model LiveData, toggle an email subscription, open a
 * two-option popup or show a message action dialog. kind and target must be paired correctly when
 * the listener is created, because a mismatched target fails its cast with ClassCastException on
 * the first click.
 */
package app.valnedor

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.activitydetails.UserActivityDetailsFragment
import app.bankloan.BankLoanPickerFragment
import app.detail.ScheduleDetailsFragment
import app.installment.InstallmentFragment
import app.more.MoreTabFragment
import app.openmode.OpenMode
import app.feedback.ActionClickListener as PopupClickDispatcher
import app.handlers.ClickHandler as SelectionClickDispatcher
import app.servicepack.ServicePackDetailsFragment
import booking.BookingFragment
import com.stfalcon.chatkit.commons.models.IMessage
import chatactions.MessageActionListener
import com.nfg.wpushkinsky.R
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.screens.simpleDataPicker.SimpleDataPickerActivity
import hammer.system.onsport.screens.userActivity.UserActivityActivity
import hammer.system.onsport.widgets.EmptyView
import app.model.ClientKind
import app.model.OrderService
import profile.ProfileFragment
import profile.ProfileViewModel
import hammer.system.onsport.navigation.FragmentType
import app.lanroria.ServicePackListFragment
import signin.PhoneSignInFragment
import subscription.SubscriptionFragment
import systems.belsalio.chats_core.ui.photo.FragmentPhoto
import ui.personaldata.PersonalDataFragment
import androidx.core.content.ContextCompat

/**
 * Общий обработчик нажатий для нескольких экранов; действие выбирается по [kind].
 */
class ClickDispatcher(val kind: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each branch casts target with as, so a wrong type surfaces only at click time. Kinds
        // with no branch of their own, such as 2 or any value above 19, reach else and must carry
        // a FragmentPhoto.
        when (kind) {
            // activity is null once the fragment is detached, and the back press is then skipped.
            0 -> (target as GiftsPickerFragment).activity?.onBackPressed()

            1 -> (target as InstallmentFragment).activity?.onBackPressedDispatcher?.onBackPressed()

            3 -> (target as ScheduleDetailsFragment).activity?.onBackPressed()

            4 -> {
                val viewModel = (target as BookingFragment).viewModel
                // Only when the view model can proceed and nothing is selected is the hint shown;
                // every other combination, including canProceed false or null, resets openMode to
                // default.
                if (viewModel.canProceed.value == true && viewModel.selectedItem.value == null) {
                    viewModel.showSelectionHint.setValue(true)
                } else {
                    viewModel.openMode.setValue(OpenMode.default_)
                }
            }

            5 -> (target as MoreTabFragment).openScreen(FragmentType.Loyalty)

            6 -> (target as BankLoanPickerFragment).activity?.onBackPressed()

            7 -> (target as SubscriptionFragment).activity?.onBackPressed()

            8 -> (target as UserActivityDetailsFragment).activity?.onBackPressed()

            9 -> {
                val fragment = target as ServicePackDetailsFragment
                fragment.openScreen(fragment.targetScreen)
            }

            10 -> {
                val fragment = target as PersonalDataFragment
                // The popup content is inflated without a parent, so its root layout params are
                // not applied; the window is sized WRAP_CONTENT instead.
                val inflater = fragment.binding.contentLayout.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val popupView = inflater.inflate(R.layout.popup_gender_select, null)
                val tvMale: TextView = popupView.findViewById(R.id.tvMale)
                val tvFemale: TextView = popupView.findViewById(R.id.tvFemale)
                // The last argument makes the window focusable; with the transparent background
                // and the outside-touchable flag, a tap outside the window closes it.
                val popupWindow = PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                val context = fragment.binding.contentLayout.context
                popupWindow.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))
                popupWindow.isTouchable = true
                popupWindow.isOutsideTouchable = true
                // The two options use different listener classes and kinds, 6 and 5, each given
                // the fragment, its own TextView and the popup.
                tvMale.setOnClickListener(PopupClickDispatcher(6, fragment, tvMale, popupWindow))
                tvFemale.setOnClickListener(SelectionClickDispatcher(5, fragment, tvFemale, popupWindow))
                // Anchored below the gender field of the bound layout.
                popupWindow.showAsDropDown(fragment.binding.genderField)
            }

            11 -> {
                val fragment = target as ProfileFragment
                // A null profile counts as not consented, so a tap then subscribes email and shows
                // the email layout.
                val profile = fragment.viewModel.profile.value
                if (profile?.newsletterConsent == true) {
                    fragment.viewModel.updateSubscription(ProfileViewModel.ContactType.email, false)
                    // Visibility follows the consent value read before the update call, not any
                    // later profile change.
                    fragment.binding.emailLayout.visibility = View.GONE
                } else {
                    fragment.viewModel.updateSubscription(ProfileViewModel.ContactType.email, true)
                    fragment.binding.emailLayout.visibility = View.VISIBLE
                }
            }

            12 -> {
                val viewModel = (target as ScheduleDetailsFragment).viewModel
                val membership = viewModel.schedule.value
                // With no schedule loaded nothing happens. Otherwise an order for a single group
                // service built from its docId is posted when a price is present, and priceMissing
                // becomes true when it is not.
                if (membership != null) {
                    membership.price?.toFloat()?.let {
                        viewModel.orderRequest.setValue(
                            CustomerOrderRequestObject(
                                services = arrayListOf(OrderService(membership.docId, ClientKind.group, null))
                            )
                        )
                    } ?: viewModel.priceMissing.setValue(true)
                }
            }

            13 -> (target as PhoneSignInFragment).activity?.onBackPressed()

            // Unlike kind 13, this finishes the whole activity instead of going back one step.
            14 -> (target as PhoneSignInFragment).activity?.finish()

            15 -> (target as SimpleDataPickerActivity).onBackPressed()

            16 -> (target as UserActivityActivity).onBackPressed()

            17 -> (target as ServicePackListFragment).activity?.onBackPressed()

            18 -> target as EmptyView

            19 -> {
                // Here target is the chat message itself rather than a screen; the dialog lists
                // repeat and cancel, and MessageActionListener receives the tapped item together
                // with that message.
                val message = target as IMessage
                val context = view.context
                AlertDialog.Builder(context)
                    .setItems(
                        arrayOf<CharSequence>(
                            context.getString(R.string.repeat_sending),
                            context.getString(R.string.cancel)
                        ),
                        MessageActionListener(1, message)
                    ).create()
                    .show()
            }

            else -> (target as FragmentPhoto).activity?.onBackPressed()
        }
    }
}
