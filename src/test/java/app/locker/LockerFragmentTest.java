/*
 * Drives the locker screen end to end under Robolectric. A signed-in member opens Lockers and
 * safes from the More tab and checks the listed rentals. She then walks the rent screen through
 * the club, room, locker number, date and duration pickers, pays, and sees the new locker in the
 * list. Each picker activity is taken from the started-activity queue by started, its first row is
 * tapped by pickRow, and its result is handed to the host by back, in that order. The main looper
 * is idled after taps so that posted fragment changes and view-model updates land before the next
 * read.
 */
package app.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.more.MoreTabFragment;
import app.more.MoreTabFragmentTest;
import app.taldenor.LockerRentFragment;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import hammer.system.onsport.screens.lockers.lockerRent.lockerNumberPicker.LockerNumberPickerActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;
import hammer.system.onsport.screens.roomPicker.RoomPickerActivity;
import stub.MemberSession;
import stub.StandIn;

@RunWith(RobolectricTestRunner.class)
public class LockerFragmentTest {

    /**
     * More → Lockers and safes lists what the member rents; "Rent a locker" picks a club, a
     * room, a free locker, today and 3 days (3 × 50), pays by card once the bank has taken it (the
     * test's own call), and the rented locker joins the list.
     */
    @Test
    public void aLockerRentedForThreeDaysJoinsTheList() throws IOException {
        MemberSession.signIn();
        PortalActivity portal = MemberSession.portal();
        MoreTabFragment more = (MoreTabFragment) MemberSession.tab(portal, R.id.navigation_more);
        // The queue of started activities is emptied first, so the next started activity read is
        // the one this tap starts rather than one left over from signing in.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MoreTabFragmentTest.row(more, "Lockers and safes").performClick();
        HostActivity host = MemberSession.next(portal, HostActivity.class);
        LockerFragment lockers = (LockerFragment) MemberSession.shown(host);
        // Both lists are filled after the screen opens, so rows are read only once the rented list
        // has a first row.
        StandIn.await(() -> MemberSession.row(lockers.binding.rentedList, 0) != null);
        assertEquals("Locker 12", text(MemberSession.row(lockers.binding.lockersList, 0), R.id.title));
        assertEquals("Safe 3", text(MemberSession.row(lockers.binding.rentedList, 0), R.id.title));

        host.findViewById(R.id.rentLockerButton).performClick();
        // Idling runs the fragment change the button posts, so shown(host) returns the rent
        // fragment rather than the locker list.
        shadowOf(Looper.getMainLooper()).idle();
        LockerRentFragment rent = (LockerRentFragment) MemberSession.shown(host);
        GymPickerActivity gyms = started(host, () -> rent.binding.secondCard.performClick(), GymPickerActivity.class);
        pickRow(gyms, gyms.findViewById(R.id.gymsRecycler));
        gyms.findViewById(R.id.confirmButton).performClick();
        back(host, gyms);
        RoomPickerActivity rooms = started(host, () -> rent.binding.fourthCard.performClick(), RoomPickerActivity.class);
        pickRow(rooms, rooms.findViewById(R.id.roomList));
        back(host, rooms);
        // The third card is tapped only once getNumberOptions has a value, which comes after the
        // club and room results have been handed back to the host.
        StandIn.await(() -> rent.viewModel.getNumberOptions().getValue() != null);
        // The lockers are in, so the loading dialog is gone.
        assertFalse(rent.viewModel.loading.get());
        LockerNumberPickerActivity numbers = started(host, () -> rent.binding.thirdCard.performClick(), LockerNumberPickerActivity.class);
        pickRow(numbers, numbers.findViewById(R.id.recyclerView));
        back(host, numbers);
        // The number picker's first row is Locker 14, so that is what the view model holds as
        // selected.
        assertEquals("Locker 14", rent.viewModel.selectedNumber.getValue().getName());

        rent.binding.firstCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment date = (DialogFragment) rent.getChildFragmentManager().findFragmentByTag("datePickerDialog");
        ((AlertDialog) date.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Each tap on firstIcon adds one day after the date is confirmed, and idling before each
        // tap lets the previous update settle before the next one.
        for (int day = 0; day < 3; day++) {
            shadowOf(Looper.getMainLooper()).idle();
            rent.binding.firstIcon.performClick();
        }
        assertEquals(150f, rent.viewModel.getPriceLive().getValue(), 0f);

        PaymentActivity payment = started(host, () -> rent.binding.actionButton.performClick(), PaymentActivity.class);
        // The payment's starting intent is kept because receiveResult needs that same intent to
        // route the result back to the host.
        Intent pay = payment.getIntent();
        StandIn.await(() -> payment.viewModel.getSelectedCard().getValue() != null);
        assertEquals(150f, payment.viewModel.getPaymentInfo().getValue().getPaymentAmount(), 0f);
        MemberSession.payByCard(payment);
        // Robolectric does not deliver activity results by itself, so the payment's result code
        // and intent are passed to the host by hand, and the looper is idled so the success dialog
        // appears.
        shadowOf(host).receiveResult(pay, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment paid = (DialogFragment) rent.getChildFragmentManager().findFragmentByTag("paymentSuccessDialog");
        paid.requireView().findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LockerFragment after = (LockerFragment) MemberSession.shown(host);
        // After OK on the success dialog the list is shown again, and the new locker is its second
        // row, after Locker 12.
        StandIn.await(() -> MemberSession.row(after.binding.lockersList, 1) != null);
        assertEquals("Locker 14", text(MemberSession.row(after.binding.lockersList, 1), R.id.title));
    }

    /** The activity that [tap] starts from [host], built from its intent. */
    private static <T extends Activity> T started(HostActivity host, Runnable tap, Class<T> type) {
        // Clearing the queue before the tap means MemberSession.next looks at the activity this
        // tap starts, not an earlier one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap.run();
        return MemberSession.next(host, type);
    }

    /** Taps the picker's first row once the list shows it. */
    private static void pickRow(Activity picker, RecyclerView list) {
        StandIn.await(() -> MemberSession.row(list, 0) != null);
        MemberSession.row(list, 0).performClick();
    }

    /** Hands the picker's result back to the screen that started it. */
    private static void back(HostActivity host, Activity picker) {
        // RESULT_OK is passed whatever code the picker set, together with the picker's result
        // intent, and the idle lets the rent fragment react before the next step.
        shadowOf(host).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws if the view under id is missing or is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
