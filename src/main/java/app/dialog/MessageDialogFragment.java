/*
 * Shows a dialog with a message, an optional title, an OK button and an optional cancel button.
 * The constructor fixes the texts and flags, and onCreateView applies them together with
 * okClickListener, onCancelListener and withDivider. Those three are read only when the view is
 * built, so they must be set before it is built. onCreateDialog removes the window title, and
 * onStart makes the window full width with a transparent background. onCancel forwards to the
 * cancel listener if one is set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.nfg.wpushkinsky.R;

import java.util.LinkedHashMap;

import app.clicks.ClickHandler;
import android.text.TextUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MessageDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Set to 0 in the static block, meaning no bits of the constructor's mask are set.
     */
    public static final int DEFAULT_FLAGS;

    /**
     * When non-null, onCancel forwards to it, and onCreateView also installs the Back-key
     * listener.
     */
    public DialogInterface.OnCancelListener onCancelListener;
    public final LinkedHashMap cache = new LinkedHashMap();

    public final boolean showCancelButton;

    public final String title;

    public final String cancelText;
    /**
     * Null keeps the default OK behaviour, which is this class's onClick, which dismisses.
     */
    public View.OnClickListener okClickListener;

    public final String message;

    /**
     * Mask bits reset the values: bit 2 clears the title, bit 4 hides the cancel button and bit 8
     * clears the cancel text. For example, a mask of 6 gives a dialog with no title and no cancel
     * button, whatever was passed in.
     */
    public MessageDialogFragment(String message, String title, boolean showCancelButton, String cancelText, int defaultMask) {
        Intrinsics.checkNotNullParameter(message, "message");
        title = (defaultMask & 2) != 0 ? null : title;
        showCancelButton = (defaultMask & 4) != 0 ? false : showCancelButton;
        cancelText = (defaultMask & 8) != 0 ? null : cancelText;
        this.message = message;
        this.title = title;
        this.showCancelButton = showCancelButton;
        this.cancelText = cancelText;
    }

    /** Only a message and the OK button. */
    public MessageDialogFragment(String message) {
        this(message, null, false, null, 0);
    }

    /** A message with an optional title and cancel button. */
    public MessageDialogFragment(String message, String title, boolean showCancelButton) {
        this(message, title, showCancelButton, null, 0);
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        DialogInterface.OnCancelListener onCancelListener = this.onCancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final void onClick(View view) {
        // A null view, or any view other than OK, is ignored; this handler is used only when
        // okClickListener is null.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.btnOk) {
            dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_common, viewGroup, false);
        TextView textView = (TextView) inflate.findViewById(R.id.tvTitle);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tvMessage);
        final Button button = (Button) inflate.findViewById(R.id.btnOk);
        Button button2 = (Button) inflate.findViewById(R.id.btnCancel);

        if (okClickListener == null) {
            button.setOnClickListener(this);
        } else {
            button.setOnClickListener(this.okClickListener);
        }

        String str = this.title;
        // A null or empty title hides the title view.
        if (!(str == null || str.length() == 0)) {
            textView.setText(str);
        } else {
            textView.setVisibility(View.GONE);
        }

        // The cancel button may be missing from the layout, so each use is null-checked.
        if (showCancelButton) {
            if (button2 != null) {
                button2.setVisibility(View.VISIBLE);
            }
            if (button2 != null) {
                button2.setOnClickListener(new ClickHandler(4, this));
            }
        } else if (button2 != null) {
            button2.setVisibility(View.GONE);
        }

        String str2 = this.message;

        // TextUtils.isEmpty treats null and "" alike; the message can't be null here, but it can
        // be empty.
        if (!TextUtils.isEmpty(str2)) {
            textView2.setText(str2);
        } else {
            textView2.setVisibility(View.GONE);
        }

        // getDialog may still return null, hence the check; without a cancel listener, Back keeps
        // the default handling.
        if (this.onCancelListener != null) {
            Dialog dialog = getDialog();

            if (dialog != null) {
                dialog.setOnKeyListener(new CancelOnBackKeyListener());
            }
        }

        View divider = inflate.findViewById(R.id.dividerButtons);
        if (divider != null) {
            divider.setVisibility(withDivider ? View.VISIBLE : View.GONE);
        }

        String str3 = this.cancelText;

        // The cancel button's label changes only when a text was given; otherwise the layout's
        // label stays.
        if (str3 != null) {
            button2.setText(str3);
        }

        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }

    @Override
    public final void onStart() {
        Window window;
        Window window2;
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null && (window2 = dialog.getWindow()) != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen width
            // and is as tall as its content.
            window2.setLayout(-1, -2);
        }

        Dialog dialog2 = getDialog();

        if (dialog2 != null && (window = dialog2.getWindow()) != null) {
            // A ColorDrawable of 0 is fully transparent, so only the layout's own background is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            // 1 is Window.FEATURE_NO_TITLE, which must be requested before any content is set, and
            // so is done here before the view is attached.
            window.requestFeature(1);
        }
        return onCreateDialog;
    }

    /** Stretches the dialog over the screen width; onStart always does, so this only records the wish. */
    public boolean fullWidth;

    /** Shows a divider line above the buttons. */
    public boolean withDivider;

    /** Listener for cancelling the dialog, under the name the Kotlin callers use. */
    public final DialogInterface.OnCancelListener getCancelListener() {
        return onCancelListener;
    }

    public final void setCancelListener(DialogInterface.OnCancelListener listener) {
        this.onCancelListener = listener;
    }

    /**
     * Stored only so the getter can return it; OK clicks go through the wrapper made in the
     * setter.
     */
    private kotlin.jvm.functions.Function2<? super DialogInterface, ? super Integer, kotlin.Unit> optionOkListener;

    public final kotlin.jvm.functions.Function2<? super DialogInterface, ? super Integer, kotlin.Unit> getOptionOkListener() {
        return optionOkListener;
    }

    /** Runs the action with the dialog and BUTTON_POSITIVE when OK is pressed, then dismisses. */
    public final void setOptionOkListener(final kotlin.jvm.functions.Function2<? super DialogInterface, ? super Integer, kotlin.Unit> listener) {
        this.optionOkListener = listener;
        // Passing null restores the default OK behaviour, which dismisses without calling
        // anything.
        this.okClickListener = listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.invoke(getDialog(), DialogInterface.BUTTON_POSITIVE);
                dismiss();
            }
        };
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
