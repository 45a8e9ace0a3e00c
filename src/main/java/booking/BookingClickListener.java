/*
 * Click handler for BookingFragment views. Kind 0 acts as a back button and forwards to the
 * activity's back handling. Any other kind confirms the fragment's current selectedService through
 * onBookingSelected.
 */
package booking;

import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BookingClickListener implements View.OnClickListener {
    public final int $kind;
    public final BookingFragment this$0;

    public BookingClickListener(BookingFragment bookingFragment, int i) {
        this.$kind = i;
        this.this$0 = bookingFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$kind;
        BookingFragment bookingFragment = this.this$0;
        switch (i) {
            case 0: {
                int classInit = BookingFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(bookingFragment, "this$0");
                ComponentActivity activity = bookingFragment.getActivity();
                // A detached fragment has no activity, so the click does nothing.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            default: {
                int classInit = BookingFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(bookingFragment, "this$0");
                // selectedService is read when the click happens, so the value passed is whatever
                // was stored last.
                bookingFragment.onBookingSelected(bookingFragment.selectedService);
                return;
            }
        }
    }
}
