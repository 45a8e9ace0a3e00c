/*
 * Starts loading booking dates as soon as it is built. The constructor raises the loading flag and
 * queues a BookingDate request for the gym, week and day, and the reply goes to a MultiCallback
 * built with code 19 and this view model. The selection, employee and close-event LiveData start
 * empty, for the picker screen's listeners and observers to set and read.
 */
package app.typeinfo;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import app.models.time.DateTime;

import app.callbacks.MultiCallback;

import app.model.BookingDate;
import app.model.BookingDateRequestObject;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import com.android.volley.RequestQueue;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BookingDatePickerViewModel extends BaseViewModel {
    public final String employeeKey;
    public final MutableLiveData<DateTime> selectedDate;
    public final MutableLiveData<DateTime> selectedEmployee;
    public final MutableLiveData<Boolean> closeEvent;
    public final MutableLiveData<ArrayList<BookingDate>> weeks = new MutableLiveData<>();
    public BookingDatePickerViewModel(Application application, String gymId, String dateWeek, String dateDay, String employeeKey) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(gymId, "gymId");
        this.employeeKey = employeeKey;
        this.selectedDate = new MutableLiveData<>();
        this.selectedEmployee = new MutableLiveData<>();
        this.closeEvent = new MutableLiveData<>();
        // refreshing is cleared so that only the first-load flag is up while this request runs.
        loading.set(true);
        refreshing.set(false);
        BookingDateRequestObject requestObject = new BookingDateRequestObject(gymId, dateWeek, dateDay);
        // A Type taken from the token, not a Class, is passed, which can carry the element type so
        // the reply is read as a generic list.
        ItemListTypeToken itemListTypeToken = new ItemListTypeToken();
        ApiRequest apiRequest = new ApiRequest<>(this.application, RequestType.BookingDate, itemListTypeToken.getType(), requestObject, new MultiCallback(19, this), this.retryAction);
        RequestQueue requestQueue = App.requestQueue;
        App.AppStore.getRequestQueue().add(apiRequest);
    }
}
