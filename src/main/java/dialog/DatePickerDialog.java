package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.models.time.DateTime;

/**
 * A date picker shown as a dialog fragment. It opens on selectedDate (today when unset), limits
 * the choice to minDate..maxDate when they are set, and reports the picked day to listener.
 */
public final class DatePickerDialog extends DialogFragment {

    /** Receives the picked day (time cleared). */
    public interface Listener {
        void onDateSelected(DateTime dateTime);
    }

    public DateTime minDate;
    public DateTime maxDate;
    public DateTime selectedDate;
    public Listener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DateTime start = selectedDate != null ? selectedDate : DateTime.DateTimeFactory.now();
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(requireContext(),
                (view, year, month, dayOfMonth) -> {
                    if (listener != null) {
                        listener.onDateSelected(new DateTime(year, month + 1, dayOfMonth));
                    }
                },
                start.getYear(), start.getMonth() - 1, start.getDayOfMonth());
        if (minDate != null) {
            dialog.getDatePicker().setMinDate(minDate.toMillis());
        }
        if (maxDate != null) {
            dialog.getDatePicker().setMaxDate(maxDate.toMillis());
        }
        return dialog;
    }
}
