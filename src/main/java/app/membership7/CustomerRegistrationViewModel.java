/*
 * State holder for the customer registration screen: the profile being filled in, the list of
 * fields found invalid, the server's reply to a registration, and a membership status, each
 * exposed as LiveData for the screen to observe.
 */
package app.membership7;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import app.base.BaseViewModel;

import app.model.MembershipStatus;
import app.model.NewCustomerResponse;
import app.model.UserProfile;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerRegistrationViewModel extends BaseViewModel {
   public final MutableLiveData<UserProfile> customer;
   public final MutableLiveData<ArrayList<RegistrationField>> invalidFields;
   public final MutableLiveData<NewCustomerResponse> response;
   public final MutableLiveData<MembershipStatus> membershipStatus;

   public CustomerRegistrationViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      this.customer = new MutableLiveData<>();
      this.invalidFields = new MutableLiveData<>();
      this.response = new MutableLiveData<>();
      this.membershipStatus = new MutableLiveData<>();
      // Starts with an empty, unauthorized profile, so customer already holds an object to edit,
      // such as through setBirthday, before the user enters anything.
      this.customer.setValue(new UserProfile(null, null, null, Boolean.FALSE, null, null, null, null, null, null, null,
              UserProfile.AuthStatus.unauthorized, null, null, null, Boolean.FALSE, Boolean.FALSE, null));
      // An empty list means that no field is marked invalid yet.
      this.invalidFields.setValue(new ArrayList<>());
   }

   /**
    * The form fields that can be reported through invalidFields.
    */
   public enum RegistrationField {
      LastName,
      FirstName,
      Birthday,
      Gender,
      Phone
   }
}
