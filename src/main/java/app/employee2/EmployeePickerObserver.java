/*
 * One Observer class feeds the employee picker and picks its branch by kind. Kind 0 hands each new
 * employee list to the activity's adapter. Any other kind takes a list and installs a click
 * listener on the filter button that opens a FilterBottomSheet over that list. Each new value
 * replaces the listener, so the sheet opens with the latest list.
 */
package app.employee2;

import androidx.lifecycle.Observer;
import filters.FilterBottomSheet;

import databinding.EmployeePickerBinding;

import hammer.system.onsport.screens.employee.employeePicker.EmployeePickerActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EmployeePickerObserver implements Observer {
    /**
     * Selects the branch: 0 for the adapter, every other value for the filter button.
     */
    public final int kind;
    public final EmployeePickerActivity activity;

    public EmployeePickerObserver(EmployeePickerActivity employeePickerActivity, int i) {
        this.kind = i;
        this.activity = employeePickerActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                int i = EmployeePickerActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // A null list throws here, before the adapter is touched.
                Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                this.activity.employeeAdapter.setItems(arrayList);
                return;
            default:
                ArrayList arrayList2 = (ArrayList) obj;
                int i3 = EmployeePickerActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                EmployeePickerBinding activityEmployeePickerBinding = this.activity.binding;
                if (activityEmployeePickerBinding != null) {
                    final EmployeePickerActivity picker = this.activity;
                    activityEmployeePickerBinding.filterButton.setOnClickListener(view ->
                            new FilterBottomSheet(arrayList2, picker).show(picker.getSupportFragmentManager(), "EmployeePickerActivity"));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
