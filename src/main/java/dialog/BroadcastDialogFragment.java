/*
 * Shows a list dialog with one row per ExternalRef link, in the list's order. A tap passes the
 * link at the tapped row to the listener and then dismisses the dialog.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import app.model.ExternalRef;

/**
 * Lists a class's broadcast links (YouTube, Instagram, Zoom...) and hands the one tapped to the
 * listener, then closes.
 */
public final class BroadcastDialogFragment extends DialogFragment {

    /** Told which link was tapped. */
    public interface OnItemClickListener {
        void onLinkClick(ExternalRef link);
    }

    public final ArrayList<ExternalRef> links;
    public final OnItemClickListener listener;

    /**
     * The system uses this form to re-create the fragment; the empty list means the dialog has no
     * rows, so the null listener is never reached.
     */
    public BroadcastDialogFragment() {
        this(new ArrayList<>(), null);
    }

    public BroadcastDialogFragment(ArrayList<ExternalRef> links, OnItemClickListener listener) {
        this.links = links;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[links.size()];
        for (int i = 0; i < links.size(); i++) {
            ExternalRef link = links.get(i);
            // A link with a type is labelled by its enum constant name, otherwise by its ref
            // string.
            names[i] = link.getType() != null ? link.getType().name() : link.getRef();
        }
        return new AlertDialog.Builder(requireContext())
                .setItems(names, (dialog, which) -> {
                    // which indexes names, which was filled in links order, so it picks the tapped
                    // link.
                    listener.onLinkClick(links.get(which));
                    dismiss();
                })
                .create();
    }
}
