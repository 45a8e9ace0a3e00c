/*
 * Routes clicks from many screens through one View.OnClickListener: the integer type fixed at
 * construction picks the branch, and target is cast to the object that branch acts on. Most
 * branches go back or close a screen. The others update a view model, start a picker for a result,
 * open a filter sheet, focus an input field, or offer a retry dialog for a chat message. type and
 * target must match, since each cast throws ClassCastException otherwise.
 */
package app.more

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import chatactions.MessageActionListener
import systems.belsalio.chats_core.data.model.UIMessage
import app.detail.ScheduleDetailsFragment
import app.membership5.FilterBottomSheetDialog
import app.model.PaymentObject
import app.model.Tag
import app.model.UidType
import app.notifications.NotificationListFragment
import app.password.PasswordRestoreFragment
import app.phoneconfirmation.PhoneConfirmationFragment
import pollquest.PollQuestViewModel
import app.schedule.ScheduleConfirmCallback
import app.schedule.ScheduleFragment
import app.servicepack.ServicePackDetailsFragment
import app.servicepack.ServicePackViewModel
import app.lanroria.ServicePackListFragment
import hammer.system.onsport.models.PaymentPreparationRequestObject
import hammer.system.onsport.navigation.HostActivity
import hammer.system.onsport.screens.chainPicker.ChainPickerActivity
import hammer.system.onsport.screens.qrScanner.BarcodeCaptureActivity
import hammer.system.onsport.screens.roomPicker.RoomPickerActivity
import hammer.system.onsport.widgets.EditTextCard
import com.nfg.wpushkinsky.R

/**
 * Holds nothing beyond its two constructor values, so one instance can serve repeated clicks; any
 * type outside 0 to 12 falls through to the message dialog branch.
 */
class ClickHandler(val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val f = target as MoreTabFragment
                MoreTabFragment.Companion.DEFAULT_FLAG
                val vm: HomeViewModel = f.viewModel
                vm.markGymPickerShown()
            }
            1 -> {
                val f = target as NotificationListFragment
                NotificationListFragment.Companion.DEFAULT_VALUE
                // Going back only happens when the fragment is attached to a HostActivity; any
                // other host, or no activity at all, makes this a no-op.
                val activity = f.activity
                (if (activity is HostActivity) activity else null)?.onBackPressed()
            }
            2 -> {
                val f: ServicePackDetailsFragment = target as ServicePackDetailsFragment
                ServicePackDetailsFragment.Companion.DEFAULT_VALUE
                val vm: ServicePackViewModel = f.viewModel
                val pack = vm.selectedServicePack.value
                // Nothing is requested unless a pack is selected and has a uid; the request then
                // carries that single pack as its only payment object, with null for the remaining
                // arguments.
                if (pack != null) {
                    val uid = pack.uid
                    if (uid != null) {
                        val listOf = arrayListOf(PaymentObject(uid, UidType.pack, null))
                        val ppro = PaymentPreparationRequestObject(listOf, null)
                        // The handler's work ends with publishing the request through
                        // paymentPreparation; anything further is left to code that observes it.
                        vm.paymentPreparation.setValue(ppro)
                    }
                }
            }
            3 -> {
                val f = target as ServicePackListFragment
                val activity = f.activity
                activity?.onBackPressed()
            }
            4 -> {
                val f: Fragment = target as PasswordRestoreFragment
                PasswordRestoreFragment.Companion.defaultFlag
                val intent = Intent(f.requireContext(), ChainPickerActivity::class.java)
                // The result comes back to this fragment's onActivityResult with this request
                // code, so that handler must check for the same 1099.
                val CODE = 1099
                f.startActivityForResult(intent, CODE)
            }
            5 -> {
                val f = target as PhoneConfirmationFragment
                PhoneConfirmationFragment.Companion.INITIAL_FLAG
                val activity = f.activity
                // Pops the back stack of the host activity's fragment manager, not the fragment's
                // own; no-op when the activity is not a HostActivity.
                val fm = (if (activity is HostActivity) activity else null)?.supportFragmentManager
                fm?.popBackStack()
            }
            6 -> {
                val vm = target as PollQuestViewModel
                // Only flips the loading flag; whatever it signals is handled by code that reads
                // it.
                vm.loading.set(true)
            }
            7 -> {
                val ac = target as BarcodeCaptureActivity
                val DEFAULT = BarcodeCaptureActivity.DEFAULT_VALUE
                // Closes the scanner directly instead of going through back handling.
                ac.finish()
            }
            8 -> {
                val ac = target as RoomPickerActivity
                val CODE_NONE = RoomPickerActivity.REQUEST_CODE_NONE
                ac.onBackPressed()
            }
            9 -> {
                val fragment = target as ScheduleDetailsFragment
                val ZERO = ScheduleDetailsFragment.ZERO_CODE
                val activity = fragment.activity
                activity?.onBackPressed()
            }
            10 -> {
                val fragment = target as ScheduleFragment
                val DEFAULT = ScheduleFragment.DEFAULT_TYPE
                val vm = fragment.viewModel
                // Missing tags fall back to an empty list so the sheet still opens; the same list
                // goes to both the dialog and its confirm callback.
                val tags = vm.tags.value ?: ArrayList<Tag>()
                val filterFragment = FilterBottomSheetDialog(tags, ScheduleConfirmCallback(fragment, tags), null)
                // The fragment keeps this sheet as its pageController, and each later click
                // replaces it with a newly built one.
                fragment.pageController = filterFragment
                val fm = fragment.childFragmentManager
                // Shown through the child fragment manager under the tag PriceListFilter, which
                // ties the sheet to this fragment.
                filterFragment.show(fm, "PriceListFilter")
            }
            11 -> {
                // Accepts any Fragment, unlike the typed back branches above.
                val fragment = target as Fragment
                val activity = fragment.activity
                activity?.onBackPressed()
            }
            12 -> {
                val card = target as EditTextCard
                val DEFAULT = EditTextCard.DEFAULT_VALUE
                // Focus comes first so the soft keyboard opens for this field; flag 0 requests it
                // with no extra options.
                card.editText.requestFocus()
                val imm = card.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(card.editText, 0)
            }
            else -> {
                // Any other type, negative values included, treats target as a UIMessage.
                val message = target as UIMessage
                val c = v.context
                // The dialog passes the tapped item's index to this listener: 0 for repeat
                // sending, 1 for cancel.
                val f: MessageActionListener = MessageActionListener(0,message)
                AlertDialog.Builder(c)
                        .setItems(arrayOf(c.getString(R.string.repeat_sending), c.getString(R.string.cancel)), f)
                        .create()
                        .show()
            }
        }
    }
}
