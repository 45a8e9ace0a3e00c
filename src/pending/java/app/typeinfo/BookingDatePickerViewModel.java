package app.typeinfo;

import android.app.Application;

import androidx.lifecycle.b0_2;

import app.base.BaseViewModel;

import app.models.time.DateTime;

import app.callbacks.MultiCallback;

import app.model.BookingDate;
import app.model.BookingDateRequestObject;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import i1.p_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads bookable dates as soon as it is built; no separate call starts the request.
 */
public final class BookingDatePickerViewModel extends BaseViewModel {
    public final String employeeKey;
    public final b0_2<DateTime> selectedDate;
    public final b0_2<DateTime> selectedEmployee;
    public final b0_2<Boolean> closeEvent;
    public final b0_2<ArrayList<BookingDate>> weeks = new b0_2<>();
    public BookingDatePickerViewModel(Application application, String gymId, String dateWeek, String dateDay, String employeeKey) {
        super(application);
        // Only application and gymId are null-checked. dateWeek, dateDay and employeeKey may be
        // null.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(gymId, "gymId");
        this.employeeKey = employeeKey;
        this.selectedDate = new b0_2<>();
        this.selectedEmployee = new b0_2<>();
        this.closeEvent = new b0_2<>();
        // loading is raised before the request is queued, so it is already true when any callback
        // for this request runs.
        loading.g(true);
        refreshing.g(false);
        BookingDateRequestObject requestObject = new BookingDateRequestObject(gymId, dateWeek, dateDay);
        ItemListTypeToken itemListTypeToken = new ItemListTypeToken();
        ApiRequest apiRequest = new ApiRequest<>(this.application, RequestType.BookingDate, itemListTypeToken.b, requestObject, new MultiCallback(19, this), this.retryAction);
        p_2 requestQueue = App.requestQueue;
        App.AppStore.getRequestQueue().a(apiRequest);
    }
}
