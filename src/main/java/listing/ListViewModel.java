/*
 * Holds a membership history list for display and starts the request that loads it.
 */
package listing;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.model.MembershipHistory;

public final class ListViewModel extends BaseViewModel {
    public final MutableLiveData<ArrayList<MembershipHistory>> items;

    public ListViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.items = new MutableLiveData<>();
    }

    /** Asks for the history of the membership; the answer goes to MultiCallback kind 11. */
    public final void loadHistory(String membershipUid) {
        // loading is raised before the request is queued on the app's shared request queue. The
        // reply is parsed as ArrayList<MembershipHistory> through the Gson TypeToken, and
        // retryAction from the base view model is handed over for retries.
        loading.set(true);
        hammer.system.onsport.App.requestQueue.add(new hammer.system.onsport.network.ApiRequest<Object>(getApplication(),
                hammer.system.onsport.network.RequestType.MembershipHistory,
                new com.google.gson.reflect.TypeToken<ArrayList<MembershipHistory>>() {}.getType(),
                new app.model.ApiCommonRequestObject(membershipUid),
                new app.dispatch.MultiCallback(11, this), retryAction));
    }
}
