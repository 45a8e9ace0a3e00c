// Written from its caller (app/membership4/DialogCancelHandler, which marks the dialog cancelled).
package dialog;

import androidx.fragment.app.DialogFragment;

/** A dialog fragment that remembers whether the user cancelled it. */
public class BaseDialogFragment extends DialogFragment {
    /** Set when the dialog is cancelled (back key, outside touch or a cancel button). */
    public boolean cancelled;
}
