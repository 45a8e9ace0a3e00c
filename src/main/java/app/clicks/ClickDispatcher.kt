/*
 * Handles clicks for many screens through one listener: onClick switches on the integer kind,
 * casts target to the type that kind expects, and runs that screen's action. Most kinds close or
 * step back from a screen. Others check an age range, send a certificate lookup, open a
 * certificate sheet, toggle fullscreen video, flip a gym pager or toggle gallery bars. Kind and
 * target must be paired correctly when the listener is built, because a wrong pairing throws
 * ClassCastException at click time.
 */
package app.clicks

import android.app.Application
import android.content.pm.ActivityInfo
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.nfg.wpushkinsky.R
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.screens.booking.bookingGymPicker.BookingGymPickerActivity
import hammer.system.onsport.screens.chainPicker.ChainPickerActivity
import hammer.system.onsport.screens.courses.courseDetails.courseContent.CourseContentActivity
import hammer.system.onsport.screens.employee.employeePicker.EmployeePickerActivity
import hammer.system.onsport.screens.gymPicker.GymPickerActivity
import hammer.system.onsport.screens.gyms.ActivityGyms
import hammer.system.onsport.screens.imageGallery.ImageGalleryActivity
import app.model.CertificateFindRequest
import app.model.CertificateFindResponse
import fenvetro.AboutChainFragment
import app.balance.BalanceFragment
import balance.BalanceDetailsFragment
import app.balance2.HistoryDetailsBottomSheet
import app.balance2.BalanceHistoryFragment
import app.barcode.BarcodeFragment
import app.membership6.MembershipFragment
import app.membership6.MembershipSelectListener
import app.taldenor.LockerRentFragment
import app.zalvetix.ChangeUserFragment
import app.common.CourseAboutFragment
import app.employee3.EmployeesListFragment
import app.family.FamilyAccountFragment
import app.faq.FaqQuestionsFragment
import app.faq.FaqSectionsFragment
import app.dispatch.GameDetailsFragment
import app.dialog.AgeRangeFragment
import app.valnedor.GiftsPickerAdapter
import app.dispatch2.CallbackDispatcher
import app.callbacks.MultiCallback
import app.loyalty.LoyaltyFragment
import ui.certificate.ActivateCertificateSheet
import payment.PaymentFragment
import app.notifications.NotificationListFragment

