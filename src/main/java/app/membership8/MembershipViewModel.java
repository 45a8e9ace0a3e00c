/*
 * Starts loading the membership list as soon as the view model is created. The constructor sets
 * loadState and queues a MembershipList request, whose body is parsed into the list type from
 * ShippingListType. Success and error go to the two dispatchers, each given this view model;
 * memberships is the LiveData for the result.
 */
package app.membership8;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import app.dispatch.MultiCallback;
import app.model.Membership;
import app.model.MembershipRequest;
import app.model.SharingMode;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.lang.reflect.Type;
import java.util.ArrayList;

import ui.constructor.ResultCallbackDispatcher;

public final class MembershipViewModel extends AndroidViewModel {
    public final ObservableBoolean loadState = new ObservableBoolean();
    public final MutableLiveData<ArrayList<Membership>> memberships = new MutableLiveData<>();

    public MembershipViewModel(Application application) {
        super(application);
        // A new ObservableBoolean is false, so this branch runs once for each instance.
        if (!loadState.get()) {
            loadState.set(true);
            // Requests memberships in SharingMode.other with both optional fields left null.
            MembershipRequest requestBody = new MembershipRequest(SharingMode.other, null, null, 6);
            Type type = (new ShippingListType()).getType();
            Application application2 = getApplication();
            ApiRequest request = new ApiRequest<>(
                application2,
                RequestType.MembershipList,
                type,
                requestBody,
                new MultiCallback(7, this),
                new ResultCallbackDispatcher(17, this)
            );
            App.AppStore.getRequestQueue().add(request);
        }
    }
}
