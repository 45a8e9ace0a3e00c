/*
 * Date picker callback that writes the picked date into the locker rent view model's
 * dateSelection, which LockerObserver also reads to preselect the date the next time the dialog
 * opens.
 */
package app.taldenor;

import dialog.DatePickerDialog;

import kotlin.jvm.internal.Intrinsics;

import app.models.time.DateTime;

public final class DatePickedListener implements DatePickerDialog.Listener {
    public final LockerRentFragment fragment;

    public DatePickedListener(LockerRentFragment lockerRentFragment) {
        this.fragment = lockerRentFragment;
    }

    @Override // dialog.DatePickerDialog.Listener
    public final void onDateSelected(DateTime dateTime) {
        LockerRentViewModel lockerRentViewModel = this.fragment.viewModel;
        if (lockerRentViewModel != null) {
            lockerRentViewModel.dateSelection.setValue(dateTime);
        } else {
            // The fragment's viewModel has not been assigned; this Kotlin intrinsic throws
            // UninitializedPropertyAccessException, so the throw below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
