/*
 * Creates one of three view models from the same application and list, picking the type by the
 * kind fixed at construction. Kind 0 gives CustomerListViewModel, 1 gives
 * PaymentScheduleViewModel, and any other value gives ScheduleFilterViewModel. The two-argument
 * constructor sets kind to 0.
 */
package app.customer;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import payments.PaymentScheduleViewModel;
import schedulefilter.ScheduleFilterViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final ArrayList customerList;
    /**
     * Chooses which view model create builds; it is set once in the constructor and never changed.
     */
    public final int kind;

    /** The factory of the customer-list view model (kind 0). */
    public ViewModelFactory(Application application, ArrayList arrayList) {
        this(application, arrayList, 0);
    }

    public ViewModelFactory(Application application, ArrayList arrayList, int i) {
        this.kind = i;
        // Every branch stores the same two values, so kind only matters later in create.
        switch (i) {
            case 1:
                this.application = application;
                this.customerList = arrayList;
                return;
            case 2:
                this.application = application;
                this.customerList = arrayList;
                return;
            default:
                this.application = application;
                this.customerList = arrayList;
                return;
        }
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls) {
        int i = this.kind;
        ArrayList arrayList = this.customerList;
        Application application = this.application;
        switch (i) {
            case 0:
                // The requested class must be CustomerListViewModel or one of its supertypes. For
                // example, asking a kind 0 factory for PaymentScheduleViewModel throws
                // IllegalArgumentException.
                if (cls.isAssignableFrom(CustomerListViewModel.class)) {
                    return new CustomerListViewModel(application, arrayList);
                }
                throw new IllegalArgumentException("unknown view model");
            case 1:
                if (cls.isAssignableFrom(PaymentScheduleViewModel.class)) {
                    return new PaymentScheduleViewModel(application, arrayList);
                }
                throw new IllegalArgumentException("unknown view model");
            // Covers kind 2 and every other value besides 0 and 1.
            default:
                if (cls.isAssignableFrom(ScheduleFilterViewModel.class)) {
                    return new ScheduleFilterViewModel(application, arrayList);
                }
                throw new IllegalArgumentException("unknown view model");
        }
    }
}
