/*
 * Handles a successful training list reply for a TrainingViewModel: it clears loading, stores the
 * list as allItems, publishes it as filteredItems and passes it to applyItems. Both values of type
 * run these same steps. An empty list also turns refreshing on, while a non-empty list leaves that
 * flag unchanged.
 */
package app.training2;

import app.network.ResultCallbacks;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ListDataCallback implements ResultCallbacks.SuccessCallback {

    public final int type;
    public final TrainingViewModel viewModel;

    public ListDataCallback(TrainingViewModel trainingViewModel, int i) {
        this.type = i;
        this.viewModel = trainingViewModel;
    }

    @Override
    public void onSuccess(Object result) {
        switch (type) {
            case 0:
                ArrayList it = (ArrayList) result;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.loading.set(false);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // allItems keeps the unfiltered list. filteredItems starts as that same list until
                // a filter changes it.
                viewModel.allItems = it;
                viewModel.filteredItems.setValue(it);
                viewModel.applyItems(it);
                // Example: a reply with 0 items sets refreshing to true, while a reply with 3
                // items leaves it as it was.
                if (it.size() <= 0) {
                    viewModel.refreshing.set(true);
                }
                break;
            default:
                ArrayList it2 = (ArrayList) result;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.loading.set(false);
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                viewModel.allItems = it2;
                viewModel.filteredItems.setValue(it2);
                viewModel.applyItems(it2);
                if (it2.size() <= 0) {
                    viewModel.refreshing.set(true);
                }
                break;
        }
    }
}
