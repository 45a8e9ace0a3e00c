/*
 * Handles a pick from the account picker: only a SimpleData item counts, and its uid goes to the
 * fragment's view model before the restore request is submitted again. Any other item type is
 * ignored, and the view model must already be set.
 */
package app.password;

import app.dialog.PickListener;

import app.model.SimpleData;

public final class AccountPickListener implements PickListener {
    public final PasswordRestoreFragment fragment;

    public AccountPickListener(PasswordRestoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemPicked(Object item) {
        PasswordRestoreFragment fragment = this.fragment;
        if (item instanceof SimpleData) {
            RestorePasswordViewModel restorePasswordViewModel = fragment.viewModel;
            if (restorePasswordViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String uid = ((SimpleData) item).getUid();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uid, "userUid");
            // The stored uid is sent with the request that submit() builds next.
            restorePasswordViewModel.userUid = uid;
            restorePasswordViewModel.submit();
        }
    }
}
