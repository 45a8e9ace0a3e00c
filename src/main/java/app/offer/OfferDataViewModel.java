package app.offer;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.model.OfferData;
import app.model.OfferDataDocument;

/**
 * View model of the offer (buyer's personal data) form. The fragment asks the server for the
 * stored offer data (GetOfferData, answered into offerData by ResultCallbackDispatcher kind 20);
 * SaveClickListener checks the form and sends it back (ChangeOfferData, answered by MultiCallback
 * kind 14, which sets activated on "OK").
 */
public final class OfferDataViewModel extends BaseViewModel {
    /** The offer data being edited; observers are re-notified by setting the same value again. */
    public final MutableLiveData<OfferData> offerData = new MutableLiveData<>();
    /** The same LiveData as offerData, under the name the form binding reads. */
    public final MutableLiveData<OfferData> detailLiveData = offerData;
    /** The identity document chosen in the documents spinner. */
    public final MutableLiveData<OfferDataDocument> document = new MutableLiveData<>();
    /** TRUE when a save was tried with a required field empty. */
    public final MutableLiveData<Boolean> emptyFieldsAlert = new MutableLiveData<>();
    /** TRUE once the server accepted the saved offer data. */
    public final MutableLiveData<Boolean> activated = new MutableLiveData<>();
    /** The loading flag (the same object as loading), watched by the fragment's loading dialog. */
    public final ObservableBoolean loadingState;
    /** Error listener for the save request: the base view model's one. */
    public final com.android.volley.Response.ErrorListener errorHandler;

    public OfferDataViewModel(Application application) {
        super(application);
        loadingState = loading;
        errorHandler = errorListener;
    }
}
