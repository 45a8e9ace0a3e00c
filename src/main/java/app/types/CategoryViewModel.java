package app.types;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.base.BaseViewModel;
import app.dispatch2.CallbackDispatcher;
import app.model.Chain;
import app.model.Gym;
import app.model.GymListRequestObject;
import com.google.gson.reflect.TypeToken;
import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

/**
 * The gyms of the chosen chain, for the booking gym picker. The answer goes to
 * CallbackDispatcher kind 23, which sorts it, posts it to {@link #gyms} and caches it.
 */
public final class CategoryViewModel extends BaseViewModel {
    public final MutableLiveData<ArrayList<Gym>> gyms = new MutableLiveData<>();

    public CategoryViewModel(Application application) {
        super(application);
        loadGyms();
    }

    public final void loadGyms() {
        refreshing.set(false);
        Chain chain = Chain.ChainLoader.loadChain(getApplication());
        // No request is sent while no chain is stored.
        if (chain == null) {
            return;
        }
        loading.set(true);
        ApiRequest<ArrayList<Gym>> request = new ApiRequest<>(getApplication(), RequestType.GymList,
                new TypeToken<ArrayList<Gym>>() {}.getType(),
                new GymListRequestObject(chain.getCode(), null, 0),
                new CallbackDispatcher(23, this), errorListener);
        App.AppStore.getRequestQueue().add(request);
    }
}
