/*
 * Holds the views of the balance top-up sheet, built from views the caller has already found: with
 * no inflate or bind, the caller supplies the root, the next button and the amount input.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/** View binding for bottom_sheet_balance_top_up: the root, the next button and the amount field. */
public final class BottomSheetBalanceTopUpBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final MaterialButton btnNext;
    public final TextInputEditText input;

    /**
     * The public constructor checks nothing, so a null view passed in stays null in its field.
     */
    public BottomSheetBalanceTopUpBinding(LinearLayout rootView, MaterialButton btnNext, TextInputEditText input) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.input = input;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
