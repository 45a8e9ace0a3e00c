package app.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.models.time.DateTime;

/**
 * A calendar dialog opened on selectedDate (today when null); the chosen day goes to listener.
 */
public class DatePickerDialogFragment extends DialogFragment {

    /** Receives the day the user picked. */
    public interface OnDateSelectedListener {
        void onDateSelected(DateTime dateTime);
    }

    public OnDateSelectedListener listener;
    public DateTime selectedDate;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        DateTime shown = selectedDate != null ? selectedDate : new DateTime();
        return new DatePickerDialog(requireContext(), (view, year, month, day) -> {
            if (listener != null) listener.onDateSelected(new DateTime(year, month + 1, day));
        }, shown.getYear(), shown.getMonth() - 1, shown.getDayOfMonth());
    }
}
