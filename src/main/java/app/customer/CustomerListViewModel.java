/*
 * Holds a customer list in a MutableLiveData so views can observe it; the list passed to the
 * constructor becomes its first value, and nothing else here changes it.
 */
package app.customer;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.model.MembershipCustomer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
public final class CustomerListViewModel extends BaseViewModel {
    public final MutableLiveData<ArrayList<MembershipCustomer>> customers;

    public CustomerListViewModel(Application application, ArrayList<MembershipCustomer> customerList) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(customerList, "customerList");
        MutableLiveData<ArrayList<MembershipCustomer>> customersData = new MutableLiveData<ArrayList<MembershipCustomer>>();
        this.customers = customersData;
        // setValue must run on the main thread, so this view model has to be constructed there.
        customersData.setValue(customerList);
    }
}
