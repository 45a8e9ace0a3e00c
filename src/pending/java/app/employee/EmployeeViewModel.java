package app.employee;

import android.app.Application;

import androidx.lifecycle.b0_2;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import mf.Intrinsics;

import app.base.BaseViewModel;

import app.callbacks.MultiCallback;

import app.navigation.FragmentType;

import model.Employee;
import app.model.EmployeeInfoRequestObject;
import app.model.SimpleData;

/**
 * Loads details for one employee; the employee id is fixed for the life of the instance.
 */
public final class EmployeeViewModel extends BaseViewModel {
    public final String employeeId;
    public final b0_2<Employee> employeeInfo;
    public final b0_2<FragmentType> statusLiveData;
    public SimpleData employeeRecord;

    public EmployeeViewModel(Application application, String employeeId) {
        super(application);
        Intrinsics.g(application, "application");
        Intrinsics.g(employeeId, "employeeId");
        this.employeeId = employeeId;
        this.employeeInfo = new b0_2<>();
        this.statusLiveData = new b0_2<>();
        // Request employee info
        EmployeeInfoRequestObject req = new EmployeeInfoRequestObject(employeeId);
        // The EmployeeInfo request is built and handed to the app request queue inside the
        // constructor, so every new instance sends one request for employeeId. EmployeeTypeToken
        // supplies the response type.
        App.AppStore.getRequestQueue().a(new ApiRequest(
                this.application,
                RequestType.EmployeeInfo,
                new EmployeeTypeToken().getType(),
                req,
                new MultiCallback(26, this),
                retryAction
        ));
        loadAppConfig();
    }

}
