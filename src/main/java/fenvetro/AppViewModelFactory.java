/*
 * Builds a view model chosen by an integer type fixed at construction, and every branch needs only
 * the Application. create checks that the class the caller asks for is assignable from the type it
 * will build, returns a new instance, and throws IllegalArgumentException otherwise. Types 0 to 28
 * each map to one class, and every other value, negative ones included, maps to
 * ActivityDetailsViewModel. The numbers are positional, so changing what a branch builds changes
 * what existing callers that pass that number receive.
 */
package fenvetro;

import app.training.TrainingViewModel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.membership2.MembershipFreezeViewModel;

import app.balance.BalanceViewModel;

import app.overview.OverviewViewModel;

import app.types.CategoryViewModel;

import app.gamedetails.viewmodel.EventEntryViewModel;

import booking2.ConfirmViewModel;

import app.certificates.CertificateViewModel;

import ui.constructor.ConstructorViewModel;

import app.course.CourseViewModel;

import app.course2.CourseContentViewModel;

import ui.debt.DebtViewModel;

import app.employee3.EmployeesListViewModel;

import app.dispatch.ScheduleViewModel;

import app.handlers.HomeViewModel;

import app.feed.FeedViewModel;

import app.customer2.CustomerSearchViewModel;

import app.valnedor.GiftOrderViewModel;

import membership.MembershipPurchaseViewModel;

import app.notifications.NotificationListViewModel;

import app.servicepack.ServicePackViewModel;

import app.password.RestorePasswordViewModel;

import booking.BookingViewModel;

import ui.personaldata.FormViewModel;

import app.polls.PollsViewModel;

import profile.ProfileViewModel;

import app.detail.ScheduleDetailsViewModel;

import signin.SignInViewModel;

import app.activitydetails.ActivityDetailsViewModel;

public final class AppViewModelFactory implements ViewModelProvider.Factory {
   /**
    * Only create reads it, passing it unchanged to whichever view model is built.
    */
   public final Application application;
   /**
    * Selects the branch in create; it is not validated, so values outside 0 to 28 reach the
    * default branch instead of failing.
    */
   public final int type;

   public AppViewModelFactory(Application application, int type) {
      this.type = type;
      this.application = application;
   }

