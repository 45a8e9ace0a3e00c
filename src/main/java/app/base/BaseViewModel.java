/*
 * Holds state that screens share. This includes a loading flag and an error message that
 * BaseToolbarActivity reacts to, plus refreshing and success flags, a cached list of available
 * features, and the app config. The constructor reads the cached features file from app storage
 * synchronously and parses it with Gson. loadAvailableFeatures queues a network request for the
 * same data on the app's shared request queue.
 */
package app.base;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import app.models.time.CacheFileName;
import app.callbacks.MultiCallback;
import app.dispatch2.CallbackDispatcher;
import errors.ErrorCallback;
import app.model.AvailableSection;
import app.model.Features;
import app.model.PaymentCardListAltType;
import app.model.UserProfile;
import com.android.volley.RequestQueue;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.ApiRequestKt;
import hammer.system.onsport.network.RequestType;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public class BaseViewModel extends AndroidViewModel {

    public final MultiCallback retryAction;
    /** The same listener as retryAction, under the name the Kotlin view models use. */
    public final com.android.volley.Response.ErrorListener errorListener;
    /**
     * Written only by BaseToolbarActivity's loadingObserver, as the opposite of loading.
     */
    public boolean isLoading;
    public final ObservableBoolean loading;
    public final ObservableBoolean refreshing;
    /**
     * A non-empty value makes a bound BaseToolbarActivity show an error dialog and then reset the
     * value to null.
     */
    public final MutableLiveData<String> errorMessage;
    public final MutableLiveData<UserProfile> appConfig;
    /**
     * First filled from the cache file in the constructor; it is null when the file is missing or
     * empty, because Gson returns null for empty input.
     */
    public final MutableLiveData<ArrayList<AvailableSection>> availableFeatures;
    public final MutableLiveData<Boolean> successState;
    /** The application, as a field for the subclasses that read it so. */
    public final Application application;

    public BaseViewModel(Application application) {
        super(application);
        this.application = application;
        loading = new ObservableBoolean();
        refreshing = new ObservableBoolean();
        retryAction = new MultiCallback(13, this);
        errorListener = retryAction;
        errorMessage = new MutableLiveData<>();
        appConfig = new MutableLiveData<>();
        availableFeatures = new MutableLiveData<>();
        successState = new MutableLiveData<>();

        // No callbacks are registered yet, so these writes notify no one.
        loading.set(false);
        refreshing.set(false);

        Context context = getApplication();
        Intrinsics.checkNotNullExpressionValue(context, "getApplication()");

        Gson gson = ApiRequestKt.getGson();
        CacheFileName fileName = CacheFileName.AvailableFeatures;
        BaseViewModel baseViewModel = this;

        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // Starts empty, so any read failure leads to a null feature list instead of an exception.
        String responseString = "";
        try {
            // openFileInput throws FileNotFoundException, a kind of IOException, when no cache
            // file exists yet; the catch below handles it.
            FileInputStream inputStream = context.openFileInput(fileName.getValue());
            if (inputStream != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                Ref.ObjectRef<String> objectRef = new Ref.ObjectRef<>();
                StringBuilder stringBuilder = new StringBuilder();
                while (true) {
                    // readLine removes line breaks, so the lines are joined with nothing between
                    // them; this is harmless for JSON, where line breaks are only whitespace.
                    objectRef.element = bufferedReader.readLine();
                    String str = objectRef.element;
                    if (str == null) {
                        break;
                    }
                    stringBuilder.append(str);
                }
                inputStream.close();
                String sb = stringBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(sb, "stringBuilder.toString()");
                responseString = sb;
            }
        } catch (IOException e) {
            responseString = "";
        }
        // setValue must run on the main thread, so this view model has to be constructed there.
        // The parsed result is cast to ArrayList using the type from PaymentCardListAltType.
        baseViewModel.availableFeatures.setValue((ArrayList) gson.fromJson(responseString, new PaymentCardListAltType().getType()));
    }

    public final void loadAvailableFeatures() {
        Context context = getApplication();
        Intrinsics.checkNotNullExpressionValue(context, "getApplication()");

        ApiRequest featuresRequest =
                new ApiRequest<>(context, RequestType.AvailableFeatures, Features.class, null,
                        new CallbackDispatcher(16, this),
                        new ErrorCallback(2));

        RequestQueue requestQueue = App.requestQueue;
        // Only queues the request and returns at once; the result arrives later through the
        // CallbackDispatcher built with code 16.
        App.AppStore.getRequestQueue().add(featuresRequest);
    }


    /**
     * setValue needs the main thread; a null or empty message shows no dialog in
     * BaseToolbarActivity.
     */
    public final void postErrorMessage(String msg) {
        this.errorMessage.setValue(msg);
    }

    /**
     * Loads the profile synchronously on the calling thread and publishes it through appConfig.
     */
    public final void loadAppConfig() {
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "this.getApplication()");
        this.appConfig.setValue(UserProfile.Companion.load(application));
    }

}
