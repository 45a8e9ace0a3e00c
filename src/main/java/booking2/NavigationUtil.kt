package booking2

// Written from its caller, VisitBookingFragment: where the visit and room booking screen goes once
// a booking is made or a room is chosen.

import android.content.Intent
import androidx.fragment.app.Fragment
import app.model.BookingRegistration
import app.model.ClientKind
import app.model.PageType
import app.model.Room
import app.model.SimpleData
import hammer.system.onsport.navigation.FragmentType
import hammer.system.onsport.navigation.HostActivityBuilder
import hammer.system.onsport.screens.booking.bookingVisitDatePicker.BookingVisitDatePickerActivity
import hammer.system.onsport.screens.userActivity.UserActivityActivity

/** One booked entry: its document and whether it waits for payment. */
data class EntryStatusData(val docId: String?, val docType: ClientKind?, val paymentRequired: Boolean)

/** The entries a registration booked; all wait for payment when its answer asks for the payment page. */
fun BookingRegistration.convertToEntryStatusListData(): ArrayList<EntryStatusData> {
    val payment = pageType == PageType.payment
    return ArrayList(services.orEmpty().map { EntryStatusData(it.docId, it.docType, payment) })
}

object NavigationUtil {

    /**
     * After a booking: entries that wait for payment are paid from the debts screen (the server
     * lists them there); otherwise the user's visits, where the new one shows, open.
     */
    @JvmStatic
    fun openVisitBookingDetails(fragment: Fragment, entries: ArrayList<EntryStatusData>) {
        val activity = fragment.activity ?: return
        if (entries.any { it.paymentRequired }) {
            HostActivityBuilder.setFragment(FragmentType.Debt).build().launch(activity)
        } else {
            activity.startActivity(Intent(activity, UserActivityActivity::class.java))
        }
    }

    /**
     * Books [room] of [gym]: the visit date picker of that gym opens; its chosen start and end come
     * back to [fragment] under [VisitBookingFragment.DATE_REQUEST_CODE]. With no gym nothing opens.
     * The picker takes only the gym; the room stays picked in the screen's view model.
     */
    @JvmStatic
    fun openRoomBooking(
        fragment: Fragment,
        room: Room,
        gym: SimpleData?,
        reservingOrCancel: Int,
        setHistory: Boolean,
        isDeleteAble: Boolean,
        isFromGym: Boolean
    ) {
        val activity = fragment.activity ?: return
        val gymId = gym?.uid ?: return
        val intent = Intent(activity, BookingVisitDatePickerActivity::class.java)
        intent.putExtra("gymId", gymId)
        fragment.startActivityForResult(intent, VisitBookingFragment.DATE_REQUEST_CODE)
    }
}
