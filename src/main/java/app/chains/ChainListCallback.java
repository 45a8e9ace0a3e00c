/*
 * Handles Volley list responses for ChainViewModel, with kind choosing the branch. Kind 0 ends the
 * loading state, flags the entry matching the view model's selected chain as active, and publishes
 * the whole list to the chains LiveData. Any other kind serializes the list with PriceFormatter
 * and writes it to the RelatedCustomers private cache file. ChainLoadCallback creates the kind 1
 * instance after a user profile has been saved.
 */
package app.chains;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Response;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.models.time.CacheFileName;
import app.model.Chain;
import util.PriceFormatter;

public final class ChainListCallback implements Response.Listener {
   /**
    * Chooses the branch in onResponse: 0 publishes a chain list, any other value caches the list
    * to a file.
    */
   public final int kind;
   public final ChainViewModel viewModel;

   public ChainListCallback(ChainViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final void onResponse(Object response) {
      ChainViewModel ac = this.viewModel;
      switch (this.kind) {
         case 0:
            ArrayList chainList = (ArrayList) response;
            Intrinsics.checkNotNullParameter(ac, "this$0");
            ac.loading.set(false);
            Intrinsics.checkNotNullExpressionValue(chainList, "it");
            // Find the chain whose code matches the currently selected chain
            Chain selectedChain = null;
            // Only the first match is flagged. If the view model has no selected chain,
            // currentCode is null and areEqual only matches an entry whose getCode() is also null.
            for (Object item : chainList) {
               Chain chain = (Chain) item;
               Chain current = ac.selectedChain;
               Integer currentCode = current != null ? current.getCode() : null;
               if (Intrinsics.areEqual(chain.getCode(), currentCode)) {
                  selectedChain = chain;
                  break;
               }
            }
            if (selectedChain != null) {
               // The flag is set on the element before the list is published, so observers see it
               // in that same update.
               selectedChain.active = true;
            }
            ((MutableLiveData) ac.chains).setValue(chainList);
            break;
         default:
            ArrayList result = (ArrayList) response;
            Intrinsics.checkNotNullParameter(ac, "this$0");
            Context context = ac.getApplication();
            Intrinsics.checkNotNullExpressionValue(context, "getApplication()");
            Intrinsics.checkNotNullExpressionValue(result, "it");
            CacheFileName fileName = CacheFileName.RelatedCustomers;
            String content = PriceFormatter.serialize(result);
            Intrinsics.checkNotNullParameter(fileName, "fileName");

            try {
               // MODE_PRIVATE replaces any earlier file of that name, and try-with-resources
               // closes the writer even when write throws.
               try (OutputStreamWriter writer = new OutputStreamWriter(context.openFileOutput(fileName.getValue(), Context.MODE_PRIVATE))) {
                  writer.write(content);
               }
            } catch (IOException e) {
            }
      }
   }
}
