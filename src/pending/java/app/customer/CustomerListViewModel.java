package app.customer;

import android.app.Application;

import androidx.lifecycle.b0_2;

import app.base.BaseViewModel;
import app.model.MembershipCustomer;

import java.util.ArrayList;

import mf.Intrinsics;

/**
 * Holds the customer list given at construction as observable data. This constructor sets its
 * value once and never changes it.
 */
public final class CustomerListViewModel extends BaseViewModel {
    public final b0_2<ArrayList<MembershipCustomer>> customers;

    public CustomerListViewModel(Application application, ArrayList<MembershipCustomer> customerList) {
        super(application);
        Intrinsics.g(application, "application");
        Intrinsics.g(customerList, "customerList");
        b0_2<ArrayList<MembershipCustomer>> customersData = new b0_2<ArrayList<MembershipCustomer>>();
        this.customers = customersData;
        customersData.j(customerList);
    }
}