/**
 * Shared click listener for several screens; [kind] selects the action performed on [target].
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any?
) : View.OnClickListener {

    /**
     * The clicked view v is ignored, so the same instance works on any view and all behaviour
     * comes from kind and target.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // Kinds 0 and 1 only run the item's placeholder function, so what happens depends on
            // the function stored in that item.
            0 -> (target as TwoTextItem)
                .placeholder.invoke()

            1 -> (target as TwoTextWithIconItem)
                .placeholder.invoke()

            2 -> {
                val fragment = target as AgeRangeFragment

                // Takes the label shown at the picker's current index, keeps only its digits and
                // parses them. A label with no digits makes toInt throw, so this bound becomes
                // null, and null is passed on to the listener unchanged.
                val selectedMinAgeString = try {
                    fragment.pickerMin.displayedValues[fragment.pickerMin.value].filter { it.isDigit() }.toInt()
                } catch (e: NumberFormatException) {
                    null
                }

                // Values shown in years are converted to months
                val minAgeInMonths = selectedMinAgeString?.let {
                    // Builds the plural year label for the parsed number and compares it with the
                    // shown label. Only an exact match counts as years. For example, a parsed 3
                    // whose label equals the plural for 3 becomes 36 months, while a label that
                    // does not match, such as one parsed to 18, is kept as 18.
                    val minYearString =
                        fragment.resources.getQuantityString(R.plurals.common_plural_year, it, it)
                    if (fragment.pickerMin.displayedValues[fragment.pickerMin.value] == minYearString) {
                        it * 12
                    } else {
                        it
                    }
                }

                // Same parsing as for the minimum, applied to the max picker; a label with no
                // digits again yields null.
                val selectedMaxAgeString = try {
                    fragment.pickerMax.displayedValues[fragment.pickerMax.value].filter { it.isDigit() }.toInt()
                } catch (e: NumberFormatException) {
                    null
                }

                // Same years-to-months rule as for the minimum, so both bounds reach the
                // comparison in months.
                val maxAgeInMonths = selectedMaxAgeString?.let {
                    val maxYearString =
                        fragment.resources.getQuantityString(R.plurals.common_plural_year, it, it)
                    if (fragment.pickerMax.displayedValues[fragment.pickerMax.value] == maxYearString) {
                        it * 12
                    } else {
                        it
                    }
                }

                // Order is checked only when both bounds are present. For example, a minimum of 2
                // years (24) and a maximum of 18 months gives 24 > 18, so the toast is shown and
                // the dialog stays open. Equal bounds pass.
                if (minAgeInMonths != null && maxAgeInMonths != null && minAgeInMonths > maxAgeInMonths) {
                    Toast.makeText(
                        fragment.context,
                        fragment.getText(R.string.schedule_filter_age_picker_error),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    Log.e("AgeRange", "Selected Min: $minAgeInMonths, Max: $maxAgeInMonths")
                    // The callback runs before dismiss, so the listener receives both bounds in
                    // months, either possibly null, while the fragment is still attached.
                    fragment.listener.onTimeRangeSelected(minAgeInMonths, maxAgeInMonths)
                    fragment.dismiss()
                }
            }

            3 -> {
                val fragment = target as AboutChainFragment

                // When the fragment is detached, activity is null and the click does nothing. The
                // same holds for every back-press kind below that goes through fragment.activity.
                fragment.activity?.onBackPressed()
            }

            4 -> {
                val fragment = target as BalanceFragment

                fragment.activity?.onBackPressed()
            }

            5 -> {
                val fragment = target as HistoryDetailsBottomSheet

                // Only the sheet's dialog is dismissed. If no dialog exists, nothing happens.
                fragment.dialog?.dismiss()
            }

            6 -> {
                val fragment = target as BalanceHistoryFragment

                fragment.activity?.onBackPressed()
            }

            7 -> {
                val fragment = target as BarcodeFragment

                fragment.activity?.onBackPressed()
            }

            8 -> {
                val fragment = target as BalanceDetailsFragment

                fragment.activity?.onBackPressed()
            }

            9 -> {
                val activity = target as BookingGymPickerActivity

                activity.onBackPressed()
            }

            10 -> {
                val fragment = target as ActivateCertificateSheet
                val viewModel = fragment.activationModel
                // The !! throws NullPointerException if the sheet's view binding has been cleared,
                // for example after its view is destroyed.
                val binding = fragment.binding!!
                // The typed code is sent exactly as entered, with no trimming and no empty check.
                val certificateNumber = binding.codeInput.text.toString()

                // Loading is switched on before the request is queued, so the view model shows
                // progress while the lookup runs.
                viewModel.loading.value = true
                val card = CertificateFindRequest(certificateNumber)
                // Both callbacks receive the view model, so the view model, not the sheet, gets
                // the result of the lookup.
                val cardRequest = ApiRequest(
                    viewModel.getApplication<Application>(), RequestType.CertificateFind,
                    CertificateFindResponse::class.java, card,
                    CallbackDispatcher(27, viewModel),
                    MultiCallback(22, viewModel)
                )
                // The request goes onto the app-wide queue and completes asynchronously; onClick
                // returns at once.
                App.requestQueue.add(cardRequest)
            }

            11 -> {
                val fragment = target as MembershipFragment
                // Wrapping the membership fragment as the sheet's listener lets the sheet report
                // back to that fragment.
                val listener = MembershipSelectListener(fragment)
                val certificateSheet = ActivateCertificateSheet(listener)

                // The sheet is shown with the child fragment manager, so it is tied to the
                // membership fragment's lifecycle rather than the activity's.
                certificateSheet.show(fragment.childFragmentManager, "ActivateCertificateBottomSheet")
            }

            12 -> {
                val activity = target as ChainPickerActivity

                // This kind closes the activity directly with finish instead of a back press.
                activity.finish()
            }

            13 -> {
                val fragment = target as ChangeUserFragment

                fragment.activity?.onBackPressed()
            }

            14 -> {
                val fragment = target as CourseAboutFragment

                // isFullScreen decides the direction of the toggle, and the else branch hands the
                // reverse path to exitFullScreen. It is set to true only after the player has
                // moved, so a second tap takes the exit path.
                if (!fragment.isFullScreen) {
                    fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                    (fragment.binding.playerContainer.parent as ViewGroup).removeView(fragment.binding.playerContainer)

                    fragment.mFullScreenDialog.addContentView(
                        fragment.binding.playerContainer,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    fragment.fullScreenIcon?.setImageDrawable(
                        ContextCompat.getDrawable(fragment.binding.playerContainer.context, R.drawable.ic_fullscreen_collapse)
                    )

                    fragment.isFullScreen = true
                    fragment.mFullScreenDialog.show()
                }
                else {
                    fragment.exitFullScreen()
                }
            }

            15 -> {
                val activity = target as CourseContentActivity

                // Same fullscreen toggle as the kind above, applied to an activity and its
                // playerView instead of a fragment's container.
                if (!activity.isFullScreen) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                    (activity.binding.playerView.parent as ViewGroup).removeView(activity.binding.playerView)

                    activity.mFullScreenDialog.addContentView(
                        activity.binding.playerView,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    activity.fullScreenIcon?.setImageDrawable(
                        ContextCompat.getDrawable(activity.binding.playerView.context, R.drawable.ic_fullscreen_collapse)
                    )

                    activity.isFullScreen = true
                    activity.mFullScreenDialog.show()
                }
                else {
                    activity.exitFullScreen()
                }
            }

            16 -> {
                val activity = target as EmployeePickerActivity

                activity.onBackPressed()
            }

            17 -> {
                val fragment = target as EmployeesListFragment

                fragment.activity?.onBackPressed()
            }

            18 -> {
                val fragment = target as FamilyAccountFragment

                fragment.activity?.onBackPressed()
            }

            19 -> {
                val fragment = target as FaqQuestionsFragment
                fragment.activity?.onBackPressed()
            }

            20 -> {
                val fragment = target as FaqSectionsFragment
                fragment.activity?.onBackPressed()
            }

            21 -> {
                val fragment = target as GameDetailsFragment
                fragment.activity?.onBackPressed()
            }

            22 -> {
                val activity = target as GymPickerActivity
                activity.onBackPressed()
            }

            23 -> {
                val gyms = target as ActivityGyms

                // The pager is treated as two pages. Page 0 switches to 1, and any other page
                // switches back to 0. The fab's text and icon are replaced in each branch to match
                // the new page.
                if (gyms.binding.viewPager.currentItem == 0) {
                    gyms.binding.viewPager.currentItem = 1
                    gyms.binding.fab.text = "на карте"
                    gyms.binding.fab.icon = gyms.resources.getDrawable(R.drawable.ic_gym_list_on_map, null)
                } else {
                    gyms.binding.viewPager.currentItem = 0
                    gyms.binding.fab.text = "списком"
                    gyms.binding.fab.icon = gyms.resources.getDrawable(R.drawable.ic_list, null)
                }
            }

            24 -> {
                val activity = target as ImageGalleryActivity
                // One tabsVisible flag drives both the action bar and the tab layout, so they are
                // always hidden or shown together. findViewById may return null, in which case
                // only the action bar changes.
                if (activity.tabsVisible) {
                    activity.supportActionBar?.hide()
                    activity.findViewById<TabLayout>(R.id.tabLayout)?.visibility = View.GONE
                    activity.tabsVisible = false
                } else {
                    activity.supportActionBar?.show()
                    activity.findViewById<TabLayout>(R.id.tabLayout)?.visibility = View.VISIBLE
                    activity.tabsVisible = true
                }
            }

            25 -> {
                val fragment = target as LockerRentFragment

                fragment.activity?.onBackPressed()
            }

            26 -> {
                val fragment = target as LoyaltyFragment
                // Kinds 26 and 27 step back through onBackPressedDispatcher rather than calling
                // the activity's onBackPressed directly.
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            27 -> {
                val fragment = target as NotificationListFragment
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            28 -> {
                val fragment = target as PaymentFragment
                fragment.activity?.onBackPressed()
            }

            else -> {
                // Every kind not listed above, including negative values, lands here. The nullable
                // cast lets a null target do nothing, but a non-null target of another type still
                // throws.
                val listener = target as GiftsPickerAdapter.GymSelectionListener?
                listener?.onClearSelection()
            }
        }
    }
}
