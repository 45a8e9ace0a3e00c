/*
 * Receives the outcome of the schedule load for the view model. Failure clears the busy flag and
 * surfaces the error message. Success stores the list, then refreshes the tag options, the
 * date-filtered view and the week grouping.
 */
package app.schedule;

import app.network.RequestError;
import app.network.ResultCallbacks;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LoadCallback implements ResultCallbacks.ErrorCallback, ResultCallbacks.SuccessCallback {
    public final GymScheduleViewModel viewModel;

    public LoadCallback(GymScheduleViewModel gymScheduleViewModel) {
        this.viewModel = gymScheduleViewModel;
    }

    @Override
    public final void onError(RequestError requestError) {
        GymScheduleViewModel gymScheduleViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(gymScheduleViewModel, "this$0");
        gymScheduleViewModel.isBusy.setValue(Boolean.FALSE);
        gymScheduleViewModel.postErrorMessage(requestError.getMessage());
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success payload must be an ArrayList; any other type throws a ClassCastException
        // here.
        ArrayList arrayList = (ArrayList) obj;
        GymScheduleViewModel gymScheduleViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(gymScheduleViewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(arrayList, "it");
        gymScheduleViewModel.schedules = arrayList;
        gymScheduleViewModel.getTagOptions().setValue(gymScheduleViewModel.collectTags(arrayList));
        gymScheduleViewModel.applyDateFilter();
        gymScheduleViewModel.assignSchedulesToWeeks(arrayList);
        // The loading flag is cleared only after every derived value has been refreshed from the
        // new list.
        gymScheduleViewModel.loading.set(false);
    }
}
