package app.password;

import android.app.Application;

import androidx.databinding.j_2;
import androidx.lifecycle.b0_2;

import app.dispatch.MultiCallback;

import ui.constructor.ResultCallbackDispatcher;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import i1.p_2;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.model.Chain;
import app.model.CountryCode;
import app.model.RestorePasswordRequest;
import app.model.SimpleData;

public final class RestorePasswordViewModel extends androidx.lifecycle.a_2 {
    public String userUid;
    public final j_2 isLoading = new j_2(false);
    public final b0_2<String> phone = new b0_2<>();
    public final b0_2<Chain> codeResult = new b0_2<>();
    public final b0_2<ArrayList<CountryCode>> countryList = new b0_2<>();
    public final b0_2<String> verificationCode = new b0_2<>();
    public final b0_2<CountryCode> selectedCountry = new b0_2<>();
    public final b0_2<ArrayList<SimpleData>> accounts = new b0_2<>();
    public final b0_2<String> errorMessage = new b0_2<>();
    public final b0_2<Boolean> showSuccess = new b0_2<>();

    public RestorePasswordViewModel(Application application) {
        super(application);
        mf.Intrinsics.g(application, "application");
        Application application2 = this.c_4;
        mf.Intrinsics.f(application2, "getApplication()");
        // The chain is loaded once, at construction. While it is null, submit stops without
        // sending and without an error.
        this.codeResult.j(Chain.ChainLoader.loadChain(application2));
    }

    public final void submit() {
        // A submit made while isLoading is set is dropped, so only one request is in flight from
        // here.
        if (this.isLoading.o) {
            return;
        }
        CountryCode country = this.selectedCountry.d();
        String code = country != null ? country.getCode() : null;
        boolean phoneEmpty = true;
        // Checks run in order, country code then phone. The first failure posts one error message
        // and stops.
        if ((code == null || code.length() == 0) == true) {
            this.errorMessage.j("Country code not selected");
            return;
        }
        String phoneValue = this.phone.d();
        // Emptiness is judged on the normalized value, not on the raw input.
        String normalizedPhone = phoneValue != null ? pi.h_2.T(phoneValue) : null;
        if ((normalizedPhone == null || normalizedPhone.length() == 0) != true) {
            phoneEmpty = false;
        }
        if (phoneEmpty) {
            this.errorMessage.j("Phone is empty");
            return;
        }
        String fullPhone = androidx.viewpager2.adapter.a_2.g(code, normalizedPhone);
        // An empty combined number returns silently, without posting an error.
        if ((fullPhone.length() <= 0) == true) {
            return;
        }
        b0_2<Chain> codeResult = this.codeResult;
        if (codeResult.d() != null) {
            this.isLoading.g(true);
            Chain chain = codeResult.d();
            // A chain without a code leaves the request body null. The request is still queued.
            RestorePasswordRequest restorePasswordRequest = null;
            if (chain != null) {
                Number chainCode = chain.getCode();
                if (chainCode != null) {
                    int codeValue = chainCode.intValue();
                    // userUid starts null, so a submit made before any account is picked sends no
                    // uid.
                    String uid = this.userUid;
                    restorePasswordRequest = new RestorePasswordRequest(uid, codeValue, fullPhone);
                }
            }
            Type type = new PasswordRestoreTypeToken().b;
            mf.Intrinsics.f(type, "object : TypeToken<Resto\u2026PasswordResult>() {}.type");
            Application application = this.c_4;
            mf.Intrinsics.f(application, "getApplication()");
            ApiRequest request = new ApiRequest(application, RequestType.RestorePassword, type, restorePasswordRequest, new MultiCallback(24, this), new ResultCallbackDispatcher(29, this));
            p_2 queue = App.requestQueue;
            App.AppStore.getRequestQueue().a(request);
        }
    }
}
