/*
 * Passes the results of the gym network requests in GymViewModel into that view model's LiveData.
 * A failure sets gymLoad to null. A success casts the payload to Gym and publishes it to gymInfo.
 * One instance goes to the GymInfo request next to the retry callback, and another to the GymLoad
 * request after a ResultCallbackDispatcher.
 */
package gym;

import kotlin.jvm.internal.Intrinsics;

import app.model.Gym;

import app.network.RequestError;
import app.network.ResultCallbacks;

public final class GymCallbacks implements ResultCallbacks.ErrorCallback, ResultCallbacks.SuccessCallback {
    public final GymViewModel viewModel;

    public GymCallbacks(GymViewModel gymViewModel) {
        this.viewModel = gymViewModel;
    }

    @Override // requests.ResultCallbacks.ErrorCallback
    public final void onError(RequestError apiResponse2) {
        GymViewModel gymViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(gymViewModel, "this$0");
        // LiveData.setValue must be called on the main thread, so this callback is only valid when
        // delivered there.
        gymViewModel.gymLoad.setValue(null);
    }

    @Override // requests.ResultCallbacks.SuccessCallback
    public final void onSuccess(Object obj) {
        Gym gym = (Gym) obj;
        GymViewModel gymViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(gymViewModel, "this$0");
        gymViewModel.gymInfo.setValue(gym);
    }
}
