/*
 * Observer for the locker rent screen that opens the next activity of the rental flow, chosen by
 * the constructor index. Index 0 starts the gym picker, index 1 the locker number picker, and
 * every other index the payment screen for the customer order. Each passes its data as intent
 * extras, JSON where the data is structured, and expects the result on the fragment under the
 * matching request code. After handling a value each branch calls clearSelection on the view
 * model, whether or not an activity could be started.
 */
package app.taldenor;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;


import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import hammer.system.onsport.screens.lockers.lockerRent.lockerNumberPicker.LockerNumberPickerActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.model.SimpleData;
import app.model.LockerRental;

import util.PriceFormatter;

public final class PickerResultObserver implements Observer {
    /**
     * 0 gym picker, 1 locker number picker, any other value payment.
     */
    public final int caseIndex;
    public final LockerRentFragment fragment;

    public PickerResultObserver(LockerRentFragment lockerRentFragment, int index) {
        this.caseIndex = index;
        this.fragment = lockerRentFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int caseIndex = this.caseIndex;
        LockerRentFragment lockerRentFragment = this.fragment;
        switch (caseIndex) {
            case 0: {
                Boolean show = (Boolean) obj;
                int noResult = LockerRentFragment.NO_RESULT;
                Intrinsics.checkNotNullParameter(lockerRentFragment, "this$0");
                // Only an explicit true launches the gym picker; false or null does nothing.
                if (show != null && Intrinsics.areEqual(show, Boolean.TRUE)) {
                    FragmentActivity activity = lockerRentFragment.getActivity();
                    // Needs the hosting activity; when detached no picker starts, yet
                    // clearSelection still runs.
                    if (activity != null) {
                        Intent intent = new Intent(activity, GymPickerActivity.class);
                        // Limits the picker to one gym.
                        intent.putExtra("selection_limit", 1);
                        LockerRentViewModel gymViewModel = lockerRentFragment.viewModel;
                        if (gymViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        SimpleData gym = gymViewModel.gymSelection.getValue();
                        if (gym != null) {
                            // The current gym is sent as a one-element JSON array of its uid; no
                            // extra is added when no gym is chosen.
                            intent.putExtra("selected_gyms_ids", PriceFormatter.toJson(kotlin.collections.CollectionsKt.listOf(new String[]{gym.getUid()})));
                        }
                        lockerRentFragment.startActivityForResult(intent, lockerRentFragment.GYM_REQUEST_CODE);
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
                // Any non-null value, false included, opens the number picker.
                if (show != null) {
                    if (lockerRentFragment.getContext() != null) {
                        // requireContext is reached only after getContext returned non-null, so it
                        // does not throw here.
                        Intent numberIntent = new Intent(lockerRentFragment.requireContext(), LockerNumberPickerActivity.class);
                        LockerRentViewModel numbersViewModel = lockerRentFragment.viewModel;
                        if (numbersViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The available locker rentals go over as JSON under numbers_data; when
                        // the options LiveData holds null the extra is left out.
                        ArrayList<LockerRental> numbers = numbersViewModel.getNumberOptions().getValue();
                        if (numbers != null) {
                            numberIntent.putExtra("numbers_data", PriceFormatter.toJson(numbers));
                        }
                        LockerRentViewModel typeViewModel = lockerRentFragment.viewModel;
                        if (typeViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The locker type is passed alongside the numbers.
                        numberIntent.putExtra("lockerType", typeViewModel.lockerType);
                        // The chosen number returns to the fragment under NUMBER_REQUEST_CODE.
                        lockerRentFragment.startActivityForResult(numberIntent, lockerRentFragment.NUMBER_REQUEST_CODE);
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
            default: {
                CustomerOrderRequestObject customerOrderRequestObject = (CustomerOrderRequestObject) obj;
                int noResult = LockerRentFragment.NO_RESULT;
                Intrinsics.checkNotNullParameter(lockerRentFragment, "this$0");
                // A null order is ignored; a non-null one is serialized to JSON under
                // customerOrder for PaymentActivity.
                if (customerOrderRequestObject != null) {
                    Context context = lockerRentFragment.getContext();
                    if (context != null) {
                        Intent paymentIntent = new Intent(context, PaymentActivity.class);
                        paymentIntent.putExtra("customerOrder", PriceFormatter.toJson(customerOrderRequestObject));
                        // The payment outcome returns to the fragment under PAYMENT_REQUEST_CODE.
                        lockerRentFragment.startActivityForResult(paymentIntent, lockerRentFragment.PAYMENT_REQUEST_CODE);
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
        }
    }
}
