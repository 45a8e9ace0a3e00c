/*
 * Reacts to CustomerPickerActivity state in one of two ways, chosen by the constructor code. Code
 * 0 takes a Boolean as the signal that a customer was chosen: it returns the view model's
 * selectedCustomer as JSON to the caller and finishes the activity. Any other code takes a
 * SearchMode and reconfigures the search screen. It clears focus, highlights the matching mode
 * button, and sets the search field's input mask and end icon. Both paths read the activity's
 * viewModel and binding, which must be assigned before a value arrives; otherwise an
 * UninitializedPropertyAccessException is thrown.
 */
package app.customer2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.R;

import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;

import kotlin.jvm.internal.Intrinsics;
import util.PriceFormatter;

import app.binding.CustomerPickerBinding;

import app.model.SimpleData;
import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser;
import ru.tinkoff.decoro.watchers.FormatWatcher;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

public final class PickerStateObserver implements Observer {
    /**
     * 0 selects the selection-result handling; any other value selects search-mode handling.
     */
    public final int action;
    public final CustomerPickerActivity activity;

    public PickerStateObserver(CustomerPickerActivity customerPickerActivity, int action) {
        this.action = action;
        this.activity = customerPickerActivity;
    }

    @Override
    public final void onChanged(Object value) {
        CustomerPickerActivity customerPickerActivity;
        Resources resources;
        Resources.Theme theme;
        int drawableRes;
        // Assigned by both the client-code and the connections branch, then used after the if
        // chain to detach the phone watcher in one shared step.
        CustomerPickerBinding customerPickerBinding;
        CustomerPickerBinding customerPickerBinding3;
        CustomerPickerBinding customerPickerBinding4;
        switch (this.action) {
            case 0:
                Boolean bool = (Boolean) value;
                int resultMarker = CustomerPickerActivity.initMarker;
                CustomerPickerActivity customerPickerActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(customerPickerActivity2, "this$0");
                // Only null is ignored; true and false both finish the screen with a result.
                if (bool != null) {
                    Intent intent = new Intent();
                    CustomerSearchViewModel customerSearchViewModel = customerPickerActivity2.viewModel;
                    // Checked before setResult and finish, so an unset viewModel throws while the
                    // activity is still open.
                    if (customerSearchViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    SimpleData customer = customerSearchViewModel.selectedCustomer.getValue();
                    // When no customer is selected, the extra is put as a null String, so the
                    // caller still gets RESULT_OK but no customer JSON.
                    intent.putExtra("customerSimpleData", customer != null ? PriceFormatter.toJson(customer) : null);
                    // -1 is Activity.RESULT_OK; the caller finds the customer under the key
                    // customerSimpleData.
                    customerPickerActivity2.setResult(-1, intent);
                    customerPickerActivity2.finish();
                    // finish() does not stop this method, so the resets below still run: hasError
                    // and isLoading5 are set back to null after the result is in place.
                    CustomerSearchViewModel customerSearchViewModel2 = customerPickerActivity2.viewModel;
                    if (customerSearchViewModel2 != null) {
                        customerSearchViewModel2.hasError.setValue(null);
                        customerSearchViewModel2.isLoading5.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            default:
                CustomerSearchViewModel.SearchMode searchMode = (CustomerSearchViewModel.SearchMode) value;
                int modeMarker = CustomerPickerActivity.initMarker;
                CustomerPickerActivity customerPickerActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(customerPickerActivity3, "this$0");
                // The keyboard is hidden and focus is cleared from both the layout and the field
                // before any mode check, so this happens even when the mode is null or unhandled.
                customerPickerActivity3.hideKeyboard();
                CustomerPickerBinding customerPickerBinding6 = customerPickerActivity3.binding;
                // Every read of binding is checked again; null throws with the name binding, so no
                // mode may arrive before the activity sets its binding.
                if (customerPickerBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                customerPickerBinding6.searchFieldLayout.clearFocus();
                CustomerPickerBinding customerPickerBinding7 = customerPickerActivity3.binding;
                if (customerPickerBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                customerPickerBinding7.searchField.clearFocus();
                // The activity's single phone-number watcher; the phone branch attaches it, and
                // the client-code and connections branches detach it at the end.
                PhoneNumberFormattingTextWatcher phoneNumberFormattingTextWatcher = customerPickerActivity3.phoneNumberWatcher;
                // A null mode stops here and leaves the buttons, mask and end icon as they were.
                if (searchMode == null) {
                    return;
                }
                // Modes are matched in the order phone, client code, connections; the phone case
                // is the outer else branch further down.
                if (searchMode != CustomerSearchViewModel.SearchMode.FindByPhone) {
                    if (searchMode != CustomerSearchViewModel.SearchMode.FindByClientCode) {
                        // Any mode other than the three handled ones returns without touching the
                        // buttons or the field.
                        if (searchMode != CustomerSearchViewModel.SearchMode.FindByConnections) {
                            return;
                        } else {
                            CustomerPickerBinding customerPickerBinding8 = customerPickerActivity3.binding;
                            if (customerPickerBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Connections mode: this branch changes only the three buttons and
                            // then falls through to the shared watcher removal after the if chain.
                            MaterialButton materialButton = customerPickerBinding8.connections;
                            Intrinsics.checkNotNullExpressionValue(materialButton, "binding.connections");
                            // In each handled mode, one button goes to setButtonActive and the
                            // other two to setButtonInactive, which keeps the three buttons in
                            // step with the current mode.
                            customerPickerActivity3.setButtonActive(materialButton);
                            CustomerPickerBinding customerPickerBinding9 = customerPickerActivity3.binding;
                            if (customerPickerBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            MaterialButton materialButton2 = customerPickerBinding9.phone;
                            Intrinsics.checkNotNullExpressionValue(materialButton2, "binding.phone");
                            customerPickerActivity3.setButtonInactive(materialButton2);
                            CustomerPickerBinding customerPickerBinding10 = customerPickerActivity3.binding;
                            if (customerPickerBinding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            MaterialButton materialButton3 = customerPickerBinding10.clientCode;
                            Intrinsics.checkNotNullExpressionValue(materialButton3, "binding.clientCode");
                            customerPickerActivity3.setButtonInactive(materialButton3);
                            customerPickerBinding = customerPickerActivity3.binding;
                            if (customerPickerBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        // Client-code mode: any installed mask is removed so client codes are
                        // typed without formatting. A null formatWatcher means no mask was
                        // installed.
                        FormatWatcher formatWatcher = customerPickerActivity3.formatWatcher;
                        if (formatWatcher != null) {
                            formatWatcher.removeFromTextView();
                        }
                        CustomerPickerBinding customerPickerBinding11 = customerPickerActivity3.binding;
                        if (customerPickerBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        MaterialButton materialButton4 = customerPickerBinding11.clientCode;
                        Intrinsics.checkNotNullExpressionValue(materialButton4, "binding.clientCode");
                        customerPickerActivity3.setButtonActive(materialButton4);
                        CustomerPickerBinding customerPickerBinding12 = customerPickerActivity3.binding;
                        if (customerPickerBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        MaterialButton materialButton5 = customerPickerBinding12.phone;
                        Intrinsics.checkNotNullExpressionValue(materialButton5, "binding.phone");
                        customerPickerActivity3.setButtonInactive(materialButton5);
                        CustomerPickerBinding customerPickerBinding13 = customerPickerActivity3.binding;
                        if (customerPickerBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        MaterialButton materialButton6 = customerPickerBinding13.connections;
                        Intrinsics.checkNotNullExpressionValue(materialButton6, "binding.connections");
                        customerPickerActivity3.setButtonInactive(materialButton6);
                        CustomerPickerBinding customerPickerBinding14 = customerPickerActivity3.binding;
                        if (customerPickerBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // 0 is TextInputLayout.END_ICON_NONE, which removes the contacts icon that
                        // the phone branch installs.
                        customerPickerBinding14.searchFieldLayout.setEndIconMode(0);
                        customerPickerBinding = customerPickerActivity3.binding;
                        if (customerPickerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    // Phone mode: the old watcher is removed before the new one is created, so the
                    // two masks do not both format the field.
                    FormatWatcher previousWatcher = customerPickerActivity3.formatWatcher;
                    if (previousWatcher != null) {
                        previousWatcher.removeFromTextView();
                    }
                    // Each underscore in the pattern is a digit slot, giving 11 digits after the
                    // plus sign; a terminated mask accepts no input past its last slot.
                    MaskFormatWatcher maskWatcher = new MaskFormatWatcher(MaskImpl.createTerminated(new UnderscoreDigitSlotsParser().parseSlots("+_ (___) ___-__-__")));
                    // Stored on the activity so that the next mode change can remove this mask.
                    customerPickerActivity3.formatWatcher = maskWatcher;
                    CustomerPickerBinding customerPickerBinding15 = customerPickerActivity3.binding;
                    if (customerPickerBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The mask formats searchField, and SearchEditorActionListener strips the
                    // mask's spaces, brackets, hyphens and plus sign from that field before
                    // searching.
                    maskWatcher.installOn(customerPickerBinding15.searchField);
                    CustomerPickerBinding customerPickerBinding16 = customerPickerActivity3.binding;
                    if (customerPickerBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialButton materialButton7 = customerPickerBinding16.phone;
                    Intrinsics.checkNotNullExpressionValue(materialButton7, "binding.phone");
                    customerPickerActivity3.setButtonActive(materialButton7);
                    CustomerPickerBinding customerPickerBinding17 = customerPickerActivity3.binding;
                    if (customerPickerBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialButton materialButton8 = customerPickerBinding17.connections;
                    Intrinsics.checkNotNullExpressionValue(materialButton8, "binding.connections");
                    customerPickerActivity3.setButtonInactive(materialButton8);
                    CustomerPickerBinding customerPickerBinding18 = customerPickerActivity3.binding;
                    if (customerPickerBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialButton materialButton9 = customerPickerBinding18.clientCode;
                    Intrinsics.checkNotNullExpressionValue(materialButton9, "binding.clientCode");
                    customerPickerActivity3.setButtonInactive(materialButton9);
                    CustomerPickerBinding customerPickerBinding19 = customerPickerActivity3.binding;
                    if (customerPickerBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Context applicationContext = customerPickerActivity3.getApplicationContext();
                    Resources resources2 = applicationContext.getResources();
                    Resources.Theme theme2 = applicationContext.getTheme();
                    customerPickerActivity = customerPickerActivity3;
                    // The tint is resolved with the application context's theme, while the
                    // drawable set below uses the activity's theme.
                    customerPickerBinding19.searchFieldLayout.setEndIconTintList(resources2.getColorStateList(R.color.red, theme2));
                    customerPickerBinding3 = customerPickerActivity.binding;
                    if (customerPickerBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // -1 is TextInputLayout.END_ICON_CUSTOM, so the icon shows the drawable and
                    // click handler set next.
                    customerPickerBinding3.searchFieldLayout.setEndIconMode(-1);
                    CustomerPickerBinding customerPickerBinding20 = customerPickerActivity.binding;
                    if (customerPickerBinding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    resources = customerPickerActivity.getResources();
                    theme = customerPickerActivity.getTheme();
                    drawableRes = R.drawable.ic_contact_customer_picker;
                    customerPickerBinding20.searchFieldLayout.setEndIconDrawable(resources.getDrawable(drawableRes, theme));
                    CustomerPickerBinding customerPickerBinding21 = customerPickerActivity.binding;
                    if (customerPickerBinding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Code 2 reaches that listener's default branch: tapping the icon opens the
                    // contact picker, or requests READ_CONTACTS if the permission is not granted.
                    customerPickerBinding21.searchFieldLayout.setEndIconOnClickListener(new ConnectionsClientCodeClickListener(customerPickerActivity, 2));
                    customerPickerBinding4 = customerPickerActivity.binding;
                    if (customerPickerBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Attaches the activity's phoneNumberWatcher to binding.phone; the client-code
                    // and connections branches remove it from the same view.
                    customerPickerBinding4.phone.addTextChangedListener(phoneNumberFormattingTextWatcher);
                    return;
                }
                // Reached only in client-code and connections modes, since the phone branch and
                // the null and unhandled cases return earlier. Removing a watcher that is not
                // attached has no effect.
                customerPickerBinding.phone.removeTextChangedListener(phoneNumberFormattingTextWatcher);
                return;
        }
    }
}
