/*
 * Implements three callback interfaces for different screens, casting owner to whatever type each
 * method expects. onError treats owner as a SignUpViewModel and shows the error message through
 * its successState. onRefresh treats it as a TrainingFragment and reloads the list that fits the
 * current sport type and list mode. onSuccess uses kind to choose between a sign-in reply for a
 * SignInViewModel and a list of user activities for a SupportViewModel. An owner of any other type
 * makes the cast throw ClassCastException when the callback fires, so each instance must be built
 * with the owner that its use needs.
 */
package app.training2;

import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hammer.system.onsport.navigation.FragmentType;

import app.binding.TrainingBinding;
import app.gallery.Week;
import app.model.Auth;
import app.model.CalendarDate;
import app.model.GymCategory;
import app.model.UserActivity;
import app.model.UserActivityService;
import app.signin.ResendTimer;
import signin.SignInViewModel;
import app.signup.SignUpViewModel;
import app.support.SupportComparator;
import support.SupportViewModel;

import app.network.RequestError;
import app.network.ResultCallbacks;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ServicesCallbacks implements SwipeRefreshLayout.OnRefreshListener, ResultCallbacks.SuccessCallback, ResultCallbacks.ErrorCallback {

    /**
     * Read only in onSuccess: 1 selects the sign-in reply, and any other value selects the support
     * activity list.
     */
    public final int kind;
    public final Object owner;

    public ServicesCallbacks(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onError(RequestError result) {
        SignUpViewModel this$0 = (SignUpViewModel) owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getLoading().set(false);
        // result's message is read without a null check, and it is shown through successState
        // rather than a separate error field.
        this$0.getSuccessState().setValue(result.getMessage());
    }

    @Override
    public void onRefresh() {
        TrainingFragment this$0 = (TrainingFragment) owner;
        int i = TrainingFragment.requestCode;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TrainingBinding trainingBinding = this$0.binding;
        if (trainingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Stops the swipe spinner at once, before any reload is started.
        trainingBinding.swipeRefresh.setRefreshing(false);
        TrainingViewModel trainingViewModel2 = this$0.viewModel;
        if (trainingViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Chooses the reload: course with list mode my calls loadMyCourses, course with any other
        // mode calls loadCourses, and any other sport type calls loadTrainingList. Example:
        // sportType course with a null listMode leads to loadCourses.
        if (trainingViewModel2.sportType.getValue() == GymCategory.course) {
            TrainingViewModel trainingViewModel3 = this$0.viewModel;
            if (trainingViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            if (trainingViewModel3.listMode.getValue() == TrainingViewModel.ListMode.my) {
                TrainingViewModel trainingViewModel4 = this$0.viewModel;
                if (trainingViewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                trainingViewModel4.loadMyCourses();
                return;
            }
        }
        TrainingViewModel trainingViewModel5 = this$0.viewModel;
        if (trainingViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        if (trainingViewModel5.sportType.getValue() == GymCategory.course) {
            TrainingViewModel trainingViewModel6 = this$0.viewModel;
            if (trainingViewModel6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            if (trainingViewModel6.listMode.getValue() != TrainingViewModel.ListMode.my) {
                TrainingViewModel trainingViewModel7 = this$0.viewModel;
                if (trainingViewModel7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                trainingViewModel7.loadCourses();
                return;
            }
        }
        TrainingViewModel trainingViewModel8 = this$0.viewModel;
        if (trainingViewModel8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        trainingViewModel8.loadTrainingList();
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 1:
                SignInViewModel signInViewModel = (SignInViewModel) owner;
                Auth auth = (Auth) result;
                Intrinsics.checkNotNullParameter(signInViewModel, "this$0");
                signInViewModel.loading.set(false);
                signInViewModel.resetState();
                // The check ignores case, so "OK" or "ok" moves the screen to phone confirmation.
                // A null result, or any other text, does not.
                String lowerCase = null;
                String result2 = auth.getResult();
                if (result2 != null) {
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    lowerCase = result2.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                }
                if (Intrinsics.areEqual(lowerCase, "ok")) {
                    signInViewModel.getPhoneConfirmation().setValue(FragmentType.PhoneConfirmation);
                }
                Number retryTime = auth.getRetryTime();
                // This step is separate from the "ok" check. A retry time turns resend on and is
                // multiplied by 1000 for ResendTimer, which also gets an mm:ss formatter. Example:
                // 60 becomes 60000, and 1.5 is truncated by intValue to 1 and becomes 1000. A null
                // retry time starts no timer.
                if (retryTime != null) {
                    int intValue = retryTime.intValue();
                    signInViewModel.getResendEnabled().set(true);
                    signInViewModel.resetState();
                    new ResendTimer(signInViewModel, new SimpleDateFormat("mm:ss", Locale.getDefault()), intValue * 1000).start();
                    return;
                }
                return;
            default:
                SupportViewModel this$0 = (SupportViewModel) owner;
                ArrayList list = (ArrayList) result;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.loading.set(false);
                Intrinsics.checkNotNullExpressionValue(list, "userActivity");
                // SupportComparator sorts the list in place; a list of one item or fewer is left
                // as it is. The sorted list is the one published below.
                if (list.size() > 1) {
                    kotlin.collections.CollectionsKt.sortWith(list, new SupportComparator<>());
                }
                // refreshing follows whether the list is empty: true for no activities, false
                // otherwise.
                boolean empty = list.isEmpty();
                this$0.refreshing.set(empty);
                this$0.activities.setValue(list);
                Iterable activities = list;
                MutableLiveData groups = this$0.weekState;
                // With no week state, no day is marked, but the week state is still set again
                // below.
                Iterable weeks = groups.getValue() != null ? ((SupportViewModel.WeekState) groups.getValue()).days : null;
                // Mark the calendar days on which the user has activities
                if (weeks != null) {
                    // For each activity and each week, the first day of that week on the same
                    // calendar day as the activity's start date is looked up. On a match, that
                    // day's enabled flag becomes true only if the activity has a non-empty service
                    // list. Example: one activity with two services enables its day, and a later
                    // activity on the same day with no services sets it back to false, because the
                    // last match wins.
                    for (UserActivity userActivity : (Iterable<UserActivity>) activities) {
                        for (Week week : (Iterable<Week>) weeks) {
                            Iterator<CalendarDate> dayIterator = week.days.iterator();
                            Object found;
                            CalendarDate day;
                            do {
                                if (!dayIterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = dayIterator.next();
                                day = (CalendarDate) found;
                            } while (!userActivity.getStartDate().isSameDay(day));
                            CalendarDate matchedDay = (CalendarDate) found;
                            if (matchedDay != null) {
                                Collection serviceList = userActivity.getServiceList();
                                if (serviceList != null) {
                                    serviceList.isEmpty();
                                }
                                Iterable serviceList2 = userActivity.getServiceList();
                                if (serviceList2 != null) {
                                    Iterator serviceIterator = serviceList2.iterator();
                                    while (true) {
                                        Object service;
                                        if (serviceIterator.hasNext()) {
                                            service = serviceIterator.next();
                                            if (!Intrinsics.areEqual(((UserActivityService) service).getDebt(), Boolean.TRUE)) {
                                                continue;
                                            }
                                        } else {
                                            service = null;
                                        }
                                        UserActivityService debtService = (UserActivityService) service;
                                        break;
                                    }
                                }
                                Collection serviceList3 = userActivity.getServiceList();
                                matchedDay.enabled = serviceList3 != null && !serviceList3.isEmpty();
                            }
                        }
                    }
                }
                // The days were changed in place, so setting the same object again is what
                // notifies observers; setValue dispatches even when the value is unchanged.
                groups.setValue(groups.getValue());
                return;
        }
    }
}
