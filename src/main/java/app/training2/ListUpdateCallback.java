/*
 * Handles successful replies for a TrainingViewModel, with type choosing the kind of reply. Type 0
 * handles a training list in the same way as ListDataCallback. Any other type takes a list of
 * gyms, stores the first as the view model's user and then reloads courses for the current list
 * mode, so the course request follows the gym reply.
 */
package app.training2;

import androidx.lifecycle.MutableLiveData;


import app.network.ResultCallbacks;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ListUpdateCallback implements ResultCallbacks.SuccessCallback {

    public final int type;
    public final TrainingViewModel viewModel;

    public ListUpdateCallback(TrainingViewModel trainingViewModel, int i) {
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
                viewModel.allItems = it;
                viewModel.filteredItems.setValue(it);
                viewModel.applyItems(it);
                // An empty list turns refreshing on; a non-empty list does not turn it back off.
                if (it.size() <= 0) {
                    viewModel.refreshing.set(true);
                }
                break;
            default:
                ArrayList list = (ArrayList) result;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.loading.set(false);
                boolean z = true;
                // A null or empty gym list clears loading and nothing more: user stays unchanged
                // and no courses are loaded.
                if (!(list == null || list.isEmpty())) {
                    z = false;
                }
                if (!z) {
                    MutableLiveData gymData = viewModel.user;
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    gymData.setValue(kotlin.collections.CollectionsKt.first(list));
                    // Example: listMode my leads to loadMyCourses. Any other mode, including a
                    // null one, leads to loadCourses.
                    if (viewModel.listMode.getValue() == TrainingViewModel.ListMode.my) {
                        viewModel.loadMyCourses();
                        break;
                    } else {
                        viewModel.loadCourses();
                        break;
                    }
                }
                break;
        }
    }
}
