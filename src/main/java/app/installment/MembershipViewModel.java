/*
 * Holds the installment screen's state as LiveData: the plans the server offers, the plan the user
 * picked, and a flag for a placed order. getInstallments sets the inherited loading flag and
 * queues a network request. When the request succeeds, it clears loading and publishes the list.
 */
package app.installment;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.model.MembershipPriceInstallment;

import java.util.ArrayList;

public final class MembershipViewModel extends BaseViewModel {
    public final MutableLiveData<MembershipPriceInstallment> order = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<MembershipPriceInstallment>> orderList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> orderPlaced = new MutableLiveData<>();

    public MembershipViewModel(Application application) {
        super(application);
    }

    /**
     * Asks the server which installment plans the chosen membership allows; the answer fills
     * orderList.
     */
    public final void getInstallments(app.model.MembershipPriceInstallmentRequestObject request) {
        loading.set(true);
        // A TypeToken subclass keeps the ArrayList element type that erasure would drop, so the
        // response is parsed into MembershipPriceInstallment objects.
        java.lang.reflect.Type type = new com.google.gson.reflect.TypeToken<ArrayList<MembershipPriceInstallment>>() {}.getType();
        hammer.system.onsport.network.ApiRequest<ArrayList<MembershipPriceInstallment>> apiRequest =
                new hammer.system.onsport.network.ApiRequest<>(getApplication(),
                        hammer.system.onsport.network.RequestType.AvailableInstallment, type, request,
                        result -> {
                            // Loading is cleared only in this success callback; the inherited
                            // retryAction is passed as the request's other callback.
                            loading.set(false);
                            orderList.setValue(result);
                        }, retryAction);
        // The request is sent only after it is added to the app-wide request queue.
        hammer.system.onsport.App.AppStore.getRequestQueue().add(apiRequest);
    }
}
