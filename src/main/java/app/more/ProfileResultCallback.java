/*
 * Reloads More-tab data after a launched activity finishes with Activity.RESULT_OK (-1), and
 * ignores other result codes. Kind 0 reloads the general cache through the fragment's
 * HomeViewModel. Any other kind reloads the app config, and only while the fragment still has a
 * context.
 */
package app.more;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Activity result handler of the More tab; {@code kind} selects what is reloaded.
 */
public final class ProfileResultCallback implements ActivityResultCallback {
    public final int kind;
    public final MoreTabFragment owner;

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        MoreTabFragment moreTabFragment = this.owner;
        if (i != 0) {
            ActivityResult result = (ActivityResult) obj;
            int flag = MoreTabFragment.DEFAULT_FLAG;
            // The owner must be non-null and its viewModel set, or the call throws.
            Intrinsics.checkNotNullParameter(moreTabFragment, "this$0");
            // Example: a cancelled result (0), or one that arrives after the fragment lost its
            // context, leaves the config as it was.
            if (result.getResultCode() == -1 && moreTabFragment.getContext() != null) {
                BaseViewModel baseViewModel = moreTabFragment.viewModel;
                if (baseViewModel != null) {
                    // loadAppConfig is reached through the BaseViewModel type, whereas kind 0
                    // calls HomeViewModel's loadGeneralCache.
                    baseViewModel.loadAppConfig();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        } else {
            ActivityResult result = (ActivityResult) obj;
            int flag = MoreTabFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(moreTabFragment, "this$0");
            if (result.getResultCode() == -1) {
                HomeViewModel homeViewModel = moreTabFragment.viewModel;
                if (homeViewModel != null) {
                    homeViewModel.loadGeneralCache();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
    }

    public ProfileResultCallback(MoreTabFragment moreTabFragment, int kind) {
        this.kind = kind;
        this.owner = moreTabFragment;
    }
}
