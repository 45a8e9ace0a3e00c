/*
 * View model that starts the startup request chain as soon as it is created and exposes the
 * outcome through two LiveData fields. The constructor enqueues the config request, whose handlers
 * at index 0 continue the chain in StartupResponseHandler and StartupErrorHandler; those handlers
 * call back into checkSavedProfile and set the fields.
 */
package app.membership.types;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import com.android.volley.RequestQueue;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import app.model.AppConfig;
import app.model.ConfigRequestBody;
import app.model.UserProfile;

import app.models.time.CacheFileName;

public final class StartupViewModel extends AndroidViewModel {
    /**
     * Receives the config URL when the config's minimum version is above the constant the handler
     * compares against.
     */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * False when no saved chain file exists; true once the user profile is saved or its request
     * fails.
     */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    public StartupViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        ConfigRequestBody configRequestBody = new ConfigRequestBody(0);
        Application currentApplication = getApplication();
        Intrinsics.checkNotNullExpressionValue(currentApplication, "getApplication()");
        ApiRequest apiRequest = new ApiRequest(currentApplication, RequestType.Config, AppConfig.class, configRequestBody, new StartupResponseHandler(this, 0), new StartupErrorHandler(this, 0));
        RequestQueue queue = App.requestQueue;
        App.AppStore.getRequestQueue().add(apiRequest);
    }

    public final void checkSavedProfile() {
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
        CacheFileName cacheFileName = CacheFileName.Chain;
        Intrinsics.checkNotNullParameter(cacheFileName, "fileName");
        // The cached Chain file in the app files directory decides the path: when absent, loading
        // ends with false and no request is sent; when present, the user profile is fetched with
        // handlers at index 1.
        if (!new File(application.getFilesDir().toString() + "/" + cacheFileName.getValue()).exists()) {
            this.loadingState.setValue(Boolean.FALSE);
            return;
        }
        ApiRequest apiRequest = new ApiRequest(application, RequestType.UserProfile, UserProfile.class, null, new StartupResponseHandler(this, 1), new StartupErrorHandler(this, 1));
        RequestQueue queue = App.requestQueue;
        App.AppStore.getRequestQueue().add(apiRequest);
    }
}
