/*
 * Success callback for TrainingViewModel. It receives a loaded service list, ends the loading
 * state and hands the list to the view model's items, filteredCourses and session distribution.
 * Both kinds run the same steps, so $kind does not change the outcome.
 */
package app.training;

import java.util.ArrayList;

import app.network.ResultCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceListObserver implements ResultCallbacks.SuccessCallback {
    public final int $kind;
    public final TrainingViewModel this$0;

    public ServiceListObserver(TrainingViewModel trainingViewModel, int i) {
        this.$kind = i;
        this.this$0 = trainingViewModel;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.$kind;
        TrainingViewModel trainingViewModel = this.this$0;
        switch (i) {
            case 0: {
                ArrayList list = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(trainingViewModel, "this$0");
                // loading is cleared before the list is stored, empty list included.
                trainingViewModel.loading.set(false);
                // A null list throws here, after loading has already been set to false.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // items and filteredCourses both receive the full list before
                // distributeSessions runs on it.
                trainingViewModel.setItems(list);
                trainingViewModel.getFilteredCourses().setValue(list);
                trainingViewModel.distributeSessions(list);
                // A list of size 0 sets refreshing to true; a non-empty list leaves refreshing as
                // it was.
                if (list.size() <= 0) {
                    trainingViewModel.refreshing.set(true);
                    return;
                }
                return;
            }
            // Every kind other than 0 runs the same sequence as kind 0.
            default: {
                ArrayList list = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(trainingViewModel, "this$0");
                trainingViewModel.loading.set(false);
                Intrinsics.checkNotNullExpressionValue(list, "it");
                trainingViewModel.setItems(list);
                trainingViewModel.getFilteredCourses().setValue(list);
                trainingViewModel.distributeSessions(list);
                if (list.size() <= 0) {
                    trainingViewModel.refreshing.set(true);
                    return;
                }
                return;
            }
        }
    }
}
