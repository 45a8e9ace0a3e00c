/*
 * Success callback that drives the startup request chain of StartupViewModel, with the
 * constructor's index choosing how the parsed response is handled. Index 0 takes the app config,
 * caches its available sections, and then either posts the config URL as an error, checks the
 * saved profile, or registers the device. Index 2 stores the returned auth token and checks the
 * saved profile. Index 1 saves the user profile and requests related customers, whose list reaches
 * the default branch through index 3 and is cached to a file. Each follow-up request shown here
 * gets a new handler of this class carrying its next index.
 */
package app.membership.types;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.errors.ErrorListener;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import app.network.ResultCallbacks;

import com.android.volley.RequestQueue;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.model.AppConfig;
import app.model.AvailableSection;
import app.model.Chain;
import app.model.RegisterDevice;
import app.model.RegisterDeviceRequestObject;
import app.model.TokenInfo;
import app.model.UserProfile;

import app.models.time.CacheFileName;
import app.models.time.DateTime;

import util.PriceFormatter;

public final class StartupResponseHandler implements ResultCallbacks.SuccessCallback {
    /**
     * Selects the branch of onSuccess: 0 config, 1 user profile, 2 device registration, and any
     * other value the related customers list.
     */
    public final int caseIndex;
    public final StartupViewModel viewModel;

    public StartupResponseHandler(StartupViewModel startupViewModel, int index) {
        this.caseIndex = index;
        this.viewModel = startupViewModel;
    }

    @Override
    public final void onSuccess(Object obj) {
        int caseIndex = this.caseIndex;
        StartupViewModel startupViewModel = this.viewModel;
        switch (caseIndex) {
            case 0: {
                // The cast depends on the index matching the request, so a config request must be
                // paired with index 0 or a ClassCastException follows.
                AppConfig appConfig = (AppConfig) obj;
                Intrinsics.checkNotNullParameter(startupViewModel, "this$0");
                TokenInfo tokenInfo = appConfig.getTokenInfo();
                Application application = startupViewModel.getApplication();
                // Available sections are cached to the AvailableFeatures file, and MODE_PRIVATE
                // replaces any earlier content. A write failure is ignored and startup continues.
                if (tokenInfo != null) {
                    ArrayList<AvailableSection> availableSections = tokenInfo.getAvailableSections();
                    if (availableSections != null) {
                        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                        CacheFileName cacheFileName = CacheFileName.AvailableFeatures;
                        String json = PriceFormatter.toJson(availableSections);
                        Intrinsics.checkNotNullParameter(cacheFileName, "fileName");
                        try (FileOutputStream openFileOutput = application.openFileOutput(cacheFileName.getValue(), Context.MODE_PRIVATE);
                             OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput)) {
                            outputStreamWriter.write(json);
                            outputStreamWriter.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                // Version gate against the constant 11313: a minVersion of 11314 posts the config
                // URL to errorMessage and stops here, while 11313 or lower falls through to the
                // checks below.
                if (11313 < appConfig.getMinVersion()) {
                    MutableLiveData<String> errorMessage = startupViewModel.errorMessage;
                    errorMessage.setValue(appConfig.getUrl());
                    return;
                } else if (appConfig.getTokenInfo() == null || appConfig.getTokenInfo().getAppVersion() == 11313) {
                    startupViewModel.checkSavedProfile();
                    return;
                } else {
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                    // Registration needs the cached chain's code; if the chain or its code is
                    // missing the method returns without a request and neither LiveData is
                    // updated, so startup stops in this branch.
                    Chain loadChain = Chain.ChainLoader.loadChain(application);
                    if (loadChain != null) {
                        Number code = loadChain.getCode();
                        if (code != null) {
                            int intValue = code.intValue();
                            // Request timestamp in whole seconds, e.g. 12345678 ms becomes 12345;
                            // the same value is sent in the body and fed into the signature.
                            long timestamp = new DateTime().toMillis() / 1000;
                            Integer chainCode = Integer.valueOf(intValue);
                            RequestQueue queue = App.requestQueue;
                            StartupResponseHandler startupResponseHandler = new StartupResponseHandler(startupViewModel, 2);
                            StartupErrorHandler startupErrorHandler = new StartupErrorHandler(startupViewModel, 2);
                            // The body carries the chain code, the Firebase token saved in
                            // preferences (an empty string when absent), the timestamp and a hash
                            // over a fixed prefix plus a part derived from the timestamp; success
                            // and failure both come back through index 2.
                            ApiRequest apiRequest = new ApiRequest(application, RequestType.RegisterDevice, RegisterDevice.class, new RegisterDeviceRequestObject(chainCode, App.AppStore.getPrefs().getString("firebase_token", ""), timestamp, PriceFormatter.toSignatureHash("2023-06-01" + PriceFormatter.toSignaturePart(timestamp))), startupResponseHandler, startupErrorHandler);
                            App.AppStore.getRequestQueue().add(apiRequest);
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
            case 1: {
                // A null profile ends this branch with no state change, leaving loadingState
                // untouched.
                UserProfile userProfile = (UserProfile) obj;
                Intrinsics.checkNotNullParameter(startupViewModel, "this$0");
                if (userProfile != null) {
                    Application application = startupViewModel.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                    // The profile is saved first, then loadingState becomes true; the related
                    // customers request below is only enqueued and is not waited for.
                    userProfile.save(application);
                    startupViewModel.loadingState.setValue(Boolean.TRUE);
                    ServiceListToken serviceListToken = new ServiceListToken();
                    RequestType requestType = RequestType.RelatedCustomersProfile;
                    Type type = serviceListToken.getType();
                    Intrinsics.checkNotNullExpressionValue(type, "type");
                    StartupResponseHandler relatedHandler = new StartupResponseHandler(startupViewModel, 3);
                    // Failures of the related customers request go to ErrorListener(8), not to a
                    // StartupErrorHandler.
                    ErrorListener errorListener = new ErrorListener(8);
                    // The request has no body and parses the response with the list type from
                    // ServiceListToken, which is why the default branch receives an ArrayList.
                    ApiRequest apiRequest = new ApiRequest(application, requestType, type, null, relatedHandler, errorListener);
                    RequestQueue queue = App.requestQueue;
                    App.AppStore.getRequestQueue().add(apiRequest);
                    return;
                }
                return;
            }
            case 2: {
                RegisterDevice registerDevice = (RegisterDevice) obj;
                Intrinsics.checkNotNullParameter(startupViewModel, "this$0");
                String token = registerDevice.getToken();
                RequestQueue queue = App.requestQueue;
                // apply() makes the token visible to later preference reads at once, while the
                // disk write finishes in the background.
                App.AppStore.getPrefs().edit().putString("auth_token", token).apply();
                startupViewModel.checkSavedProfile();
                return;
            }
            // Reached with index 3 from the related customers request; the list is stored as JSON
            // in the RelatedCustomers cache file, replacing earlier content, and an IOException is
            // dropped.
            default: {
                ArrayList arrayList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(startupViewModel, "this$0");
                Application application = startupViewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                CacheFileName cacheFileName = CacheFileName.RelatedCustomers;
                String json = PriceFormatter.toJson(arrayList);
                Intrinsics.checkNotNullParameter(cacheFileName, "fileName");
                try (FileOutputStream openFileOutput = application.openFileOutput(cacheFileName.getValue(), Context.MODE_PRIVATE);
                     OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput)) {
                    outputStreamWriter.write(json);
                    outputStreamWriter.close();
                    return;
                } catch (IOException ignored) {
                    return;
                }
            }
        }
    }
}
