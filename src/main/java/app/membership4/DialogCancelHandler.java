/*
 * Routes a dialog's cancel event by type: types 0 and 1 run the stored Function0, and any other
 * type marks the stored BaseDialogFragment as cancelled.
 */
package app.membership4;

import android.content.DialogInterface;

import dialog.BaseDialogFragment;

import kotlin.jvm.functions.Function0;

public final class DialogCancelHandler implements DialogInterface.OnCancelListener {
    public final int type;
    // Type 0 and 1 hold a Function0 action, any other type a BaseDialogFragment
    public final Object target;

    public DialogCancelHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * The target is cast per type only when the dialog is cancelled, so a target that doesn't
     * match its type fails with ClassCastException then, not at construction.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                Function0 listenerAction = (Function0) target;
                listenerAction.invoke();
                return;
            }
            case 1: {
                Function0 dismissAction = (Function0) target;
                dismissAction.invoke();
                return;
            }
            default: {
                BaseDialogFragment dialogFragment = (BaseDialogFragment) target;
                dialogFragment.cancelled = true;
                return;
            }
        }
    }
}
