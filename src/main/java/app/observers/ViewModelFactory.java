/*
 * Builds view models for a ViewModelProvider, choosing the class to instantiate from the integer
 * kind fixed when the factory is constructed. The provider calls create with the class it wants.
 * The switch on kind picks one concrete view model and checks that the requested class can hold
 * it. It then returns a new instance built with the stored Application, or throws
 * IllegalArgumentException. One factory instance therefore only ever yields one view model type,
 * so a caller needing another type constructs another factory with a different kind.
 */
package app.observers;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.balance2.BalanceHistoryViewModel;
import app.balance.BalanceViewModel;
import app.membership6.CartViewModel;
import ui.certificate.ActivateCertificateViewModel;
import app.chains.ChainViewModel;
import app.common.CustomerViewModel;
import app.zalvetix.CardsViewModel;
import app.feedback2.FeedbackViewModel;
import app.games.GameListViewModel;
import listing.ListViewModel;
import app.locker.LockerViewModel;
import app.loyalty.LoyaltyViewModel;
import app.membership.MembershipViewModel;
import app.offer.OfferDataViewModel;
import app.membership4.OrderViewModel;
import pollquest.PollQuestViewModel;
import app.membership7.CustomerRegistrationViewModel;
import rewards.LoyaltyRewardsViewModel;
import search.SearchViewModel;
import app.servicepack.ServicePackViewModel;
import app.signup.SignUpViewModel;
import app.membership.types.StartupViewModel;
import support.SupportViewModel;
import app.training.TrainingViewModel;
import app.viewmodels.TrainingInfoViewModel;

/**
 * Creates the view model selected by the kind given at construction.
 */
@SuppressWarnings("unchecked")
public final class ViewModelFactory implements ViewModelProvider.Factory {
  /**
   * Passed unchanged to every view model constructor, so each created model gets the same
   * Application.
   */
  public final Application application;
  /**
   * Selects the case in create. Values 0 to 24, 26 and 27 have their own case, and every other
   * value, including 25 and negatives, reaches the default.
   */
  public final int kind;

