/*
 * Handles two buttons on MembershipListFragment, chosen by type. Type 0 sets the profile view
 * model's sharing mode to self. Any other value sends a back press to the hosting activity.
 */
package app.membership3;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.model.SharingMode;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipClickListener implements View.OnClickListener {
    public final int type;
    public final MembershipListFragment fragment;

    public MembershipClickListener(MembershipListFragment membershipListFragment, int type) {
        this.type = type;
        this.fragment = membershipListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        MembershipListFragment membershipListFragment = this.fragment;
        switch (type) {
            case 0:
                int index = MembershipListFragment.initialIndex;
                Intrinsics.checkNotNullParameter(membershipListFragment, "this$0");
                ProfileViewModel profileViewModel = membershipListFragment.viewModel;
                // viewModel is a late-set field. If it is still null, the click throws
                // UninitializedPropertyAccessException naming viewModel instead of a plain
                // NullPointerException.
                if (profileViewModel != null) {
                    profileViewModel.setSharingMode(SharingMode.self);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            default:
                int index2 = MembershipListFragment.initialIndex;
                Intrinsics.checkNotNullParameter(membershipListFragment, "this$0");
                ComponentActivity activity = membershipListFragment.getActivity();
                // A fragment with no activity has nothing to go back from, so the click does
                // nothing.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
        }
    }
}
