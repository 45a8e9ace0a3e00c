/*
 * Holds the state of the gym details screen and starts loading it as soon as it is created. The
 * constructor sets loading to true and queues two requests on the app-wide request queue: gym
 * info, which goes through GymCallbacks into gymInfo, and gym load. The LiveData fields are
 * exposed for the screen to observe, and no other method here issues the requests again.
 */
package gym;

import android.app.Application;
import android.net.Uri;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import app.callbacks.MultiCallback;

import ui.constructor.ResultCallbackDispatcher;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import kotlin.jvm.internal.Intrinsics;

import app.model.ApiCommonRequestObject;
import app.model.Gym;
import app.model.GymLoad;
import app.model.GymRequest;

import com.android.volley.RequestQueue;

import hammer.system.onsport.navigation.FragmentType;

public final class GymViewModel extends BaseViewModel {
    public final MutableLiveData<Uri> appUri;
    public final MutableLiveData<androidx.fragment.app.Fragment> hostFragment;
    public final MutableLiveData<Gym> gymInfo;
    public final MutableLiveData<GymLoad> gymLoad;
    public final ObservableBoolean loading;
    /** The screen the gym card's buttons ask for (schedule, services, trainers, lockers, prices); null once opened. */
    public final MutableLiveData<FragmentType> navigation = new MutableLiveData<>();

    /**
     * gymId must be non-null, or checkNotNullParameter throws before any field is set or any
     * request is queued.
     */
    public GymViewModel(Application application, String gymId) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(gymId, "gymId");
        this.gymInfo = new MutableLiveData<>();
        this.gymLoad = new MutableLiveData<>();
        this.loading = new ObservableBoolean(false);
        this.hostFragment = new MutableLiveData<>();
        this.appUri = new MutableLiveData<>();
        // loading is set true before the requests are queued, so observers see the busy state from
        // the start.
        this.loading.set(true);
        GymRequest gymRequest = new GymRequest(gymId);
        Application application2 = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(application2, "getApplication()");
        RequestType requestType = RequestType.GymInfo;
        GymCallbacks gymCallbacks = new GymCallbacks(this);
        MultiCallback multiCallback = this.retryAction;
        RequestQueue requestQueue = App.requestQueue;
        // On failure, the GymInfo request hands over to the base view model's retryAction rather
        // than to GymCallbacks.onError.
        App.AppStore.getRequestQueue().add(new ApiRequest<Object>(application2, requestType, Gym.class, gymRequest, gymCallbacks, multiCallback));
        ApiCommonRequestObject apiCommonRequestObject = new ApiCommonRequestObject(gymId);
        Application application3 = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(application3, "getApplication()");
        RequestType requestType2 = RequestType.GymLoad;
        // GymLoad is requested separately with the same gymId. A ResultCallbackDispatcher handles
        // its success, and GymCallbacks handles its failure, which sets gymLoad to null.
        App.AppStore.getRequestQueue().add(new ApiRequest<Object>(application3, requestType2, GymLoad.class, apiCommonRequestObject, new ResultCallbackDispatcher(11, this), new GymCallbacks(this)));
    }
}
