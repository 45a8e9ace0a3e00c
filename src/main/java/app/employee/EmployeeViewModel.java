/*
 * Holds one employee's screen state and, as soon as it is built, queues an EmployeeInfo request
 * for that id on the app-wide request queue, then loads the app configuration.
 */
package app.employee;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseViewModel;

import app.callbacks.MultiCallback;

import hammer.system.onsport.navigation.FragmentType;

import app.model.Employee;
import app.model.EmployeeInfoRequestObject;
import app.model.SimpleData;

public final class EmployeeViewModel extends BaseViewModel {
    /**
     * Kept as given; the constructor rejects null before any request is built.
     */
    public final String employeeId;
    public final MutableLiveData<Employee> employeeInfo;
    public final MutableLiveData<FragmentType> statusLiveData;
    public SimpleData employeeRecord;

    public EmployeeViewModel(Application application, String employeeId) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(employeeId, "employeeId");
        this.employeeId = employeeId;
        this.employeeInfo = new MutableLiveData<>();
        this.statusLiveData = new MutableLiveData<>();
        // Request employee info
        EmployeeInfoRequestObject req = new EmployeeInfoRequestObject(employeeId);
        // Each new instance sends its own fetch; the response is handed to MultiCallback with code
        // 26 and this view model, and retryAction is passed along with the request.
        App.AppStore.getRequestQueue().add(new ApiRequest(
                this.application,
                RequestType.EmployeeInfo,
                new EmployeeTypeToken().getType(),
                req,
                new MultiCallback(26, this),
                retryAction
        ));
        // Called only after the employee request has been queued.
        loadAppConfig();
    }

}
