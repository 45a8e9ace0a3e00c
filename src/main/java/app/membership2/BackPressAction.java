/*
 * No-argument callback that dismisses the held dialog and then sends a back press to the
 * fragment's activity, returning Unit when the activity exists and null when the fragment has
 * none.
 */
package app.membership2;

import kotlin.Unit;

import androidx.activity.ComponentActivity;

import app.dialog.MessageDialogFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class BackPressAction extends Lambda implements Function0 {
    public final MessageDialogFragment viewModel;
    public final MembershipFreezeFragment fragment;

    public BackPressAction(MessageDialogFragment viewModel, MembershipFreezeFragment fragment) {
        super(0);
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Dismissal comes first, so the dialog closes even when no activity is attached.
        viewModel.dismiss();
        ComponentActivity activity = fragment.getActivity();

        if (activity != null) {
            activity.onBackPressed();
            return Unit.INSTANCE;
        }
        return null;
    }
}
