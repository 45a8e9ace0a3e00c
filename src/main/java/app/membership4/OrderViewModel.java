/*
 * Holds the state a membership order screen shares with its observers: the order request, the
 * customer order, the order data and two payment events that observers reset to null once handled.
 */
package app.membership4;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.model.CustomerOrder;

import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.models.PaymentPreparationRequestObject;

public final class OrderViewModel extends BaseViewModel {
    public CustomerOrderRequestObject orderRequest;
    public final MutableLiveData<CustomerOrder> customerOrder = new MutableLiveData<>();
    /** The same LiveData as customerOrder, under the name the order answer handler (MultiCallback 16) sets. */
    public final MutableLiveData<CustomerOrder> customerInfo = customerOrder;
    public final MutableLiveData<PaymentPreparationRequestObject> paymentPreparation = new MutableLiveData<>();
    public final MutableLiveData<MembershipOrderData> orderData = new MutableLiveData<>();
    /**
     * Only a non-null value counts as a completed payment; handlers clear it together with
     * paymentPreparation.
     */
    public final MutableLiveData<Boolean> paymentCompleted = new MutableLiveData<>();

    public OrderViewModel(Application application) {
        super(application);
    }
}
