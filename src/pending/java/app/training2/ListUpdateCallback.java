package app.training2;

import androidx.lifecycle.MutableLiveData;

import app.collections.ListUtils2;

import app.network.ResultCallbacks;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 stores a list reply like ListDataCallback. Any other type takes a gym list and reloads
 * courses for it.
 */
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
                Intrinsics.g(viewModel, "this$0");
                viewModel.loading.g(false);
                Intrinsics.f(it, "it");
                viewModel.allItems = it;
                viewModel.filteredItems.j(it);
                viewModel.applyItems(it);
                if (it.size() <= 0) {
                    viewModel.refreshing.g(true);
                }
                break;
            default:
                ArrayList list = (ArrayList) result;
                Intrinsics.g(viewModel, "this$0");
                viewModel.loading.g(false);
                boolean z = true;
                // A null or empty gym list only clears loading. The user stays unchanged and no
                // courses are loaded.
                if (!(list == null || list.isEmpty())) {
                    z = false;
                }
                if (!z) {
                    MutableLiveData gymData = viewModel.user;
                    Intrinsics.f(list, "it");
                    // Only the first gym of the reply is kept.
                    gymData.j(ListUtils2.first(list));
                    // The reload follows the current list mode: my courses in "my" mode, otherwise
                    // all courses.
                    if (viewModel.listMode.d() == TrainingViewModel.ListMode.my) {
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
