/*
 * Handles results of activities launched from the More tab and its pull-to-refresh gesture, and
 * every path goes through the owning fragment's viewModel. With kind 0, an OK result opens the
 * service package list. With any other kind, an OK result reloads the chain from the fragment's
 * context and publishes it as session state. Refresh ignores kind entirely.
 */
package app.more;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import app.model.Chain;

import hammer.system.onsport.navigation.FragmentType;

/**
 * Activity result and pull-to-refresh handler of the More tab; {@code kind} selects the result branch.
 */
public final class ProfileCallbacks implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final MoreTabFragment owner;

    @Override
    public final void onActivityResult(Object obj) {
        // Every branch needs a non-null owner whose viewModel is already set; a missing viewModel
        // throws UninitializedPropertyAccessException.
        int i = this.kind;
        MoreTabFragment moreTabFragment = this.owner;
        if (i == 0) {
            ActivityResult result = (ActivityResult) obj;
            int flag = MoreTabFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(moreTabFragment, "this$0");
            // -1 is Activity.RESULT_OK; a cancelled result (0) leaves the screen unchanged.
            if (result.getResultCode() == -1) {
                HomeViewModel homeViewModel = moreTabFragment.viewModel;
                if (homeViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                homeViewModel.openFragment(FragmentType.ServicePackList);
            }
        } else {
            ActivityResult result = (ActivityResult) obj;
            int flag = MoreTabFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(moreTabFragment, "this$0");
            if (result.getResultCode() == -1) {
                Context context = moreTabFragment.getContext();
                // A fragment detached from its context skips the reload, because loadChain needs a
                // Context.
                if (context != null) {
                    HomeViewModel homeViewModel = moreTabFragment.viewModel;
                    if (homeViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Chain loadChain = Chain.ChainLoader.loadChain(context);
                    homeViewModel.sessionState.setValue(loadChain);
                }
            }
        }
    }

    @Override
    public final void onRefresh() {
        int flag = MoreTabFragment.DEFAULT_FLAG;
        MoreTabFragment moreTabFragment = this.owner;
        Intrinsics.checkNotNullParameter(moreTabFragment, "this$0");
        HomeViewModel homeViewModel = moreTabFragment.viewModel;
        if (homeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        homeViewModel.loadGeneralCache();
        homeViewModel = moreTabFragment.viewModel;
        if (homeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        homeViewModel.loadConfig();
    }

    /**
     * kind is fixed for the instance's lifetime, so one instance serves one result branch.
     */
    public ProfileCallbacks(MoreTabFragment moreTabFragment, int kind) {
        this.kind = kind;
        this.owner = moreTabFragment;
    }
}
