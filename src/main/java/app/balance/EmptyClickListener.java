/*
 * A dialog click listener that takes no action of its own when its button is pressed.
 */
package app.balance;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = BalanceFragment.NO_RESULT;
    }
}