  /**
   * No check is made on kind here; a value without its own case only shows its effect in create,
   * where it yields a SupportViewModel.
   */
  public ViewModelFactory(Application application, int kind) {
    this.application = application;
    this.kind = kind;
  }
  /**
   * Each case either returns or throws, so no case falls through into the next. The check
   * modelClass.isAssignableFrom(X.class) passes when the requested class is X itself or one of its
   * supertypes. With kind 4, asking for ChainViewModel.class returns a new ChainViewModel, while
   * asking for any class that ChainViewModel does not extend or implement throws. Because the
   * check confirms X is a subtype of the requested class, the cast to T matches what the caller
   * asked for.
   */
  @SuppressWarnings("all")
  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // A new instance is built on every call and create keeps no reference to it. The exception
    // message text differs from case to case, so callers should tell failures apart by the
    // exception type, not by the text.
    switch(kind) {
      case 0:
        if(modelClass.isAssignableFrom(DataViewModel.class))
          return (T)new DataViewModel(application);
        else throw new IllegalArgumentException("unknown view model");
      case 1:
        if(modelClass.isAssignableFrom(BalanceHistoryViewModel.class))
          return (T)new BalanceHistoryViewModel(application);
        else throw new IllegalArgumentException("Unknown model class");
      case 2:
        if(modelClass.isAssignableFrom(ActivateCertificateViewModel.class))
          return (T)new ActivateCertificateViewModel(application);
        else throw new IllegalArgumentException("unknown model class");
      case 3:
        if(modelClass.isAssignableFrom(CartViewModel.class))
          return (T)new CartViewModel(application);
        else throw new IllegalArgumentException("unknown model class");
      case 4:
        if(modelClass.isAssignableFrom(ChainViewModel.class))
          return (T)new ChainViewModel(application);
        else throw new IllegalArgumentException("unknown view model");
      case 5:
        if(modelClass.isAssignableFrom(CardsViewModel.class))
          return (T)new CardsViewModel(application);
        else throw new IllegalArgumentException("MembershipHistoryViewModelFactory");
      case 6:
        if(modelClass.isAssignableFrom(TrainingInfoViewModel.class))
          return (T)new TrainingInfoViewModel(application);
        else throw new IllegalArgumentException("Unknown view model");
      case 7:
        if(modelClass.isAssignableFrom(CustomerViewModel.class))
          return (T)new CustomerViewModel(application);
        else throw new IllegalArgumentException("unknown view model");
      case 8:
        if(modelClass.isAssignableFrom(FeedbackViewModel.class))
          return (T)new FeedbackViewModel(application);
        else throw new IllegalArgumentException("unknown view model");
      case 9:
        if(modelClass.isAssignableFrom(BalanceViewModel.class))
          return (T)new BalanceViewModel(application);
        else throw new IllegalArgumentException("unknown view model");
      case 10:
        if(modelClass.isAssignableFrom(GameListViewModel.class))
          return (T)new GameListViewModel(application);
        else throw new IllegalArgumentException("unknown view model in GameListViewModelFactory");
      case 11:
        if(modelClass.isAssignableFrom(LockerViewModel.class))
          return (T)new LockerViewModel(application);
        else throw new IllegalArgumentException("unknown view model");
      case 12:
        if(modelClass.isAssignableFrom(LoyaltyViewModel.class))
          return (T)new LoyaltyViewModel(application);
        else throw new IllegalArgumentException("Wrong view model in LoyaltyViewModelFactory");
      case 13:
        if(modelClass.isAssignableFrom(LoyaltyRewardsViewModel.class))
          return (T)new LoyaltyRewardsViewModel(application);
        else throw new IllegalArgumentException("Wrong view model in LoyaltyViewModelFactory");
      case 14:
        if(modelClass.isAssignableFrom(CustomerRegistrationViewModel.class))
          return (T)new CustomerRegistrationViewModel(application);
      else throw new IllegalArgumentException("unknown view model in CustomerRegistrationViewModelFactory");
      case 15:
        if(modelClass.isAssignableFrom(MembershipViewModel.class))
          return (T)new MembershipViewModel(application);
        else throw new IllegalArgumentException("unknown view model");
      case 16:
        if(modelClass.isAssignableFrom(ListViewModel.class))
          return (T)new ListViewModel(application);
        else throw new IllegalArgumentException("MembershipHistoryViewModelFactory");
      case 17:
        if(modelClass.isAssignableFrom(OfferDataViewModel.class))
          return (T)new OfferDataViewModel(application);
        else throw new IllegalArgumentException("unknown view model in OfferDataViewModelFactory");
      case 18:
        if(modelClass.isAssignableFrom(OrderViewModel.class))
          return (T)new OrderViewModel(application);
        else throw new IllegalArgumentException("unknown view model in MembershipOrderViewModelFactory");
      case 19:
        if(modelClass.isAssignableFrom(ServicePackViewModel.class))
          return (T)new ServicePackViewModel(application);
        else throw new IllegalArgumentException("unknown view model");
      case 20:
        if(modelClass.isAssignableFrom(PollQuestViewModel.class))
          return (T)new PollQuestViewModel(application);
        else throw new IllegalArgumentException("Unknown ViewModel class in PollQuestViewModelFactory");
      case 21:
        if(modelClass.isAssignableFrom(SearchViewModel.class))
          return (T)new SearchViewModel(application);
        else throw new IllegalArgumentException("unknown view model");
      case 22:
        if(modelClass.isAssignableFrom(TrainingViewModel.class))
          return (T)new TrainingViewModel(application);
        else throw new IllegalArgumentException("unknown view model");
      case 23:
        if(modelClass.isAssignableFrom(SignUpViewModel.class))
          return (T)new SignUpViewModel(application);
        else throw new IllegalArgumentException("Unknown ViewModel class");
      case 24:
        if(modelClass.isAssignableFrom(StartupViewModel.class))
          return (T)new StartupViewModel(application);
        else throw new IllegalArgumentException("Unknown view model");
      // Cases 27 and 26 appear out of numeric order, which does not change matching, since a
      // switch jumps straight to the equal label. The fully qualified name is needed because the
      // simple name CustomerViewModel is already imported from app.common for case 7.
      case 27:
        if(modelClass.isAssignableFrom(app.feedback.CustomerViewModel.class))
          return (T)new app.feedback.CustomerViewModel(application);
        else throw new IllegalArgumentException("unknown view model");
      // Written with a fully qualified name because ScheduleViewModel has no import in this file.
      case 26:
        if(modelClass.isAssignableFrom(app.dispatch.ScheduleViewModel.class))
          return (T)new app.dispatch.ScheduleViewModel(application);
        else throw new IllegalArgumentException("unknown view model");
      // Reached by kind 25, by any value above 27 and by negative values; each of them gets a
      // SupportViewModel when the requested class allows it.
      default:
        if(modelClass.isAssignableFrom(SupportViewModel.class))
          return (T)new SupportViewModel(application);
        else throw new IllegalArgumentException("unknown view model");
    }
  }
}
