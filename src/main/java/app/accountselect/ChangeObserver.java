/*
 * Relays LiveData values to an AccountSelectFragment, with the int given at construction picking
 * one of two handlers. Type 0 treats the value as an ItemAdapter and puts it on the fragment's
 * account list. Any other type treats the value as a Boolean; on true it closes the host activity
 * with an OK result and resets the view model's selectedLiveData.
 */
package app.accountselect;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.models.time.ItemAdapter;

import kotlin.jvm.internal.Intrinsics;
import app.binding.AccountSelectBinding;

public final class ChangeObserver implements Observer {
    public final int type;
    public final AccountSelectFragment owner;

    public ChangeObserver(AccountSelectFragment accountSelectFragment, int i10) {
        this.type = i10;
        this.owner = accountSelectFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Any type other than 0 falls to the Boolean branch, so 1, 2 or -5 all behave alike.
        switch (this.type) {
            case 0:
                ItemAdapter adapter = (ItemAdapter) obj;
                int i10 = AccountSelectFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                AccountSelectBinding accountSelectBinding = this.owner.binding;
                // A null binding means the fragment's view is not set up yet; the call throws
                // rather than silently dropping the adapter.
                if (accountSelectBinding != null) {
                    accountSelectBinding.rvAccounts.setAdapter(adapter);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Boolean bool = (Boolean) obj;
                int i11 = AccountSelectFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // Null and false do nothing; only true closes the screen.
                if (bool != null && Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    Activity activity = this.owner.getActivity();
                    if (activity != null) {
                        // -1 is Activity.RESULT_OK. It is set before finish so the launching
                        // screen receives it.
                        activity.setResult(-1);
                    }
                    Activity activity2 = this.owner.getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                    }
                    UserPickerViewModel userPickerViewModel = this.owner.accountSelectViewModel;
                    if (userPickerViewModel != null) {
                        // The reset runs after finish has been requested; a missing view model
                        // throws instead of skipping it.
                        userPickerViewModel.selectedLiveData.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
        }
    }
}
