/*
 * Handles five view-model streams of the activity details screen with one observer class, and kind
 * picks the handler. Each handler reads and writes the owning fragment's binding and viewModel.
 * Kind 0 toggles the debt block. Kinds 1 to 4 ignore null values and drive navigation: payment
 * through the fragment's paymentLauncher, the gym screen, a cancel-confirmation dialog and a
 * booking screen hosted in HostActivity. Each of these calls viewModel.clearState after handling a
 * non-null value.
 */
package app.activitydetails

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import hammer.system.onsport.navigation.HostActivityBuilder
import androidx.lifecycle.Observer
import com.nfg.wpushkinsky.R
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.navigation.HostActivity
import hammer.system.onsport.screens.gym.ActivityDetailedGym
import hammer.system.onsport.screens.payment.PaymentActivity
import util.PriceFormatter
import hammer.system.onsport.navigation.ActivityAnimation
import hammer.system.onsport.navigation.FragmentType
import app.dialog.MessageDialogFragment
import app.model.ServiceEntry

// One observer type for several view-model streams; kind picks the stream being handled.
class DetailsObserver(
    val fragment: UserActivityDetailsFragment,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val f = fragment
        when (kind) {
            0 -> {
                val progress: Float = value as Float
                val f2 = f

                // The debt block shows only when eventInfo has at least one service with debt set
                // and amount above zero. A null eventInfo or serviceList falls to else through ?:
                // false. So does a list whose debt services all have amount 0.
                if (f2.viewModel.eventInfo.value?.serviceList
                        ?.any { it.debt && it.amount > 0.0F } ?: false
                ) {
                    // The progress value is shown as a formatted price in nameText, not as a
                    // percentage.
                    val priceStr = PriceFormatter.formatPrice(progress, f2.requireContext(), true)
                    f2.binding.nameText.text = priceStr
                    f2.binding.contentLayout.visibility = View.VISIBLE
                } else {
                    f2.binding.contentLayout.visibility = View.GONE
                    // Margins in LayoutParams are in pixels, so 16 here is 16 px. requestLayout is
                    // needed because changing the params object alone does not re-lay out the
                    // button.
                    val lp = f2.binding.primaryButton.layoutParams as ViewGroup.MarginLayoutParams
                    lp.bottomMargin = 16
                    lp.topMargin = 16
                    f2.binding.primaryButton.requestLayout()
                }
            }
            1 -> {
                // A null order is skipped. With no attached activity the order is neither launched
                // nor cleared.
                val orderRequest = value as CustomerOrderRequestObject?
                if (orderRequest != null) {
                    val act = f.activity
                    if (act != null) {
                        val intent = Intent(act, PaymentActivity::class.java)
                        intent.putExtra("customerOrder", PriceFormatter.serialize(orderRequest))
                        // paymentLauncher is lateinit and assigned in the fragment's
                        // onViewCreated. Its result goes to the RefreshListener registered there.
                        f.paymentLauncher.launch(intent)
                        f.viewModel.clearState()
                    }
                }
            }
            2 -> {
                // Only null is ignored, so true and false both open the gym screen.
                val shouldOpen = value as Boolean?
                if (shouldOpen != null) {
                    val act = f.activity
                    if (act != null) {
                        val ev = f.viewModel.eventInfo.value
                        if (ev != null) {
                            val gymIntent = Intent(act, ActivityDetailedGym::class.java)
                            // ev.gym must be non-null here or !! throws. Only the gym's uid is
                            // passed, under the key gymJsonString.
                            gymIntent.putExtra("gymJsonString", ev.gym!!.uid)
                            f.startActivity(gymIntent)
                        }
                    }
                    // Unlike kind 1, clearState runs even when no activity or eventInfo is
                    // available.
                    f.viewModel.clearState()
                }
            }
            3 -> {
                val openDialog = value as Boolean?
                if (openDialog != null) {
                    val f2 = f
                    val msg = f2.getString(R.string.user_activity_details_cancel_dialog_message)
                    val no = f2.getString(R.string.common_no)
                    val dialog = MessageDialogFragment(msg, null, true, no, 2)
                    // Confirming dismisses the dialog first, then asks the view model to cancel
                    // the registration.
                    dialog.okClickListener = android.view.View.OnClickListener {
                        dialog.dismiss(); f2.viewModel.cancelRegistration()
                    }
                    
                    // The child fragment manager ties the dialog to this fragment rather than to
                    // the activity.
                    dialog.show(f2.getChildFragmentManager(), "CancelDialog")
                    f2.viewModel.clearState()
                }
            }
            else -> {
                // This is the fallback for any kind other than 0 to 3. The fragment registers it
                // with kind 4 on selectedItem.
                val service: ServiceEntry? = value as ServiceEntry?
                if (service != null) {
                    val act = f.activity
                    if (act != null) {
                        val args = Bundle()
                        args.putString("serviceEntryData", PriceFormatter.serialize(service))
                        // Employee and gym are optional. Each is added only when eventInfo and
                        // that field are non-null, so the booking screen may receive just
                        // serviceEntryData.
                        f.viewModel.eventInfo.value?.employee?.let { emp ->
                            args.putString("employeeData", PriceFormatter.serialize(emp))
                        }
                        f.viewModel.eventInfo.value?.gym?.let { gym ->
                            args.putString("gymSimpleData", PriceFormatter.serialize(gym))
                        }
                        val fragType = FragmentType.BookingPersonal
                        val animation = ActivityAnimation.SlideInFromBottom
                        val intent = HostActivityBuilder.hostIntent(
                            fragType, "fragmentType", animation,
                            "activityAnimation", act, HostActivity::class.java, "fragmentType", fragType
                        )
                        // If this check reports the fragment type as already added, only an error
                        // is logged and nothing opens.
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, fragType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
                        } else if (act is HostActivity) {
                            // Inside a HostActivity the booking fragment is added in place with
                            // args. From any other activity, the prepared intent starts a
                            // HostActivity carrying args under the key bundle.
                            HostActivity.addFragment(act, fragType, args, false, false)
                        } else {
                            intent.putExtra("bundle", args)
                            intent.putExtra("hideBackButton", false)
                            intent.putExtra("hideActionBar", false)
                            act.startActivity(intent)
                        }
                    }
                    // clearState runs once a service arrives, whether or not navigation happened.
                    f.viewModel.clearState()
                }
            }
        }
    }
}
