/*
 * Handles the device-registration result and the profile request that follows it. onResponse
 * behaves the same for every kind: it ends loading, stores the returned token as auth_token in
 * preferences, and queues a UserProfile request answered by ChainLoadCallback kind 0 or, on
 * failure, by this class with kind 1. onErrorResponse branches on kind: 1 saves an unauthorized
 * placeholder profile and still loads gyms, and any other kind saves the chain data and ends
 * loading.
 */
package app.chains;

import android.app.Application;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;
import app.model.Chain;
import app.model.RegisterDevice;
import app.model.UserProfile;

public final class ChainResultCallback implements Response.Listener, Response.ErrorListener {
   /**
    * Only onErrorResponse reads kind; onResponse ignores it.
    */
   public final int kind;
   public final ChainViewModel viewModel;
   public final Chain chain;

   public ChainResultCallback(ChainViewModel viewModel, Chain chain, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.chain = chain;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      ChainViewModel ac = this.viewModel;
      Chain chain = this.chain;
      switch (this.kind) {
         case 1:
            Intrinsics.checkNotNullParameter(ac, "this$0");
            Intrinsics.checkNotNullParameter(chain, "$chain");
            // Placeholder profile with every field null or false except the auth status, which is
            // unauthorized. It is saved so the flow can go on to loadGyms without a real profile.
            UserProfile profile = new UserProfile(null, null, null, Boolean.FALSE, null, null, null, null, null, null,
                  null, UserProfile.AuthStatus.unauthorized, null, null, null, Boolean.FALSE, Boolean.FALSE, null);
            Application application = ac.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
            profile.save(application);
            ac.loadGyms(chain);
            break;
         default:
            Intrinsics.checkNotNullParameter(ac, "this$0");
            Intrinsics.checkNotNullParameter(chain, "$chain");
            // Any kind other than 1 skips the profile and gym steps and goes straight to saving
            // the chain.
            ac.saveChainData(chain);
            ac.loading.set(false);
      }
   }

   @Override
   public final void onResponse(Object response) {
      RegisterDevice result = (RegisterDevice) response;
      ChainViewModel ac = this.viewModel;
      Intrinsics.checkNotNullParameter(ac, "this$0");
      Chain chain = this.chain;
      Intrinsics.checkNotNullParameter(chain, "$chain");
      ac.loading.set(false);
      String token = result.getToken();
      RequestQueue requestQueue = App.requestQueue;
      // apply updates the in-memory preferences at once and writes to disk in the background, so
      // auth_token is already readable when the request below is queued.
      App.AppStore.getPrefs().edit().putString("auth_token", token).apply();
      Application application = ac.getApplication();
      Intrinsics.checkNotNullExpressionValue(application, "getApplication()");

      RequestType type = RequestType.UserProfile;
      ApiRequest request = new ApiRequest<>(application, type, UserProfile.class, null,
            new ChainLoadCallback(ac, chain, 0),
            new ChainResultCallback(ac, chain, 1)
      );
      App.AppStore.getRequestQueue().add(request);
   }
}
