package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class CancelOnBackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int code, KeyEvent event) {
        if (code == KeyEvent.KEYCODE_BACK) {
            dialog.cancel();
        }
        // Returns true for every key, so no key reaches default dialog handling.
        return true;
    }
}
