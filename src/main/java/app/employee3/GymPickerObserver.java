/*
 * Wires the gym selector of EmployeesListFragment to LiveData. Type 0 takes the gym list and
 * installs a ClickHandler built from it on the binding's gymSelector, replacing any earlier
 * listener. Any other type takes a Boolean and, on TRUE, starts GymPickerActivity for a result.
 * The fragment's binding and viewModel11 must be set before the first update arrives.
 */
package app.employee3;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import app.binding.EmployeeListBinding;
import util.PriceFormatter;
import kotlin.collections.CollectionsKt;
import app.items.ClickHandler;
import app.model.SimpleData;

import hammer.system.onsport.screens.gymPicker.GymPickerActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GymPickerObserver implements Observer<Object> {
    // Selects which of the fragment's observers this instance acts as.
    public final int type;

    public final EmployeesListFragment fragment;

    public GymPickerObserver(EmployeesListFragment employeesListFragment, int type) {
        this.type = type;
        this.fragment = employeesListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        EmployeesListFragment employeesListFragment = this.fragment;
        switch (type) {
            case 0:
                // The cast accepts null; any other non-ArrayList value throws ClassCastException.
                ArrayList gymsList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(employeesListFragment, "this$0");
                EmployeeListBinding employeeListBinding = employeesListFragment.binding;
                if (employeeListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // ClickHandler kind 5 gets the list as received, null included, together with the
                // fragment.
                ClickHandler listener = new ClickHandler(5, gymsList, employeesListFragment);
                employeeListBinding.gymSelector.setOnClickListener(listener);
                return;
            default:
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(employeesListFragment, "this$0");
                // Null and FALSE return at once, so the view model fields are not cleared for
                // them.
                if (it != null && it.booleanValue()) {
                    Context context = employeesListFragment.getContext();
                    if (context != null) {
                        Intent intent = new Intent(context, GymPickerActivity.class);
                        EmployeesListViewModel employeesListViewModel = employeesListFragment.viewModel11;
                        if (employeesListViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        SimpleData simpleData = (SimpleData) employeesListViewModel.gymData.getValue();
                        if (simpleData != null) {
                            // The current gym's uid goes out as a one-element list serialized by
                            // PriceFormatter. With no gym data, the picker starts without
                            // selected_gyms_ids.
                            intent.putExtra("selected_gyms_ids", PriceFormatter.serialize(CollectionsKt.arrayListOf(new String[]{simpleData.getUid()})));
                        }
                        // The picker's answer returns to the fragment's onActivityResult under
                        // employeePickRequestCode.
                        employeesListFragment.startActivityForResult(intent, employeesListFragment.employeePickRequestCode);
                    }
                    // Cleared even when no context was attached and the picker never started.
                    EmployeesListViewModel employeesListViewModel2 = employeesListFragment.viewModel11;
                    if (employeesListViewModel2 != null) {
                        employeesListViewModel2.emptyState.setValue(null);
                        employeesListViewModel2.selectedEmployee.setValue(null);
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
