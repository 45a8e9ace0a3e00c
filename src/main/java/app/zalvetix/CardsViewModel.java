/*
 * Holds LiveData for a list of related-customer cards and a loading flag, plus the base view
 * model's error listener.
 */
package app.zalvetix;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.model.RelatedCustomer;

public final class CardsViewModel extends BaseViewModel {
    /**
     * Holds no value until something posts a list; observers get nothing before that.
     */
    public final MutableLiveData<ArrayList<RelatedCustomer>> cardsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    /** The error listener of the base model, under the name the change-user screen uses. */
    public final com.android.volley.Response.ErrorListener errorCallback = errorListener;

    public CardsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
