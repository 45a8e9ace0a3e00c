/*
 * Colors an AlertDialog's positive button red once the dialog is shown, using the fragment's
 * context to resolve R.color.red.
 */
package app.balance;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.nfg.wpushkinsky.R;

import kotlin.jvm.internal.Intrinsics;
public final class RedPositiveButtonListener implements DialogInterface.OnShowListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final BalanceFragment fragment;

    public RedPositiveButtonListener(androidx.appcompat.app.AlertDialog dialog, BalanceFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = BalanceFragment.NO_RESULT;
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        BalanceFragment balanceFragment = this.fragment;
        Intrinsics.checkNotNullParameter(balanceFragment, "this$0");
        // -1 is DialogInterface.BUTTON_POSITIVE. This runs on show because getButton returns null
        // before the dialog has been created, and setTextColor would then fail.
        TextView positiveButton = dialog.getButton(-1);
        // requireContext throws if the fragment is no longer attached when the dialog appears.
        Context context = balanceFragment.requireContext();
        positiveButton.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.red));
    }
}
