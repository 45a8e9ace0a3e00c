/*
 * Serves HomeFragment both as an activity-result callback and as a swipe-to-refresh listener,
 * doing all its work through the fragment's viewModel. If that field is still null when either
 * callback fires, UninitializedPropertyAccessException is thrown. A successful result only raises
 * the view model's refreshing flag, while a pull to refresh issues three load calls.
 */
package app.handlers;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ParentActivityResultListener implements ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public ParentActivityResultListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        int defaultIndex = HomeFragment.DEFAULT_INDEX;
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            HomeViewModel homeViewModel = homeFragment.viewModel;
            if (homeViewModel != null) {
                // Any other result code, cancellation included, leaves refreshing untouched.
                homeViewModel.refreshing.set(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    @Override
    public final void onRefresh() {
        int defaultIndex = HomeFragment.DEFAULT_INDEX;
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        HomeViewModel homeViewModel = homeFragment.viewModel;
        if (homeViewModel != null) {
            // The calls run in this order: home data, then available features, then unread
            // notifications. loadAvailableFeatures is declared on BaseViewModel, which the field's
            // type extends, and viewModel is re-read before each call.
            homeViewModel.loadHomeData();
            BaseViewModel baseViewModel = homeFragment.viewModel;
            if (baseViewModel != null) {
                baseViewModel.loadAvailableFeatures();
                HomeViewModel homeViewModel2 = homeFragment.viewModel;
                if (homeViewModel2 != null) {
                    homeViewModel2.loadUnreadNotifications();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
