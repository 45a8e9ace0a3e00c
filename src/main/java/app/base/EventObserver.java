/*
 * Acts as one LiveData observer whose behavior is chosen by type. Type 0 shows a
 * BaseToolbarActivity error dialog and clears the view model's message. Any other type opens
 * employee details from an EmployeePickerActivity. payload and extra carry the captured objects,
 * and their required classes depend on type; a mismatch fails with ClassCastException when the
 * value changes.
 */
package app.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.lifecycle.Observer;

import app.employee2.EmployeeListViewModel;
import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.employee.employeePicker.EmployeePickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EventObserver implements Observer {
    public final int type;

    public final Object payload;

    public final Object extra;

    /**
     * Type 0 needs a BaseToolbarActivity as payload and a BaseViewModel as extra; any other type
     * needs a gym data String as payload and an EmployeePickerActivity as extra.
     */
    public EventObserver(final int type, final Object payload, final Object extra) {
        this.type = type;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object entity) {
        switch (this.type) {
            case 0:
                BaseToolbarActivity activity = (BaseToolbarActivity) this.payload;
                BaseViewModel viewModel = (BaseViewModel) this.extra;
                String it = (String) entity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(viewModel, "$baseViewModel");
                // z stays true for null or empty text, so only a non-empty message shows a dialog;
                // for example, "" is ignored and "Timeout" is shown.
                boolean z = true;
                if (it != null && it.length() != 0) {
                    z = false;
                }
                if (!z) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    BaseToolbarActivity.showError(activity, it);
                    // Resetting to null stops LiveData from delivering the same message again to a
                    // new observer, for example after rotation; the null value that follows lands
                    // in the empty case above.
                    viewModel.errorMessage.setValue(null);
                    return;
                }
                return;
            default:
                String gymData = (String) this.payload;
                EmployeePickerActivity activity2 = (EmployeePickerActivity) this.extra;
                String employeeId = (String) entity;
                int i = EmployeePickerActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(gymData, "$gymData");
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // A null id does nothing, and errorMessage2 is not reset either.
                if (employeeId != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("employeeId", employeeId);
                    bundle.putString("gymData", gymData);
                    FragmentType fragmentType = FragmentType.EmployeeDetails;
                    ActivityAnimation activityAnimation = ActivityAnimation.SlideInFromBottom;
                    Intrinsics.checkNotNullParameter(fragmentType, "fragmentType");
                    Intrinsics.checkNotNullParameter(activityAnimation, "activityAnimation");
                    Intent intent = new Intent(activity2, (Class<?>) HostActivity.class);
                    intent.putExtra("fragmentType", fragmentType);
                    // When putAnimationAndCheckAdded returns true, only an error is logged, and no
                    // fragment is added and no activity is started.
                    if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", activityAnimation, fragmentType)) {
                        Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                    } else {
                        // A HostActivity adds the details fragment directly; any other activity
                        // starts HostActivity with the bundle and with both the back button and
                        // the action bar shown.
                        if ((Object) activity2 instanceof HostActivity) {
                            HostActivity.addFragment((HostActivity) (Object) activity2, fragmentType, bundle, false, false);
                        } else {
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity2.startActivity(intent);
                        }

                    }
                    // Runs after each branch, the logging one included; a lateinit viewModel that
                    // was never set throws UninitializedPropertyAccessException.
                    EmployeeListViewModel it2 = activity2.viewModel;
                    if (it2 != null) {
                        it2.errorMessage2.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
        }
    }
}
