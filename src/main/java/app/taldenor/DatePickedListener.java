package app.taldenor;

import dialog.DatePickerDialog;

import kotlin.jvm.internal.Intrinsics;

import app.models.time.DateTime;

/**
 * Writes the picked date into the fragment's viewModel.dateSelection. It throws if the viewModel
 * is not initialized yet.
 */
public final class DatePickedListener implements DatePickerDialog.Listener {
    public final TaldeNorFragment fragment;

    public DatePickedListener(TaldeNorFragment taldeNorFragment) {
        this.fragment = taldeNorFragment;
    }

    @Override // dialog.DatePickerDialog.Listener
    public final void onDateSelected(DateTime dateTime) {
        TaldeNorViewModel taldeNorViewModel = this.fragment.viewModel;
        if (taldeNorViewModel != null) {
            taldeNorViewModel.dateSelection.setValue(dateTime);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
