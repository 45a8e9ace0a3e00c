package app.activitydetails;

import android.app.Application;

import androidx.lifecycle.b0_2;

import app.base.BaseViewModel;

import app.callbacks.RefreshListener;

import app.model.Event;
import app.model.EventRequestObject;
import app.model.EventService;
import app.model.ExternalRef;
import app.model.ServiceEntry;

import app.navigation.FragmentType;

import hammer.system.onsport.App;
import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.util.ArrayList;

/**
 * Holds the loaded event plus one-shot values that the details observers act on and then reset.
 */
public final class ActivityDetailsViewModel extends BaseViewModel {
    public final b0_2<Event> eventInfo = new b0_2<>();
    public final b0_2<EventService> service = new b0_2<>();
    public final b0_2<Float> progress = new b0_2<>();
    public final b0_2<FragmentType> selectedCategory = new b0_2<>();
    public final b0_2<Boolean> loading = new b0_2<>();
    public final b0_2<Boolean> refreshing = new b0_2<>();
    public final b0_2<ServiceEntry> selectedItem = new b0_2<>();
    public final b0_2<CustomerOrderRequestObject> orderRequest = new b0_2<>();
    public final b0_2<Boolean> flag = new b0_2<>();
    public final b0_2<ArrayList<ExternalRef>> broadcastList = new b0_2<>();
    public EventRequestObject request;

    public ActivityDetailsViewModel(Application application) {
        super(application);
    }

    /**
     * `request` is sent as it stands, so it must be assigned before this call. isLoading is raised
     * before the request is queued.
     */
    public final void loadEventInfo() {
        this.isLoading.g(true);
        Application application = this.application;
        App.AppStore.getRequestQueue().a(new ApiRequest(application, RequestType.EventInfo, Event.class, this.request, new RefreshListener(11, this), this.retryAction));
    }

    public final void showLoading() {
        this.loading.j(Boolean.TRUE);
    }

    /**
     * Resets the one-shot values to null, which every observer branch ignores, so they are not
     * acted on twice. eventInfo and progress are kept, so the loaded event survives.
     */
    public final void clearState() {
        this.service.j(null);
        this.selectedCategory.j(null);
        this.loading.j(null);
        this.refreshing.j(null);
        this.orderRequest.j(null);
        this.flag.j(null);
        this.broadcastList.j(null);
        this.selectedItem.j(null);
    }
}
