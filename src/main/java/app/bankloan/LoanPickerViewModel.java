/*
 * Holds the loan picker's LiveData: the available part groups, the chosen group, the membership
 * price item and a loading flag, and it starts the base class's app config load on creation. When
 * cleared, it empties the selection, resets the flag on every part of every group and then drops
 * the group list.
 */
package app.bankloan;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.base.BaseViewModel;
import app.model.BankLoan;
import app.model.BankLoanDetails;
import app.model.MembershipPriceItem;

public final class LoanPickerViewModel extends BaseViewModel {
    public final MutableLiveData<ArrayList<BankLoan>> partGroups = new MutableLiveData<>();
    public final MutableLiveData<BankLoan> selectedGroup = new MutableLiveData<>();
    public final MutableLiveData<MembershipPriceItem> loan = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public LoanPickerViewModel(Application application) {
        super(application);
        this.loadAppConfig();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.selectedGroup.setValue(null);
        // The groups are null if nothing was ever loaded, and in that case the flag reset is
        // skipped.
        ArrayList<BankLoan> groups = this.partGroups.getValue();
        if (groups != null) {
            for (BankLoan group : groups) {
                for (BankLoanDetails part : group.getDetails()) {
                    part.flag = Boolean.FALSE;
                }
            }
        }
        this.partGroups.setValue(null);
        Log.e("LoanPickerVM", "View model cleared");
    }
}
