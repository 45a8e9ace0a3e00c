/*
 * View model that requests a training's details from the backend and exposes LiveData holders for
 * the training, its sessions and a customer order. requestTrainingInfo raises the inherited
 * loading flag and builds a TrainingInfo request from the service's uid and entry list. It queues
 * that request on the app-wide request queue. Replies go to a ResultCallbackDispatcher bound to
 * this view model, and errors go to the inherited errorListener.
 */
package app.viewmodels;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import ui.constructor.ResultCallbackDispatcher;
import app.model.AppConfig;
import app.model.Service;
import app.model.ServiceEntry;
import app.model.ServiceInfoRequest;
import app.model.SimpleData;

import hammer.system.onsport.App;
import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.util.ArrayList;

public final class TrainingInfoViewModel extends BaseViewModel {

    public final MutableLiveData<Service> trainingInfo;
    public final MutableLiveData<SimpleData> sessions;
    public final MutableLiveData<CustomerOrderRequestObject> customerOrder;
    /** The gym the course belongs to, under the name the course details screen reads (the same holder as sessions). */
    public final MutableLiveData<SimpleData> gym;

    public TrainingInfoViewModel(Application application) {
        super(application);
        trainingInfo = new MutableLiveData<>();
        sessions = new MutableLiveData<>();
        customerOrder = new MutableLiveData<>();
        gym = sessions;
    }

    /**
     * service must not be null, since getUid is called right after loading is raised.
     */
    public final void requestTrainingInfo(final Service service) {
        loading.set(true);
        String uid = service.getUid();
        ArrayList<ServiceEntry> arrayList = service.getEntryList();
        Application application = getApplication();
        ApiRequest<Service> request = new ApiRequest<>(application, RequestType.TrainingInfo, Service.class,
                new ServiceInfoRequest(uid, arrayList),
                new ResultCallbackDispatcher(1, this), this.errorListener);
        App.AppStore.getRequestQueue().add(request);
    }
}
