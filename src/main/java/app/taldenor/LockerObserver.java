/*
 * Observer for the locker rent screen whose constructor index picks one of three reactions to a
 * LiveData value. Index 0 opens the room picker for the selected gym and locker type, index 1
 * shows a date picker bounded by the chosen locker rental's dates, and every other index writes a
 * period count into the first label of the action cards binding. The picker branches hand results
 * back to the fragment through startActivityForResult or DatePickedListener, and call
 * clearSelection on the view model once the event is handled. Reading the fragment's viewModel
 * while it is unassigned throws UninitializedPropertyAccessException.
 */
package app.taldenor;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.lifecycle.Observer;

import app.binding.ActionCardsBinding;

import com.nfg.wpushkinsky.R;

import dialog.DatePickerDialog;

import hammer.system.onsport.screens.roomPicker.RoomPickerActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.model.SimpleData;
import app.model.LockerRental;
import app.model.PeriodUnit;
import app.model.RoomType;

import app.models.time.DateTime;

public final class LockerObserver implements Observer {
    /**
     * 0 room picker, 1 date picker, any other value period label.
     */
    public final int caseIndex;
    public final LockerRentFragment fragment;

    public LockerObserver(LockerRentFragment lockerRentFragment, int index) {
        this.caseIndex = index;
        this.fragment = lockerRentFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only the label branch assigns this; it stays null when no locker rental is selected.
        PeriodUnit priceType = null;
        String label;
        int caseIndex = this.caseIndex;
        LockerRentFragment lockerRentFragment = this.fragment;
        switch (caseIndex) {
            case 0: {
                Boolean show = (Boolean) obj;
                int noResult = LockerRentFragment.NO_RESULT;
                Intrinsics.checkNotNullParameter(lockerRentFragment, "this$0");
                // Only an explicit true opens the room picker; false or null is ignored.
                if (show != null && Intrinsics.areEqual(show, Boolean.TRUE)) {
                    Context context = lockerRentFragment.getContext();
                    // Without an attached context the picker is not launched, but clearSelection
                    // below still runs.
                    if (context != null) {
                        RoomType roomType = null;
                        Intent intent = new Intent(context, RoomPickerActivity.class);
                        LockerRentViewModel gymViewModel = lockerRentFragment.viewModel;
                        if (gymViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        SimpleData gym = gymViewModel.gymSelection.getValue();
                        if (gym != null) {
                            // The gym's uid is passed only when a gym has been chosen; otherwise
                            // the room picker gets no gymId extra.
                            intent.putExtra("gymId", gym.getUid());
                        }
                        LockerRentViewModel typeViewModel = lockerRentFragment.viewModel;
                        if (typeViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Maps locker to lockerRoom and safe to safeRoom; any other value throws
                        // NoWhenBranchMatchedException before the activity starts.
                        switch (typeViewModel.lockerType) {
                            case locker:
                                roomType = RoomType.lockerRoom;
                                break;
                            case safe:
                                roomType = RoomType.safeRoom;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        intent.putExtra("roomType", roomType);
                        // The picked room returns to the fragment under ROOM_REQUEST_CODE.
                        lockerRentFragment.startActivityForResult(intent, lockerRentFragment.ROOM_REQUEST_CODE);
                    }
                    LockerRentViewModel lockerRentViewModel = lockerRentFragment.viewModel;
                    if (lockerRentViewModel != null) {
                        lockerRentViewModel.clearSelection();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            case 1: {
                Boolean show = (Boolean) obj;
                int noResult = LockerRentFragment.NO_RESULT;
                Intrinsics.checkNotNullParameter(lockerRentFragment, "this$0");
                // Unlike the room branch, any non-null value, false included, opens the dialog.
                if (show != null) {
                    DatePickerDialog datePickerDialog = new DatePickerDialog();
                    LockerRentViewModel startViewModel = lockerRentFragment.viewModel;
                    if (startViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The dialog's range comes from the selected locker rental, its start date
                    // becoming minDate and its end date maxDate; a missing bound leaves the
                    // dialog's own default.
                    LockerRental startNumber = startViewModel.selectedNumber.getValue();
                    if (startNumber != null) {
                        DateTime startDate = startNumber.getStartDate();
                        if (startDate != null) {
                            datePickerDialog.minDate = startDate;
                        }
                    }
                    LockerRentViewModel endViewModel = lockerRentFragment.viewModel;
                    if (endViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    LockerRental endNumber = endViewModel.selectedNumber.getValue();
                    if (endNumber != null) {
                        DateTime endDate = endNumber.getEndDate();
                        if (endDate != null) {
                            datePickerDialog.maxDate = endDate;
                        }
                    }
                    LockerRentViewModel dateViewModel = lockerRentFragment.viewModel;
                    if (dateViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Preselects the date picked earlier, so reopening the dialog shows the
                    // current choice.
                    DateTime selectedDate = dateViewModel.dateSelection.getValue();
                    if (selectedDate != null) {
                        datePickerDialog.selectedDate = selectedDate;
                    }
                    // The listener writes the new date back to dateSelection, which feeds the next
                    // preselection.
                    datePickerDialog.listener = new DatePickedListener(lockerRentFragment);
                    // Shown through the child fragment manager, so the dialog belongs to this
                    // fragment.
                    datePickerDialog.show(lockerRentFragment.getChildFragmentManager(), "datePickerDialog");
                    LockerRentViewModel lockerRentViewModel = lockerRentFragment.viewModel;
                    if (lockerRentViewModel != null) {
                        lockerRentViewModel.clearSelection();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            default: {
                // A null count fails at the not-null check in the day or month branch before any
                // label is built.
                Integer count = (Integer) obj;
                int noResult = LockerRentFragment.NO_RESULT;
                Intrinsics.checkNotNullParameter(lockerRentFragment, "this$0");
                // When the binding is null the branch ends in the throw at the bottom instead of
                // setting text.
                ActionCardsBinding actionCardsBinding = lockerRentFragment.binding;
                if (actionCardsBinding != null) {
                    LockerRentViewModel lockerRentViewModel = lockerRentFragment.viewModel;
                    if (lockerRentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    LockerRental selectedNumber = lockerRentViewModel.selectedNumber.getValue();
                    if (selectedNumber != null) {
                        priceType = selectedNumber.getPriceType();
                    }
                    // Branch index of the price type: 1 for days, 2 for months
                    int branch;
                    // A missing rental or price type gives -1 and an empty label; day gives 1, and
                    // every other unit gives 2, so month wording covers all non-day units.
                    if (priceType == null) {
                        branch = -1;
                    } else {
                        branch = priceType == PeriodUnit.day ? 1 : 2;
                    }
                    if (branch != 1) {
                        if (branch != 2) {
                            label = "";
                        } else {
                            Resources resources = lockerRentFragment.getResources();
                            Intrinsics.checkNotNullExpressionValue(count, "it");
                            // Example: count 3 with a month price type picks the quantity form for
                            // 3 from common_plural_month and formats it with 3.
                            label = resources.getQuantityString(R.plurals.common_plural_month, count.intValue(), count);
                        }
                    } else {
                        Resources resources = lockerRentFragment.getResources();
                        Intrinsics.checkNotNullExpressionValue(count, "it");
                        // Same lookup with the days plurals, e.g. count 1 picks the form for
                        // quantity 1.
                        label = resources.getQuantityString(R.plurals.common_plurals_days, count.intValue(), count);
                    }
                    actionCardsBinding.firstLabel.setText(label);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
