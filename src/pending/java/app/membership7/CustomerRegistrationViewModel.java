package app.membership7;

import android.app.Application;

import androidx.lifecycle.b0_2;

import app.base.BaseViewModel;

import app.model.MembershipStatus;
import app.model.NewCustomerResponse;
import app.model.UserProfile;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the state of the registration form.
 */
public final class CustomerRegistrationViewModel extends BaseViewModel {
   public final b0_2<UserProfile> customer;
   public final b0_2<ArrayList<RegistrationField>> invalidFields;
   public final b0_2<NewCustomerResponse> response;
   public final b0_2<MembershipStatus> membershipStatus;

   public CustomerRegistrationViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      this.customer = new b0_2<>();
      this.invalidFields = new b0_2<>();
      this.response = new b0_2<>();
      this.membershipStatus = new b0_2<>();
      // The form starts from a blank unauthorized profile with its three Boolean flags false, so
      // callers can change fields without a null check.
      this.customer.j(new UserProfile(null, null, null, Boolean.FALSE, null, null, null, null, null, null, null,
              UserProfile.AuthStatus.unauthorized, null, null, null, Boolean.FALSE, Boolean.FALSE, null));
      // Starts with no invalid fields; response and membershipStatus stay unset until assigned.
      this.invalidFields.j(new ArrayList<>());
   }

   public enum RegistrationField {
      LastName,
      FirstName,
      Birthday,
      Gender,
      Phone
   }
}
