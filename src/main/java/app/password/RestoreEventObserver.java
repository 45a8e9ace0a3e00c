/*
 * Shows a dialog on the restore fragment for one of two observed values, chosen by kind. Kind 0
 * treats the value as a Boolean success flag and shows the fixed restore message. Any other kind
 * treats the value as an error text and shows that text.
 */
package app.password;

import androidx.lifecycle.Observer;

import com.nfg.wpushkinsky.R;

public final class RestoreEventObserver implements Observer<Object> {
    public final int kind;
    public final PasswordRestoreFragment fragment;

    public RestoreEventObserver(int kind, PasswordRestoreFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Gives the same result as the other constructor; only the order of the arguments differs.
     */
    public RestoreEventObserver(PasswordRestoreFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        int kind = this.kind;
        PasswordRestoreFragment fragment = this.fragment;
        // 0: restore succeeded flag; otherwise: an error message to show
        switch (kind) {
            case 0:
                // The cast and the not-null check throw if this observer is attached to data that
                // is not a non-null Boolean.
                Boolean success = (Boolean) it;
                int id2 = PasswordRestoreFragment.defaultFlag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(success, "it");
                // A false flag shows nothing, so only success produces the dialog.
                if (success.booleanValue()) {
                    String string = fragment.getString(R.string.restore_password_alert_message);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.restore_password_alert_message)");
                    fragment.showCommonDialog(string);
                    return;
                }
                return;
            default:
                String message = (String) it;
                int id3 = PasswordRestoreFragment.defaultFlag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null message is ignored, so clearing the error value shows no empty dialog.
                if (message != null) {
                    fragment.showCommonDialog(message);
                    return;
                }
                return;
        }
    }
}
