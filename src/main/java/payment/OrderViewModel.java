/*
 * Starts loading the freeze price list for one membership as soon as it is built. The constructor
 * marks the model as loading and queues a MembershipFreezePriceList request carrying the uid on
 * the app's shared request queue. The reply goes to an app.dispatch.MultiCallback built with this
 * model, and the inherited retryAction is passed along with it. detailLiveData, orderLiveData and
 * priceListLiveData are created with no value.
 */
package payment;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.callbacks.MultiCallback;
import app.model.MembershipFreezePriceList;
import app.model.MembershipFreezePriceListRequestObject;

import hammer.system.onsport.App;
import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;


import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OrderViewModel extends BaseViewModel {
    public final MutableLiveData<MembershipFreezePriceList> detailLiveData;
    public final String uid;
    public final MutableLiveData<CustomerOrderRequestObject> orderLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<MembershipFreezePriceList>> priceListLiveData = new MutableLiveData<>();
    /** Set when the server offers no freezing for the membership. */
    public final androidx.databinding.ObservableBoolean empty = new androidx.databinding.ObservableBoolean(false);

    public OrderViewModel(Application application, String uid) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.uid = uid;
        this.detailLiveData = new MutableLiveData<>();
        this.refreshing.set(false);
        // loading is set before the request is queued, so progress shows from the start.
        this.loading.set(true);
        MembershipFreezePriceListRequestObject requestObject = new MembershipFreezePriceListRequestObject(uid);
        MembershipFreezePriceListTypeToken requestType = new MembershipFreezePriceListTypeToken();
        Application currentApplication = getApplication();
        Intrinsics.checkNotNullExpressionValue(currentApplication, "getApplication()");
        RequestType requestType2 = RequestType.MembershipFreezePriceList;
        // The TypeToken subclass carries the generic reply type, which Java erases from plain
        // class literals, so the reply can be parsed into typed objects.
        Type type = requestType.getType();
        Intrinsics.checkNotNullExpressionValue(type, "type");
        // Two different MultiCallback classes are in use: the imported app.callbacks one types
        // retryAction, while this fully named app.dispatch one handles the reply.
        app.dispatch.MultiCallback callback = new app.dispatch.MultiCallback(10, this);
        MultiCallback retryAction = this.retryAction;
        ApiRequest request = new ApiRequest<>(currentApplication, requestType2, type, requestObject, callback, retryAction);
        App.AppStore.getRequestQueue().add(request);
    }
}
