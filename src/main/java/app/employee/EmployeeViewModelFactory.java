/*
 * Builds one of four view models, chosen by the kind given at construction, each from the
 * application plus one string argument. The constructor null-checks that argument under a name
 * matching the kind, and create returns a fresh instance when the requested class is assignable
 * from the chosen type, throwing IllegalArgumentException otherwise.
 */
package app.employee;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import gym.GymViewModel;

import payment.OrderViewModel;

import details.DetailsViewModel;

public final class EmployeeViewModelFactory implements ViewModelProvider.Factory {
   public final int kind;
   public final Application application;
   public final String argument;

   public EmployeeViewModelFactory(Application application, String argument, int kind) {
      this.kind = kind;
      // Kind 3 skips the check, so a null argument can reach DetailsViewModel; kind 0 and every
      // value outside 1 to 3 fall into the employeeId check.
      switch (kind) {
         case 1:
            Intrinsics.checkNotNullParameter(argument, "gymId");
            break;
         case 2:
            Intrinsics.checkNotNullParameter(argument, "uid");
            break;
         case 3:
            break;
         default:
            Intrinsics.checkNotNullParameter(argument, "employeeId");
      }
      this.application = application;
      this.argument = argument;
   }

   @Override
   public final ViewModel create(Class modelClass) {
      int kind = this.kind;
      String argument = this.argument;
      Application application = this.application;
      // Any kind other than 0, 1 or 2, such as 3 or 7, yields DetailsViewModel. Example: asking
      // for ViewModel.class with kind 1 passes, while asking for EmployeeViewModel.class with kind
      // 1 throws.
      switch(kind) {
         case 0:
            if (!modelClass.isAssignableFrom(EmployeeViewModel.class)) {
               throw new IllegalArgumentException("unknown view model");
            }

            return new EmployeeViewModel(application, argument);
         case 1:
            if (!modelClass.isAssignableFrom(GymViewModel.class)) {
               throw new IllegalArgumentException("Unknown ViewModel class");
            }

            return new GymViewModel(application, argument);
         case 2:
            if (!modelClass.isAssignableFrom(OrderViewModel.class)) {
               throw new IllegalArgumentException("unknown view model");
            }

            return new OrderViewModel(application, argument);
         default:
            if (!modelClass.isAssignableFrom(DetailsViewModel.class)) {
               throw new IllegalArgumentException("Unknown ViewModel class");
            }

            return new DetailsViewModel(application, argument);
      }
   }

}
