/*
 * Cancels the dialog when the Back key arrives and marks the key as handled, so default Back
 * handling does not also run.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class CancelOnBackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int code, KeyEvent event) {
        if (code == KeyEvent.KEYCODE_BACK) {
            // cancel() goes through the dialog's cancel path, so the fragment's onCancel and its
            // listener run.
            dialog.cancel();
            return true;
        }
        // Other keys fall through to default dialog handling.
        return false;
    }
}
