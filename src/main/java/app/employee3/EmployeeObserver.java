/*
 * Updates the employees list screen from LiveData values. Type 0 receives the list of employees
 * and fills the fragment's employeeAdapter. Any other type receives the chosen Employee and opens
 * its details in a HostActivity. Both branches read the fragment's viewModel11, which must be set
 * before the first update, or an UninitializedPropertyAccessException is thrown. After a selection
 * is handled, emptyState and selectedEmployee are set to null, and a null value reaching the
 * selection branch does nothing, so the same employee is not opened again.
 */
package app.employee3;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import util.PriceFormatter;
import app.model.Employee;
import app.model.SimpleData;
import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

import hammer.system.onsport.navigation.HostActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EmployeeObserver implements Observer<Object> {
    // Selects which of the fragment's observers this instance acts as.
    public final int type;

    /**
     * Its viewModel11, employeeAdapter and attached activity are read on each update. A null
     * fragment makes checkNotNullParameter throw before anything else runs.
     */
    public final EmployeesListFragment fragment;

    public EmployeeObserver(EmployeesListFragment employeesListFragment, int type) {
        this.type = type;
        this.fragment = employeesListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        EmployeesListFragment employeesListFragment = this.fragment;
        switch (type) {
            case 0:
                // A value that is neither null nor an ArrayList throws ClassCastException here.
                ArrayList myGymEmployees = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(employeesListFragment, "this$0");
                // A null or empty list clears the adapter's previous rows; refreshing, the empty
                // state, is set true.
                if (myGymEmployees != null && myGymEmployees.size() > 0) {
                    EmployeesListViewModel employeesListViewModel = employeesListFragment.viewModel11;
                    if (employeesListViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // A non-empty list turns the empty state off before the rows are replaced.
                    employeesListViewModel.refreshing.set(false);
                    employeesListFragment.employeeAdapter.setItems(myGymEmployees);
                    return;
                }
                EmployeesListViewModel employeesListViewModel2 = employeesListFragment.viewModel11;
                if (employeesListViewModel2 != null) {
                    employeesListViewModel2.refreshing.set(true);
                    // setItems never gets null from this branch: for example, null and an empty
                    // list both leave zero rows.
                    employeesListFragment.employeeAdapter.setItems(myGymEmployees != null ? myGymEmployees : new ArrayList());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            default:
                Employee selectedEmployee = (Employee) obj;
                Intrinsics.checkNotNullParameter(employeesListFragment, "this$0");
                if (selectedEmployee != null) {
                    FragmentActivity activity = employeesListFragment.getActivity();
                    // Without an attached activity nothing opens, yet the view model fields below
                    // are still cleared.
                    if (activity != null) {
                        String uid = selectedEmployee.getUid();
                        Bundle bundle = new Bundle();
                        bundle.putString("employeeId", uid);
                        EmployeesListViewModel employeesListViewModel3 = employeesListFragment.viewModel11;
                        if (employeesListViewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        SimpleData simpleData = (SimpleData) employeesListViewModel3.gymData.getValue();
                        // gymData is passed as a string made by PriceFormatter.serialize, or as
                        // null when the view model holds no gym.
                        bundle.putString("gymData", simpleData != null ? PriceFormatter.serialize(simpleData) : null);
                        FragmentType fragmentType = FragmentType.EmployeeDetails;
                        ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                        Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", animation,
                                "activityAnimation", activity, HostActivity.class, "fragmentType", fragmentType);
                        // There are three outcomes. A true result only logs an error and opens
                        // nothing. Inside a HostActivity, the details fragment is added to it with
                        // the bundle. From any other activity, the bundle and both flags go into
                        // the intent and a new HostActivity starts.
                        if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            HostActivity.addFragment((HostActivity) activity, fragmentType, bundle, false, false);
                        } else {
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                    }
                    EmployeesListViewModel employeesListViewModel4 = employeesListFragment.viewModel11;
                    if (employeesListViewModel4 != null) {
                        employeesListViewModel4.emptyState.setValue(null);
                        employeesListViewModel4.selectedEmployee.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                // A null selection, such as the one set just above, returns without touching the
                // view model.
                return;
        }
    }
}
