/*
 * The constructor used decides the kind: a SimpleData argument means kind 0 and builds a
 * MembershipPriceListViewModel, and a String argument means kind 1 and builds a
 * PhoneConfirmationViewModel. create checks the requested class against that one model and throws
 * IllegalArgumentException for anything else.
 */
package app.membership5;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.phoneconfirmation.PhoneConfirmationViewModel;
import app.model.SimpleData;

/** Factory for two view models; {@code kind} tells which one the stored argument belongs to. */
public final class ViewModelFactory implements ViewModelProvider.Factory {

    public final int kind;
    public final Application application;
    public final Object arg;

    public ViewModelFactory(Application application, SimpleData arg) {
        this.kind = 0;
        this.application = application;
        this.arg = arg;
    }

    public ViewModelFactory(Application application, String arg) {
        this.kind = 1;
        this.application = application;
        this.arg = arg;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        int kind = this.kind;
        Application application = this.application;
        Object arg = this.arg;
        switch (kind) {
            case 0: {
                // isAssignableFrom also accepts supertypes, so create(ViewModel.class) on a kind 0
                // factory still returns a MembershipPriceListViewModel.
                if (modelClass.isAssignableFrom(MembershipPriceListViewModel.class)) {
                    return new MembershipPriceListViewModel(application, (SimpleData) arg);
                }
                throw new IllegalArgumentException("unknown view model");
            }
            // Covers kind 1, the only other value the constructors set.
            default: {
                if (modelClass.isAssignableFrom(PhoneConfirmationViewModel.class)) {
                    return new PhoneConfirmationViewModel(application, (String) arg);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            }
        }
    }
}
