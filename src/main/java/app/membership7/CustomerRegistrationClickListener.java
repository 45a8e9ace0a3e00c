/*
 * One listener class serves two buttons of the customer registration screen, chosen by index: 0
 * runs the screen's back handling, and any other index starts registration.
 */
package app.membership7;

import android.view.View;

import hammer.system.onsport.screens.membership.customerPicker.customerRegistration.CustomerRegistrationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerRegistrationClickListener implements View.OnClickListener {
   public final int index;
   public final CustomerRegistrationActivity activity;

   public CustomerRegistrationClickListener(CustomerRegistrationActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      switch(this.index) {
      case 0: {
         int requestCode = CustomerRegistrationActivity.REQUEST_CODE;
         Intrinsics.checkNotNullParameter(this.activity, "this$0");
         this.activity.onBackPressed();
         return;
      }
      // Every index other than 0 lands here, so a new button needs its own case placed before this
      // default.
      default: {
         int requestCode = CustomerRegistrationActivity.REQUEST_CODE;
         Intrinsics.checkNotNullParameter(this.activity, "this$0");
         this.activity.register();
         return;
      }
      }
   }
}