   /**
    * Builds a new instance on every call; the factory itself keeps no cache, so repeated calls
    * with one type return distinct objects.
    */
   @Override
   public final ViewModel create(Class modelClass) {
      // Holds a copy of the application field for the branches that use it; branches 0, 1 and 28
      // read the field directly, with the same result.
      Application application;
      switch(this.type) {
         case 0:
            // Example: asking for ViewModel.class or SelectionViewModel.class passes, because both
            // are assignable from SelectionViewModel; asking for BalanceViewModel.class with type
            // 0 throws.
            if (!modelClass.isAssignableFrom(SelectionViewModel.class)) {
               // The text unknown view model is shared by types 0, 4, 5, 6, 8, 9, 10, 16, 20, 21
               // and the default branch, so this message alone does not tell those branches apart.
               throw new IllegalArgumentException("unknown view model");
            }

            return new SelectionViewModel(this.application);
         case 1:
            // Type 1 also passes the field straight to the constructor; its message, Unknown view
            // model, is shared with types 2, 3 and 23.
            if (!modelClass.isAssignableFrom(BalanceViewModel.class)) {
               throw new IllegalArgumentException("Unknown view model");
            }

            return new BalanceViewModel(this.application);
         case 2:
            // From type 2 through 27, each branch first copies the field into the local
            // application and then constructs; the copy does not change the result.
            if (!modelClass.isAssignableFrom(OverviewViewModel.class)) {
               throw new IllegalArgumentException("Unknown view model");
            }

            application = this.application;
            return new OverviewViewModel(application);
         case 3:
            if (!modelClass.isAssignableFrom(CategoryViewModel.class)) {
               throw new IllegalArgumentException("Unknown view model");
            }

            application = this.application;
            return new CategoryViewModel(application);
         case 4:
            if (!modelClass.isAssignableFrom(EventEntryViewModel.class)) {
               throw new IllegalArgumentException("unknown view model");
            }

            application = this.application;
            return new EventEntryViewModel(application);
         case 5:
            if (!modelClass.isAssignableFrom(ConfirmViewModel.class)) {
               throw new IllegalArgumentException("unknown view model");
            }

            application = this.application;
            return new ConfirmViewModel(application);
         case 6:
            if (!modelClass.isAssignableFrom(CertificateViewModel.class)) {
               throw new IllegalArgumentException("unknown view model");
            }

            application = this.application;
            return new CertificateViewModel(application);
         case 7:
            if (!modelClass.isAssignableFrom(ConstructorViewModel.class)) {
               // Type 7 shares this exact message with type 13, so the text alone cannot tell the
               // two apart; the factory's type field does.
               throw new IllegalArgumentException("unknow model class in GameDetailsViewModelFactory");
            }

            application = this.application;
            return new ConstructorViewModel(application);
         case 8:
            if (!modelClass.isAssignableFrom(CourseViewModel.class)) {
               throw new IllegalArgumentException("unknown view model");
            }

            application = this.application;
            return new CourseViewModel(application);
         case 9:
            if (!modelClass.isAssignableFrom(CourseContentViewModel.class)) {
               throw new IllegalArgumentException("unknown view model");
            }

            application = this.application;
            return new CourseContentViewModel(application);
         case 10:
            if (!modelClass.isAssignableFrom(TrainingViewModel.class)) {
               throw new IllegalArgumentException("unknown view model");
            }

            application = this.application;
            return new TrainingViewModel(application);
         case 11:
            // Types 11, 12, 22, 24, 26, 27 and 28 all throw with the message Unknown ViewModel
            // class.
            if (!modelClass.isAssignableFrom(DebtViewModel.class)) {
               throw new IllegalArgumentException("Unknown ViewModel class");
            }

            application = this.application;
            return new DebtViewModel(application);
         case 12:
            if (!modelClass.isAssignableFrom(EmployeesListViewModel.class)) {
               throw new IllegalArgumentException("Unknown ViewModel class");
            }

            application = this.application;
            return new EmployeesListViewModel(application);
         case 13:
            if (!modelClass.isAssignableFrom(ScheduleViewModel.class)) {
               // Type 13; its message is the same as type 7's.
               throw new IllegalArgumentException("unknow model class in GameDetailsViewModelFactory");
            }

            application = this.application;
            return new ScheduleViewModel(application);
         case 14:
            if (!modelClass.isAssignableFrom(HomeViewModel.class)) {
               // Type 14's message appears in no other branch; type 19's differs from it only in
               // the capital U.
               throw new IllegalArgumentException("unknown model class");
            }

            application = this.application;
            return new HomeViewModel(application);
         case 15:
            if (!modelClass.isAssignableFrom(CustomerSearchViewModel.class)) {
               // Types 15, 17, 18 and 25 also carry messages used by no other branch, so those
               // four can be told apart by their text.
               throw new IllegalArgumentException("unknown view model in CustomerPickerViewModelFactory");
            }

            application = this.application;
            return new CustomerSearchViewModel(application);
         case 16:
            if (!modelClass.isAssignableFrom(MembershipFreezeViewModel.class)) {
               // Type 16 builds the MembershipFreezeViewModel, whose holders stay empty until
               // applyMembership is called.
               throw new IllegalArgumentException("unknown view model");
            }

            application = this.application;
            return new MembershipFreezeViewModel(application);
         case 17:
            if (!modelClass.isAssignableFrom(GiftOrderViewModel.class)) {
               throw new IllegalArgumentException("Unknown view model in GiftsPickerViewModelFactory");
            }

            application = this.application;
            return new GiftOrderViewModel(application);
         case 18:
            if (!modelClass.isAssignableFrom(MembershipPurchaseViewModel.class)) {
               throw new IllegalArgumentException("unknown view model in MembershipPriceItemViewModelFactory");
            }

            application = this.application;
            return new MembershipPurchaseViewModel(application);
         case 19:
            if (!modelClass.isAssignableFrom(FeedViewModel.class)) {
               throw new IllegalArgumentException("Unknown model class");
            }

            application = this.application;
            return new FeedViewModel(application);
         case 20:
            if (!modelClass.isAssignableFrom(NotificationListViewModel.class)) {
               throw new IllegalArgumentException("unknown view model");
            }

            application = this.application;
            return new NotificationListViewModel(application);
         case 21:
            if (!modelClass.isAssignableFrom(ServicePackViewModel.class)) {
               throw new IllegalArgumentException("unknown view model");
            }

            application = this.application;
            return new ServicePackViewModel(application);
         case 22:
            if (!modelClass.isAssignableFrom(RestorePasswordViewModel.class)) {
               throw new IllegalArgumentException("Unknown ViewModel class");
            }

            application = this.application;
            return new RestorePasswordViewModel(application);
         case 23:
            if (!modelClass.isAssignableFrom(BookingViewModel.class)) {
               throw new IllegalArgumentException("Unknown view model");
            }

            application = this.application;
            return new BookingViewModel(application);
         case 24:
            if (!modelClass.isAssignableFrom(FormViewModel.class)) {
               throw new IllegalArgumentException("Unknown ViewModel class");
            }

            application = this.application;
            return new FormViewModel(application);
         case 25:
            if (!modelClass.isAssignableFrom(PollsViewModel.class)) {
               throw new IllegalArgumentException("Unknown ViewModel class in PollListViewModelFactory");
            }

            application = this.application;
            return new PollsViewModel(application);
         case 26:
            if (!modelClass.isAssignableFrom(ProfileViewModel.class)) {
               throw new IllegalArgumentException("Unknown ViewModel class");
            }

            application = this.application;
            return new ProfileViewModel(application);
         case 27:
            if (!modelClass.isAssignableFrom(ScheduleDetailsViewModel.class)) {
               throw new IllegalArgumentException("Unknown ViewModel class");
            }

            application = this.application;
            return new ScheduleDetailsViewModel(application);
         case 28:
            if (!modelClass.isAssignableFrom(SignInViewModel.class)) {
               throw new IllegalArgumentException("Unknown ViewModel class");
            }

            // Type 28 is the highest numbered branch; type 29 and above fall through to the
            // default.
            return new SignInViewModel(this.application);
         default:
            // Reached for any type not listed above, negative values included; for example, type
            // 29 or -1 returns an ActivityDetailsViewModel when the requested class allows it.
            if (!modelClass.isAssignableFrom(ActivityDetailsViewModel.class)) {
               throw new IllegalArgumentException("unknown view model");
            }

            application = this.application;
            return new ActivityDetailsViewModel(application);
      }
   }
}
