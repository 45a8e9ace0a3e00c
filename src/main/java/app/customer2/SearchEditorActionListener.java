/*
 * Handles the keyboard action on CustomerPickerActivity's search field. On the Done action it
 * hides the keyboard and sends the field's text to CustomerSearchViewModel.search. In phone mode
 * it first strips the formatting characters that the phone mask inserts, so the number is sent
 * without them. The activity's viewModel and binding must both be set, or the method throws
 * UninitializedPropertyAccessException.
 */
package app.customer2;

import android.view.KeyEvent;
import android.widget.TextView;

import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;

import kotlin.jvm.internal.Intrinsics;
import app.binding.CustomerPickerBinding;

import kotlin.text.StringsKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final CustomerPickerActivity activity;

    public SearchEditorActionListener(CustomerPickerActivity customerPickerActivity) {
        this.activity = customerPickerActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        String str;
        int initMarker = CustomerPickerActivity.initMarker;
        CustomerPickerActivity customerPickerActivity = this.activity;
        Intrinsics.checkNotNullParameter(customerPickerActivity, "this$0");
        // 6 = EditorInfo.IME_ACTION_DONE
        if (actionId != 6) {
            // Other actions are still reported as consumed by returning true, and nothing is
            // searched.
            return true;
        }
        customerPickerActivity.hideKeyboard();
        CustomerSearchViewModel customerSearchViewModel = customerPickerActivity.viewModel;
        if (customerSearchViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Phone mode is read from the view model's searchMode at the moment of the key press; any
        // other mode, null included, sends the text unchanged.
        if (customerSearchViewModel.searchMode.getValue() == CustomerSearchViewModel.SearchMode.FindByPhone) {
            CustomerSearchViewModel customerSearchViewModel2 = customerPickerActivity.viewModel;
            if (customerSearchViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            CustomerPickerBinding customerPickerBinding = customerPickerActivity.binding;
            if (customerPickerBinding != null) {
                // Removes spaces, parentheses, hyphens and the plus sign, case-sensitively, in
                // that order. For example, "+1 (234) 555-01-23" becomes "12345550123".
                str = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(String.valueOf(customerPickerBinding.searchField.getText()), " ", "", false), "(", "", false), ")", "", false), "-", "", false), "+", "", false);
                customerSearchViewModel2.search(str);
                return true;
            }
            // Reached only when binding is null, which throws instead of searching.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CustomerSearchViewModel customerSearchViewModel3 = customerPickerActivity.viewModel;
        if (customerSearchViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        CustomerPickerBinding customerPickerBinding2 = customerPickerActivity.binding;
        if (customerPickerBinding2 != null) {
            // Client-code and connections searches receive the text exactly as typed, with no
            // trimming or character removal.
            str = String.valueOf(customerPickerBinding2.searchField.getText());
            customerSearchViewModel3.search(str);
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
