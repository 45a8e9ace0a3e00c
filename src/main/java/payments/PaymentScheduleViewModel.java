/*
 * Holds LiveData state for a payment schedule screen: the membership payment schedules given at
 * construction, the selected entry, a loading flag and a flag for a finished choice.
 */
package payments;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import java.util.ArrayList;

import app.model.MembershipPaymentSchedule;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentScheduleViewModel extends BaseViewModel {
    public final MutableLiveData<ArrayList<MembershipPaymentSchedule>> schedules = new MutableLiveData<>();
    public final MutableLiveData<MembershipPaymentSchedule> selectedSchedule = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /** Set to true once the user has picked a schedule entry; the screen then closes. */
    public final MutableLiveData<Boolean> scheduleChosen = new MutableLiveData<>();

    public PaymentScheduleViewModel(Application application, ArrayList<MembershipPaymentSchedule> paymentSchedule) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(paymentSchedule, "paymentSchedule");
        // Both arguments are checked first, so a null list throws before any LiveData is touched.
        // The list is stored as given, and LiveData.setValue must run on the main thread.
        schedules.setValue(paymentSchedule);
    }
}
