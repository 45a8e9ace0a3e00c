/*
 * When the message dialog is cancelled, for example by the back key, this listener dismisses the
 * dialog and then finishes the scanner activity, so cancelling the message also leaves the
 * scanner.
 */
package app.barcode2;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import app.dialog.MessageDialogFragment;

import hammer.system.onsport.screens.qrScanner.BarcodeCaptureActivity;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    public final MessageDialogFragment $dialog;
    public final BarcodeCaptureActivity activity;

    public CancelDialogListener(MessageDialogFragment messageDialogFragment, BarcodeCaptureActivity barcodeCaptureActivity) {
        this.$dialog = messageDialogFragment;
        this.activity = barcodeCaptureActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogFragment dialog = this.$dialog;
        Activity activity = this.activity;
        dialog.dismiss();
        activity.finish();
    }
}
