/*
 * Text watcher that turns every edit of the promo-code field into a promo-code search request.
 * afterTextChanged stores the field text in the view model's sessionKey and queues one request per
 * edit. It hands over ResultCallback kind 0, which stores a found code as the order summary, and
 * ConstructorCallback kind 1, whose onError clears it; both then reload the membership price.
 */
package ui.constructor;

import android.app.Application;
import android.text.Editable;
import android.text.TextWatcher;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import app.binding.FragmentConstructorBinding;

import kotlin.jvm.internal.Intrinsics;

import app.model.PromoCode;
import app.model.PromoCodeSearch;

public final class PromoCodeTextWatcher implements TextWatcher {
    public final ConstructorFragment fragment;

    public PromoCodeTextWatcher(ConstructorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ConstructorFragment constructorFragment = this.fragment;
        ConstructorViewModel viewModel = constructorFragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        FragmentConstructorBinding binding = constructorFragment.binding;
        // The binding must still be attached; checkNotNull throws NullPointerException once it is
        // null.
        Intrinsics.checkNotNull(binding);
        String promoCode = String.valueOf(binding.promoCodeInput.getText());
        viewModel.sessionKey.setValue(promoCode);
        Application application = viewModel.application;
        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
        App.AppStore.getRequestQueue().add(new ApiRequest(application, RequestType.PromoCodeSearch, PromoCode.class, new PromoCodeSearch(promoCode), new ResultCallback(viewModel, 0), new ConstructorCallback(viewModel, 1)));
    }

    /**
     * The other two callbacks are left empty; only the finished text matters.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
