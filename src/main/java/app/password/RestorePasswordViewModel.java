/*
 * Holds the form state for password restore as LiveData that the fragment observes, and sends the
 * restore request. The constructor loads a Chain into codeResult. submit() checks the selected
 * country and the phone, then joins them into one number. It builds a RestorePasswordRequest with
 * the chain code and the optional userUid, and queues an ApiRequest on the app-wide Volley queue.
 * Validation failures go to errorMessage.
 */
package app.password;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import app.dispatch.MultiCallback;

import ui.constructor.ResultCallbackDispatcher;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import com.android.volley.RequestQueue;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.model.Chain;
import app.model.CountryCode;
import app.model.RestorePasswordRequest;
import app.model.SimpleData;

public final class RestorePasswordViewModel extends androidx.lifecycle.AndroidViewModel {
    /**
     * Stays null until an account is picked; the picker listener sets it and then calls submit()
     * again.
     */
    public String userUid;
    public final ObservableBoolean isLoading = new ObservableBoolean(false);
    public final MutableLiveData<String> phone = new MutableLiveData<>();
    public final MutableLiveData<Chain> codeResult = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<CountryCode>> countryList = new MutableLiveData<>();
    public final MutableLiveData<String> verificationCode = new MutableLiveData<>();
    public final MutableLiveData<CountryCode> selectedCountry = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<SimpleData>> accounts = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showSuccess = new MutableLiveData<>();

    public RestorePasswordViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        Application application2 = this.getApplication();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(application2, "getApplication()");
        // The chain is read once here. If the loader returns null, submit() later stops without
        // sending anything or setting an error.
        this.codeResult.setValue(Chain.ChainLoader.loadChain(application2));
    }

    public final void submit() {
        // While a request is in flight, repeated taps do nothing, so duplicate requests are not
        // queued.
        if (this.isLoading.get()) {
            return;
        }
        CountryCode country = this.selectedCountry.getValue();
        String code = country != null ? country.getCode() : null;
        boolean phoneEmpty = true;
        // A missing country, or a country with a null or empty code, stops here with an error.
        if ((code == null || code.length() == 0) == true) {
            this.errorMessage.setValue("Country code not selected");
            return;
        }
        String phoneValue = this.phone.getValue();
        // Whitespace-only input trims to an empty string and is reported as an empty phone.
        String normalizedPhone = phoneValue != null ? kotlin.text.StringsKt.trim((CharSequence) phoneValue).toString() : null;
        if ((normalizedPhone == null || normalizedPhone.length() == 0) != true) {
            phoneEmpty = false;
        }
        if (phoneEmpty) {
            this.errorMessage.setValue("Phone is empty");
            return;
        }
        // The code is prefixed directly with no separator. For example, "+7" and "9001234567" give
        // "+79001234567".
        String fullPhone = code + normalizedPhone;
        if ((fullPhone.length() <= 0) == true) {
            return;
        }
        MutableLiveData<Chain> codeResult = this.codeResult;
        if (codeResult.getValue() != null) {
            // isLoading is set before the request is built and is not cleared anywhere in this
            // class.
            this.isLoading.set(true);
            Chain chain = codeResult.getValue();
            RestorePasswordRequest restorePasswordRequest = null;
            if (chain != null) {
                Number chainCode = chain.getCode();
                if (chainCode != null) {
                    int codeValue = chainCode.intValue();
                    String uid = this.userUid;
                    // uid may be null on the first submit, before any account has been chosen.
                    restorePasswordRequest = new RestorePasswordRequest(uid, codeValue, fullPhone);
                }
            }
            Type type = new PasswordRestoreTypeToken().getType();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<Resto\u2026PasswordResult>() {}.type");
            Application application = this.getApplication();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
            // Both callbacks receive this view model, so the responses can update its LiveData
            // fields.
            ApiRequest request = new ApiRequest(application, RequestType.RestorePassword, type, restorePasswordRequest, new MultiCallback(24, this), new ResultCallbackDispatcher(29, this));
            RequestQueue queue = App.requestQueue;
            // Adding the request to the queue starts it asynchronously, and submit() returns at
            // once.
            App.AppStore.getRequestQueue().add(request);
        }
    }
}
