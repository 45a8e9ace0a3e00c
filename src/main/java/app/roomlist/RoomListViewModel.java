/*
 * Requests the room list for one gym and room type as soon as the model is built. The constructor
 * turns loading on and refreshing off and wraps the gym id and room type in a request object. It
 * then queues a RoomList request on the app's shared queue, passing a RefreshListener built on
 * this model and the base class's retryAction. onCleared cancels queued requests by the RoomList
 * request type, so requests left over from this screen are dropped.
 */
package app.roomlist;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.base.BaseViewModel;
import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;
import listeners.RefreshListener;
import app.model.Room;
import app.model.RoomRequestObject;
import app.model.RoomType;

public final class RoomListViewModel
extends BaseViewModel {
    public final MutableLiveData<ArrayList<Room>> roomLists = new MutableLiveData<>();

    public RoomListViewModel(Application application, String gymId, RoomType roomType) {
        super(application);
        this.loading.set(true);
        this.refreshing.set(false);
        TypeToken typeToken = new RoomListTypeToken();
        RoomRequestObject roomRequestObject = new RoomRequestObject(gymId, roomType);
        Application app = this.getApplication();
        RequestType requestType = RequestType.RoomList;
        Type type = typeToken.getType();
        ApiRequest request = new ApiRequest(app, requestType, type, roomRequestObject, new RefreshListener(2, this), this.retryAction);
        App.AppStore.getRequestQueue().add(request);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        App.AppStore.getRequestQueue().cancelAll(RequestType.RoomList);
    }
}
