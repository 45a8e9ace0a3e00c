/*
 * Three registration failure kinds, each bound at declaration to an int that getDescriptionRes
 * returns unchanged.
 */
package app.model;

import com.nfg.wpushkinsky.R;

public enum RegistrationError {
    IncorrectParameter(R.string.error_something_wrong),
    CustomerAlreadyExistName(R.string.customer_registration_exists_name_dialog_message),
    CustomerAlreadyExistPhone(R.string.customer_registration_exists_dialog_message);
    
    private final int descriptionRes;

    private RegistrationError(int i) {
        this.descriptionRes = i;
    }

    public final int getDescriptionRes() {
        return this.descriptionRes;
    }
}
