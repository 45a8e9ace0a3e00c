/*
 * Holds the activity-details screen's state as LiveData and sends its network requests.
 * loadEventInfo fetches the Event described by request, and cancelRegistration and payRegistration
 * act on the loaded event. Responses return through RefreshListener and the callback objects, each
 * of which is given this view model. clearState empties the single-shot fields once the fragment's
 * observers have acted on them.
 */
package app.activitydetails;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import listeners.RefreshListener;

import app.model.Event;
import app.model.EventRequestObject;
import app.model.EventService;
import app.model.ExternalRef;
import app.model.ServiceEntry;

import hammer.system.onsport.navigation.FragmentType;

import hammer.system.onsport.App;
import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.util.ArrayList;

public final class ActivityDetailsViewModel extends BaseViewModel {
    /**
     * This is the loaded event; the methods here and the screen's observers do nothing with it
     * while it is null.
     */
    public final MutableLiveData<Event> eventInfo = new MutableLiveData<>();
    public final MutableLiveData<EventService> service = new MutableLiveData<>();
    public final MutableLiveData<Float> progress = new MutableLiveData<>();
    public final MutableLiveData<FragmentType> selectedCategory = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading11 = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshing4 = new MutableLiveData<>();
    public final MutableLiveData<ServiceEntry> selectedItem = new MutableLiveData<>();
    public final MutableLiveData<CustomerOrderRequestObject> orderRequest = new MutableLiveData<>();
    public final MutableLiveData<Boolean> flag = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<ExternalRef>> broadcastList = new MutableLiveData<>();
    /**
     * This is the body of the EventInfo request, and loadEventInfo sends it as is, so it must be
     * assigned before that call.
     */
    public EventRequestObject request;

    public ActivityDetailsViewModel(Application application) {
        super(application);
    }

    public final void loadEventInfo() {
        // Raises the inherited loading flag before queueing; the response goes to RefreshListener
        // kind 11 and a retry goes through retryAction.
        this.loading.set(true);
        Application application = getApplication();
        App.AppStore.getRequestQueue().add(new ApiRequest(application, RequestType.EventInfo, Event.class, this.request, new RefreshListener(11, this), this.retryAction));
    }

    /**
     * Cancels the loaded registration: a group class through ScheduleRegistration (cancel), any
     * other kind through BookingCancel. On success refreshing4 closes the screen.
     */
    public final void cancelRegistration() {
        // Without a loaded event no request is sent and the loading flag is left unchanged.
        Event event = eventInfo.getValue();
        if (event == null) {
            return;
        }
        this.loading.set(true);
        // The callbacks' default branches drop the calendar entry and close the screen through refreshing4.
        if (event.getDocType() == app.model.ClientKind.group) {
            App.requestQueue.add(new ApiRequest<Object>(getApplication(), RequestType.ScheduleRegistration, app.model.ScheduleRegistration.class,
                    new app.model.ScheduleRegistrationRequest(event.getDocId(), app.model.ReservationAction.cancel), new app.callbacks.DispatchCallback(11, this, event), this.retryAction));
        } else {
            App.requestQueue.add(new ApiRequest<Object>(getApplication(), RequestType.BookingCancel, app.model.BookingCancel.class,
                    new app.model.BookingCancelRequestObject(event.getDocId()), new app.callbacks.TaskCallback(11, this, event), this.retryAction));
        }
    }

    /** Pays the visit: an order of its document, which DetailsObserver kind 1 takes to the payment. */
    public final void payRegistration() {
        Event event = eventInfo.getValue();
        // This only sets orderRequest, whose order holds one OrderService with the event's
        // document id and type; the other fields are null.
        if (event != null) {
            orderRequest.setValue(new hammer.system.onsport.models.CustomerOrderRequestObject(null, null, null,
                    kotlin.collections.CollectionsKt.arrayListOf(new app.model.OrderService(event.getDocId(), event.getDocType(), null)), null, null));
        }
    }

    public final void showLoading() {
        this.loading11.setValue(Boolean.TRUE);
    }

    /**
     * eventInfo and progress are not reset, so the loaded event survives. Every other LiveData
     * field goes back to null, which the observers ignore.
     */
    public final void clearState() {
        this.service.setValue(null);
        this.selectedCategory.setValue(null);
        this.loading11.setValue(null);
        this.refreshing4.setValue(null);
        this.orderRequest.setValue(null);
        this.flag.setValue(null);
        this.broadcastList.setValue(null);
        this.selectedItem.setValue(null);
    }
}
