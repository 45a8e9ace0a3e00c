/*
 * Holds the LiveData for one training's details screen and starts loading that training as soon as
 * it is constructed. The request body carries the training id and the filter entries; success goes
 * to a RefreshListener built with 7 and this model, and failures go to the inherited retryAction.
 */
package app.servicedetails;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.callbacks.MultiCallback;
import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;
import java.util.ArrayList;
import listeners.RefreshListener;
import app.model.GymCategory;
import app.model.ServiceEntry;
import app.model.Service;
import app.model.ServiceInfoRequest;
import hammer.system.onsport.navigation.FragmentType;

public final class TrainingDetailViewModel extends BaseViewModel {
    public final ArrayList<ServiceEntry> filters;
    public final MutableLiveData<GymCategory> selectionState;
    public final MutableLiveData<Service> trainingInfo;
    public final MutableLiveData<FragmentType> statusData;
    public final String trainingId;
    /**
     * A true value makes TrainingDetailObserver open the additional-description sheet, and that
     * observer then resets it to null.
     */
    public final MutableLiveData<Boolean> sheetRequest;
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<Boolean> errorState;

    public TrainingDetailViewModel(Application application, String str, ArrayList<ServiceEntry> arrayList) {
        super(application);
        this.trainingId = str;
        this.filters = arrayList;
        this.trainingInfo = new MutableLiveData<>();
        this.statusData = new MutableLiveData<>();
        this.sheetRequest = new MutableLiveData<>();
        this.loadingState = new MutableLiveData<>();
        this.errorState = new MutableLiveData<>();
        this.selectionState = new MutableLiveData<>();
        // Runs last because requestTrainingInfo reads trainingId and filters; called earlier, the
        // body would carry nulls.
        requestTrainingInfo();
    }

    public final void requestTrainingInfo() {
        // The inherited loading flag is raised before the request is queued.
        this.loading.set(true);
        ServiceInfoRequest body = new ServiceInfoRequest(this.trainingId, this.filters);
        Application application = getApplication();
        MultiCallback errorListener = this.retryAction;
        // The request joins the application-wide queue held by App.AppStore.
        App.AppStore.getRequestQueue().add(new ApiRequest<>(application, RequestType.TrainingInfo, Service.class, body, new RefreshListener(7, this), errorListener));
    }
}
