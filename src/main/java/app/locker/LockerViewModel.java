/*
 * Holds the locker screen's state as LiveData fields and starts loading the locker list as soon as
 * it is built. The constructor queues a LockerList request on the app-wide request queue. The
 * response is parsed into the type from LockerTypeToken and answered through a MultiCallback on
 * this view model. selectLocker records a storage type and then asks for navigation to the rent
 * screen.
 */
package app.locker;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.dispatch.MultiCallback;
import app.model.Locker;
import app.model.StorageType;

import hammer.system.onsport.navigation.FragmentType;
import com.google.gson.reflect.TypeToken;
import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class LockerViewModel extends BaseViewModel {
    /** The application this view model belongs to (AndroidViewModel keeps its own copy private). */
    public final android.app.Application application = getApplication();
    public final MutableLiveData<Locker> selectedLocker;
    public final MutableLiveData<ArrayList<Locker>> lockers;
    public final MutableLiveData<ArrayList<Locker>> rentedLockers;
    public final MutableLiveData<StorageType> lockerType;
    public final MutableLiveData<FragmentType> navigationTarget;

    public LockerViewModel(Application application)
    {
        super(application);
        selectedLocker = new MutableLiveData();
        lockers = new MutableLiveData();
        rentedLockers = new MutableLiveData();
        lockerType = new MutableLiveData();
        navigationTarget = new MutableLiveData();
        // From here on in the constructor, lockerType means this local token, not the LiveData
        // field of the same name.
        TypeToken lockerType = new LockerTypeToken();
        Application app = this.application;
        Intrinsics.checkNotNullExpressionValue(app, "getApplication()");
        RequestType type = RequestType.LockerList;
        Type responseType = lockerType.getType();
        Intrinsics.checkNotNullExpressionValue(responseType, "type");
        ApiRequest request = new ApiRequest(
                app, type, responseType, null, new MultiCallback(3, this), this.retryAction);
        // Each construction queues exactly one request.
        App.AppStore.getRequestQueue().add(request);
    }

    public final void selectLocker(StorageType lockerType) {
        Intrinsics.checkNotNullParameter(lockerType, "lockerType");
        // The this. prefix is needed because the parameter shadows the field.
        this.lockerType.setValue(lockerType);
        navigationTarget.setValue(FragmentType.LockerRent);
    }
}
