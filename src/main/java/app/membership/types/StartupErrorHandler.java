/*
 * Error callback for the startup requests of StartupViewModel, where the constructor's index picks
 * the reaction and the RequestError itself is never read. Index 1, used for the saved profile
 * request, ends loading by setting loadingState to true. Index 0, used for the config request, and
 * every other index, such as 2 for device registration, fall back to checkSavedProfile so startup
 * goes on past the failure.
 */
package app.membership.types;

import app.network.RequestError;
import app.network.ResultCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class StartupErrorHandler implements ResultCallbacks.ErrorCallback {
    public final int caseIndex;
    public final StartupViewModel viewModel;

    public StartupErrorHandler(StartupViewModel startupViewModel, int index) {
        this.caseIndex = index;
        this.viewModel = startupViewModel;
    }

    @Override
    public final void onError(RequestError error) {
        int caseIndex = this.caseIndex;
        StartupViewModel startupViewModel = this.viewModel;
        switch (caseIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(startupViewModel, "this$0");
                startupViewModel.checkSavedProfile();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(startupViewModel, "this$0");
                startupViewModel.loadingState.setValue(Boolean.TRUE);
                return;
            default:
                Intrinsics.checkNotNullParameter(startupViewModel, "this$0");
                startupViewModel.checkSavedProfile();
                return;
        }
    }
}
