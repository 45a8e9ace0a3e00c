// Written from its caller (app/taldenor/DismissListener.java, kind 2).
package actions;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.taldenor.DismissListener;
import kotlin.jvm.functions.Function0;

/**
 * A message with one action: OK runs listenerAction, and so does cancelling the dialog (through
 * DismissListener kind 2), so the caller goes on either way.
 */
public final class ActionDialogFragment extends DialogFragment {
    public static final int NO_RESULT = 0;

    public final String message;
    public final Function0 listenerAction;

    public ActionDialogFragment(String message, Function0 listenerAction) {
        this.message = message;
        this.listenerAction = listenerAction;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, which) -> listenerAction.invoke())
                .create();
        return dialog;
    }

    @Override
    public void onCancel(android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        new DismissListener(2, listenerAction).onCancel(dialog);
    }
}
