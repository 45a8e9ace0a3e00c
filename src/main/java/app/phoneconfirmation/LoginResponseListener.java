/*
 * Handles the two replies of the login flow, and kind chooses which one. The phone confirmation
 * reply (kind 0) stores the auth token and queues a related customers request, whose reply comes
 * back to a second instance with kind 1. It then routes the user: a non-empty user list goes out
 * as JSON through message, and otherwise the profile is saved and either the personal data screen
 * or confirmation follows. The kind 1 reply writes the customer list to a private cache file.
 */
package app.phoneconfirmation;


import android.app.Application;
import android.content.Context;

import util.PriceFormatter;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;

import app.model.PhoneConfirmation;
import app.model.UserProfile;

import hammer.system.onsport.navigation.FragmentType;

import app.models.time.CacheFileName;

public final class LoginResponseListener implements Response.Listener {
    // 0 handles the login response, any other value the related customers list
    public final int kind;
    public final PhoneConfirmationViewModel viewModel;

    public LoginResponseListener(PhoneConfirmationViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Object response) {
        Object object = response;
        int kind = this.kind;
        PhoneConfirmationViewModel this_run = this.viewModel;
        switch (kind) {
            case 0:
                PhoneConfirmation data = (PhoneConfirmation)object;

                this_run.loading.set(false);
                String token = data.getToken();
                RequestQueue requestQueue = App.requestQueue;
                // The token goes into preferences under "auth_token" before the follow-up request
                // is built and queued.
                App.AppStore.getPreferences().edit().putString("auth_token", token).apply();
                com.google.gson.reflect.TypeToken typeToken = new RelatedCustomersListType();
                Application context = this_run.getApplication();
                RequestType requestType = RequestType.RelatedCustomersProfile;
                Type type = typeToken.getType();
                LoginResponseListener listener = new LoginResponseListener(this_run, 1);
                // Errors of the related customers request are ignored, and the routing below runs
                // without waiting for that request either way.
                Response.ErrorListener filterAdapter = error -> { };
                ApiRequest request = new ApiRequest(context, requestType, type, null, listener, filterAdapter);
                App.AppStore.getRequestQueue().add(request);
                // When several accounts share the number, the list is passed on as JSON so one can
                // be chosen, and no profile is saved here. With a null or empty list, the single
                // profile is saved and its auth status picks the next screen.
                if (data.getUserList() != null && data.getUserList().size() > 0) {
                    this_run.message.setValue(PriceFormatter.toJson(data.getUserList()));
                } else {
                    data.getUserProfile().save(context);
                    if (data.getUserProfile().getAuthStatus() == UserProfile.AuthStatus.missingPersonalData) {
                        this_run.fragmentType.setValue(FragmentType.PersonalData);
                    } else {
                        this_run.confirmed.setValue(true);
                    }
                }
                // Runs on every kind 0 reply, whichever branch was taken, inside the view model's
                // scope, so it is cancelled when the view model is cleared.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this_run), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PhoneConfirmationDelayCoroutine(this_run, null));
                break;
            default:
                ArrayList list = (ArrayList)object;

                // Cache the related customers list as JSON in app-private storage
                Context context1 = this_run.getApplication();
                CacheFileName name1 = CacheFileName.RelatedCustomers;
                String string = PriceFormatter.toJson(list);

                try {
                    // MODE_PRIVATE replaces any earlier cache file, and closing the writer also
                    // closes this stream. A write failure is swallowed and no error is shown.
                    FileOutputStream fileOutputStream = context1.openFileOutput(name1.getValue(), Context.MODE_PRIVATE);
                    try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream)) {

                        outputStreamWriter.write(string);
                    }
                } catch (IOException unused) {

                }
                break;
        }
    }
}
