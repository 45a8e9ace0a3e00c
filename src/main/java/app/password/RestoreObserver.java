/*
 * Applies two kinds of observed data to the restore fragment's views. Kind 0 installs a new phone
 * mask: it empties the phone field, gives the mask to the fragment's PhoneMaskWatcher and caps the
 * input length at the mask length. Any other kind opens a picker over a list of accounts. The
 * picker's AccountPickListener writes the chosen uid back and resubmits. The fragment's binding
 * must exist before a mask arrives.
 */
package app.password;

import android.text.Editable;
import android.text.InputFilter;

import androidx.lifecycle.Observer;

import app.binding.PasswordRestoreBinding;

import com.nfg.wpushkinsky.R;

import app.dialog.PickerDialogFragment;

import java.util.ArrayList;

import app.models.time.PhoneMaskWatcher;

public final class RestoreObserver implements Observer<Object> {
    public final int kind;
    public final PasswordRestoreFragment fragment;

    public RestoreObserver(int kind, PasswordRestoreFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public RestoreObserver(PasswordRestoreFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        int kind = this.kind;
        PasswordRestoreFragment fragment = this.fragment;
        // 0: a new phone mask; otherwise: the accounts to choose from
        switch (kind) {
            case 0:
                String mask = (String) it;
                int id2 = PasswordRestoreFragment.defaultFlag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                PasswordRestoreBinding passwordRestoreBinding = fragment.binding;
                if (passwordRestoreBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The text is cleared before the mask changes, so digits typed under the old mask
                // are not reformatted by the new one.
                Editable text = passwordRestoreBinding.phoneInput.getText();
                if (text != null) {
                    text.clear();
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mask, "mask");
                PhoneMaskWatcher phoneMaskWatcher = fragment.textWatcher;
                // Throws NullPointerException if the fragment has no watcher.
                phoneMaskWatcher.getClass();
                phoneMaskWatcher.mask = mask;
                PasswordRestoreBinding passwordRestoreBinding2 = fragment.binding;
                if (passwordRestoreBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The cap equals the full mask length with its literal characters. A 10-character
                // mask therefore allows at most 10 characters in the field.
                passwordRestoreBinding2.phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mask.length())});
                return;
            default:
                ArrayList accounts = (ArrayList) it;
                int id3 = PasswordRestoreFragment.defaultFlag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null list opens no picker.
                if (accounts != null) {
                    PickerDialogFragment pickerDialogFragment = new PickerDialogFragment(fragment.getString(R.string.restore_password_choose_account_alert_title), accounts);
                    // The listener is set before show, so a pick made in the dialog is already
                    // routed to the view model.
                    pickerDialogFragment.listener = new AccountPickListener(fragment);
                    pickerDialogFragment.show(fragment.getChildFragmentManager(), "PickUserDialog");
                    return;
                }
                return;
        }
    }
}
