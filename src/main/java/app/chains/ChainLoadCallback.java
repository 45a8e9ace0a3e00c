/*
 * Continues the chain-selection flow after a network response, with kind choosing the branch. Kind
 * 0 receives a user profile; a non-null profile is saved, gyms are loaded for the chain, and a
 * RelatedCustomersProfile request is queued whose response is cached by a ChainListCallback of
 * kind 1. Any other kind receives a gym list: a single gym is stored as the main gym, then the
 * chain data is saved and loading ends. ChainResultCallback creates the kind 0 instance once
 * registration succeeds.
 */
package app.chains;

import android.app.Application;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;


import app.models.time.CacheFileName;
import app.model.Chain;
import app.model.Gym;
import app.model.SimpleData;
import app.model.UserProfile;

public final class ChainLoadCallback implements Response.Listener {
   public final int kind;
   public final ChainViewModel viewModel;
   /**
    * The chain the user picked, carried through so loadGyms and saveChainData act on it.
    */
   public final Chain chain;

   public ChainLoadCallback(ChainViewModel viewModel, Chain chain, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.chain = chain;
   }

   @Override
   public final void onResponse(Object response) {
      ChainViewModel ac = this.viewModel;
      Chain chain = this.chain;
      switch (this.kind) {
         case 0:
            UserProfile profile = (UserProfile) response;
            Intrinsics.checkNotNullParameter(ac, "this$0");
            Intrinsics.checkNotNullParameter(chain, "$chain");
            // A null profile does nothing here: gyms are not loaded and loading is not cleared.
            if (profile != null) {
               Application application = ac.getApplication();
               Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
               profile.save(application);
               ac.loadGyms(chain);
               // The token supplies the generic list Type that ApiRequest is given for parsing the
               // related-customers response.
               com.google.gson.reflect.TypeToken typeToken = new FeatureListTypeToken();
               RequestType type = RequestType.RelatedCustomersProfile;
               Type listType = typeToken.getType();
               Intrinsics.checkNotNullExpressionValue(listType, "type");

               ChainListCallback listener = new ChainListCallback(ac, 1);

               // Failures of this request are dropped; the only effect is that ChainListCallback
               // writes no cache file.
               Response.ErrorListener errorListener = error -> { };
               ApiRequest request = new ApiRequest<>(application, type, listType, null, listener, errorListener);
               RequestQueue requestQueue = App.requestQueue;
               App.AppStore.getRequestQueue().add(request);
            }
            break;
         default:
            ArrayList gyms = (ArrayList) response;
            Intrinsics.checkNotNullParameter(ac, "this$0");
            Intrinsics.checkNotNullParameter(chain, "$chain");
            // Only a list of exactly one gym sets the main gym: one gym is saved, while zero or
            // three gyms leave it unset.
            if (gyms.size() == 1) {
               Gym.GymStorage storage = Gym.storage;
               Application application = ac.getApplication();
               Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
               SimpleData data = ((Gym) gyms.get(0)).toSummary();
               CacheFileName fileName = CacheFileName.MainGym;
               storage.getClass();
               Gym.GymStorage.saveGym(application, data, fileName);
            }

            // Runs whatever the gym count, and clearing loading last marks the end of the flow.
            ac.saveChainData(chain);
            ac.loading.set(false);
      }
   }
}
