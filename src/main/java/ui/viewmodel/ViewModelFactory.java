/*
 * Carries two constructor arguments for a view model, plus the Application, and builds that view
 * model when ViewModelProvider asks for it. Each public constructor stores its pair under a kind
 * number through the private constructor. create switches on that kind, checks that the requested
 * class fits, and casts the two stored objects back to the types that constructor took. A request
 * for any other class throws IllegalArgumentException.
 */
package ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.model.Locker;
import app.model.RoomType;
import app.model.ServiceEntry;
import app.model.StorageType;
import app.model.TrainingFormat;
import app.payment.PaymentViewModel;
import app.servicedetails.TrainingDetailViewModel;
import app.taldenor.LockerRentViewModel;
import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.models.PaymentPreparationRequestObject;

/**
 * Builds the view models that take the Application plus two arguments; the constructor used
 * (by the types of the two arguments) picks which one, like the kind of the other factories.
 */
@SuppressWarnings("unchecked")
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final Object first;
    public final Object second;
    /**
     * Kind 0 is lockers, 1 is service details, 2 is payment and 3 is the gym picker. The
     * constructor that was called fixes it, so first and second always match the casts in create.
     */
    public final int kind;

    /** Lockers or storage of the given type (LockerRentFragment). */
    public ViewModelFactory(Application application, StorageType lockerType, Locker lockerInfo) {
        this(application, lockerType, lockerInfo, 0);
    }

    /** A service and its entries (ServiceDetailsFragment). */
    public ViewModelFactory(Application application, String serviceId, ArrayList<ServiceEntry> entryList) {
        this(application, serviceId, entryList, 1);
    }

    /** A payment of the prepared order (PaymentActivity). */
    public ViewModelFactory(Application application, PaymentPreparationRequestObject preparation,
                            CustomerOrderRequestObject customerOrder) {
        this(application, preparation, customerOrder, 2);
    }

    /** Gyms of a training format and room type (GymPickerActivity). */
    public ViewModelFactory(Application application, TrainingFormat gymType, RoomType roomType) {
        this(application, gymType, roomType, 3);
    }

    /**
     * Only the public constructors call this, which keeps kind and the types of first and second
     * in step.
     */
    private ViewModelFactory(Application application, Object first, Object second, int kind) {
        this.application = application;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /**
     * isAssignableFrom asks whether the built class can serve as the requested one. A request for
     * a supertype, such as ViewModel itself, also gets the kind's view model.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        switch (kind) {
            case 0:
                if (modelClass.isAssignableFrom(LockerRentViewModel.class))
                    return (T) new LockerRentViewModel(application, (StorageType) first, (Locker) second);
                throw new IllegalArgumentException("unknown view model");
            case 1:
                if (modelClass.isAssignableFrom(TrainingDetailViewModel.class))
                    return (T) new TrainingDetailViewModel(application, (String) first, (ArrayList<ServiceEntry>) second);
                throw new IllegalArgumentException("unknown view model");
            case 2:
                if (modelClass.isAssignableFrom(PaymentViewModel.class))
                    return (T) new PaymentViewModel(application, (PaymentPreparationRequestObject) first,
                            (CustomerOrderRequestObject) second);
                throw new IllegalArgumentException("unknown view model");
            // Only kind 3, set by the TrainingFormat and RoomType constructor, reaches here.
            // Either argument may be null, since a Java cast lets null through.
            default:
                if (modelClass.isAssignableFrom(typetokens.LockerViewModel.class))
                    return (T) new typetokens.LockerViewModel(application, (TrainingFormat) first, (RoomType) second);
                throw new IllegalArgumentException("unknown view model");
        }
    }
}
