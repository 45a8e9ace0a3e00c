/*
 * Handles two click actions for a constructor fragment. Kind 0 acts as a back press, and any other
 * kind turns the fragment's view model order into JSON and opens the OfferData screen with it. The
 * launch path reads the fragment's activity and view model at click time and packs the order into
 * a Bundle. It then either adds the fragment to the current HostActivity or starts a new
 * HostActivity that carries the bundle as an extra.
 */
package ui.constructor;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import hammer.system.onsport.navigation.HostActivityBuilder;
import androidx.fragment.app.FragmentActivity;

import util.PriceFormatter;
import hammer.system.onsport.navigation.HostActivity;
import kotlin.jvm.internal.Intrinsics;
import hammer.system.onsport.navigation.ActivityAnimation;
import hammer.system.onsport.navigation.FragmentType;

/**
 * Holds only the kind and the fragment, so each click reads the activity and view model as they
 * are at that moment.
 */
public final class HostLaunchClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ConstructorFragment fragment;

    public /* synthetic */ HostLaunchClickListener(ConstructorFragment constructorFragment, int kind) {
        this.kind = kind;
        this.fragment = constructorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        ConstructorFragment constructorFragment = this.fragment;
        switch (kind) {
            case 0:
                int backIndex = ConstructorFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(constructorFragment, "this$0");
                ComponentActivity activity = constructorFragment.getActivity();
                // A fragment without an activity has nothing to dispatch to, and the back press is
                // then skipped silently.
                if (activity != null) {
                    OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                    if (dispatcher != null) {
                        dispatcher.onBackPressed();
                    }
                }
                return;
            default:
                int launchIndex = ConstructorFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(constructorFragment, "this$0");
                FragmentActivity fragmentActivity = constructorFragment.getActivity();
                if (fragmentActivity != null) {
                    ConstructorViewModel constructorViewModel = constructorFragment.viewModel;
                    // A view model that was never assigned throws
                    // UninitializedPropertyAccessException here, not a plain null pointer error.
                    if (constructorViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    } else if (constructorViewModel.buildOrder() != null) {
                        Bundle bundle = new Bundle();
                        ConstructorViewModel constructorViewModel2 = constructorFragment.viewModel;
                        if (constructorViewModel2 != null) {
                            // The order travels as JSON text in the bundle under the key
                            // orderDataJson.
                            bundle.putString("orderDataJson", PriceFormatter.toJson(constructorViewModel2.buildOrder()));
                            FragmentType fragmentType = FragmentType.OfferData;
                            ActivityAnimation animation = ActivityAnimation.SlideInFromBottom;
                            Intent intent = HostActivityBuilder.hostIntent(fragmentType, "fragmentType", animation,
                                    "activityAnimation", fragmentActivity, HostActivity.class, "fragmentType", fragmentType);
                            // When this check returns true the screen counts as already open, so
                            // only an error is logged and nothing is launched.
                            if (HostActivityBuilder.putAnimationAndCheckAdded(intent, "activityAnimation", animation, fragmentType)) {
                                Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                            } else if (fragmentActivity instanceof HostActivity) {
                                HostActivity.addFragment((HostActivity) fragmentActivity, fragmentType, bundle, false, false);
                            } else {
                                intent.putExtra("bundle", bundle);
                                intent.putExtra("hideBackButton", false);
                                intent.putExtra("hideActionBar", false);
                                fragmentActivity.startActivity(intent);
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
        }
    }
}
