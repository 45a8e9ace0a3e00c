package app.installment;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.model.MembershipPriceInstallment;

import java.util.ArrayList;

/**
 * Order state for InstallmentFragment. OrderObserver watches order and orderPlaced and treats a
 * null orderPlaced as no event.
 */
public final class MembershipViewModel extends BaseViewModel {
    public final MutableLiveData<MembershipPriceInstallment> order = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<MembershipPriceInstallment>> orderList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> orderPlaced = new MutableLiveData<>();

    public MembershipViewModel(Application application) {
        super(application);
    }
}
