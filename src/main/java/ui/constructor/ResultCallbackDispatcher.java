/*
 * Serves many screens from one callback object. The kind number fixed at construction picks the
 * screen or view model that the stored target is cast to, and each interface method switches on
 * it. Volley success replies go to onResponse, which usually clears the target's loading flag,
 * reshapes the reply by sorting, filtering, de-duplicating or picking first items, and publishes
 * it to LiveData. Volley failures go to onErrorResponse, and swipe-to-refresh gestures go to
 * onRefresh. An activity result carries a picked gym back to the constructor fragment. A kind
 * paired with the wrong target type fails with ClassCastException at the cast.
 */
package ui.constructor;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bankloan.LoanPickerViewModel;
import app.bankloan.PartAmountComparator;
import app.binding.FragmentDebtBinding;
import app.binding.GameListBinding;
import app.binding.RefreshListBinding;
import app.binding.ServiceFragmentBinding;
import app.binding.TabListBinding;
import com.nfg.wpushkinsky.R;
import app.course.CourseViewModel;
import app.course2.ContentIdSelector;
import app.course2.CourseContentViewModel;
import app.course2.TitleSelector;
import app.customer2.CustomerSearchViewModel;
import ui.debt.DebtViewModel;
import ui.debt.DebtsFragment;
import app.employee3.EmployeesListViewModel;
import app.feedback2.FeedbackViewModel;
import app.games.GameListFragment;
import app.games.GameListViewModel;
import app.dispatch.ScheduleViewModel;
import gym.GymViewModel;
import app.more.HomeViewModel;
import com.android.volley.VolleyError;
import kotlin.jvm.internal.Intrinsics;
import locker.GymCitySelector;
import locker.GymIdSelector;
import locker.GymNameSelector;
import locker.GymOrderComparator;
import typetokens.LockerViewModel;
import app.taldenor.LockerRentViewModel;
import app.membership8.MembershipViewModel;
import app.model.ApiCommonResponse;
import app.model.BankLoan;
import app.model.BankLoanDetails;
import app.model.CourseFileInfo;
import app.model.Debt;
import app.model.Employee;
import app.model.EmployeeCategory;
import app.model.Feedback;
import app.model.GeneralCache;
import app.model.Gym;
import app.model.GymLoad;
import app.model.LockerRental;
import app.model.MembershipActivation;
import app.model.MembershipPriceItem;
import app.model.MembershipPriceItemInfo;
import app.model.OfferData;
import app.model.PaymentPlan;
import app.model.Service;
import app.model.SimpleData;
import app.model.Tag;
import app.model.UserProfile;
import app.offer.OfferDataViewModel;
import app.password.RestorePasswordViewModel;
import app.membership5.ChainedTagComparator;
import app.membership5.MembershipPriceListViewModel;
import app.membership5.TagNameComparator;
import app.membership3.ProfileViewModel;
import membership.MembershipPurchaseViewModel;
import refreshlist.RefreshListFragment;
import refreshlist.RefreshListViewModel;
import app.search.GymsViewModel;
import app.search.ValueComparator;
import app.servicepack.ServicePackDetailsFragment;
import app.servicepack.ServicePackViewModel;
import app.lanroria.ServicePackListViewModel;
import app.training.CoursesFragment;
import app.training.TrainingViewModel;
import app.viewmodels.TrainingInfoViewModel;
import app.models.time.CacheFileName;
import app.models.time.IntentExtras;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Implements four callback interfaces so one small object can be handed to Volley, a swipe layout
 * or an activity result launcher. In each method the default branch absorbs every kind it does not
 * list, so an unlisted kind is cast to that branch's type.
 */
public final class ResultCallbackDispatcher implements androidx.activity.result.ActivityResultCallback, com.android.volley.Response.Listener, SwipeRefreshLayout.OnRefreshListener, com.android.volley.Response.ErrorListener {
    public final /* synthetic */ int kind;
    /**
     * The target's real type depends on kind. It is cast without checking in every branch.
     */
    public final /* synthetic */ Object target;

    public /* synthetic */ ResultCallbackDispatcher(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // This method ignores kind and always casts the target to ConstructorFragment, so it works
        // only on a dispatcher built with such a fragment.
        ConstructorFragment constructorFragment = (ConstructorFragment) this.target;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        int defaultIndex = ConstructorFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(constructorFragment, "this$0");
        // -1 is Activity.RESULT_OK. A cancelled pick or any other code leaves the selection
        // unchanged.
        if (result.getResultCode() == -1) {
            ArrayList<Gym> gyms = IntentExtras.getGyms(result.getData());
            if (gyms != null) {
                // Only the first gym of the returned list is used. An empty or missing list
                // changes nothing.
                Gym gym = kotlin.collections.CollectionsKt.firstOrNull(gyms);
                if (gym != null) {
                    ConstructorViewModel constructorViewModel = constructorFragment.viewModel;
                    if (constructorViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    SimpleData simpleData = gym.toSummary();
                    constructorViewModel.selectedSite.setValue(simpleData);
                    // The selection and the price constructor reload happen even when the fragment
                    // has no context. Only the cache write below needs a context.
                    constructorViewModel.loadPriceConstructor();
                    Context context = constructorFragment.getContext();
                    if (context != null) {
                        Gym.GymStorage gymStorage = Gym.storage;
                        SimpleData simpleData2 = gym.toSummary();
                        CacheFileName cacheFileName = CacheFileName.PriceListGym;
                        gymStorage.getClass();
                        // Persists the same gym summary under the PriceListGym cache name through
                        // the shared Gym.storage object.
                        Gym.GymStorage.saveGym(context, simpleData2, cacheFileName);
                    }
                }
            }
        }
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        // Only kind 17 is singled out. Every other kind, not just the password restore one, is
        // cast to RestorePasswordViewModel.
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 17:
                MembershipViewModel membershipViewModel = (MembershipViewModel) obj;
                Intrinsics.checkNotNullParameter(membershipViewModel, "this$0");
                // A membership failure only clears loadState. No error text is published for it.
                membershipViewModel.loadState.set(false);
                return;
            default:
                RestorePasswordViewModel restorePasswordViewModel = (RestorePasswordViewModel) obj;
                Intrinsics.checkNotNullParameter(restorePasswordViewModel, "this$0");
                String message = error.getMessage();
                // An error without a message falls back to the general network error, and the
                // loading state is always cleared.
                restorePasswordViewModel.isLoading.set(false);
                restorePasswordViewModel.errorMessage.setValue(message != null ? message : restorePasswordViewModel.getApplication().getString(R.string.common_network_error_unknown));
                return;
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // Refresh kinds are 4, 5, 10 and 24, and every other kind goes to RefreshListFragment.
        // Each branch stops the spinner itself, because SwipeRefreshLayout keeps showing it until
        // setRefreshing(false) is called.
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 4:
                CoursesFragment coursesFragment = (CoursesFragment) obj;
                int coursesValue = CoursesFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(coursesFragment, "this$0");
                // A null binding throws UninitializedPropertyAccessException at the end of this
                // branch, before any reload starts.
                TabListBinding tabListBinding = coursesFragment.binding;
                if (tabListBinding != null) {
                    tabListBinding.refreshLayout.setRefreshing(false);
                    TrainingViewModel trainingViewModel = coursesFragment.viewModel;
                    if (trainingViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Object currentTab = trainingViewModel.getTab().getValue();
                    TrainingViewModel.Tab myTab = TrainingViewModel.Tab.my;
                    // The my tab reloads the user's own courses. Any other tab value, null
                    // included, loads the general training list.
                    if (currentTab == myTab) {
                        TrainingViewModel trainingViewModel2 = coursesFragment.viewModel;
                        if (trainingViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        trainingViewModel2.reloadMyCourses();
                        return;
                    }
                    TrainingViewModel trainingViewModel3 = coursesFragment.viewModel;
                    if (trainingViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    if (trainingViewModel3.getTab().getValue() != myTab) {
                        TrainingViewModel trainingViewModel4 = coursesFragment.viewModel;
                        if (trainingViewModel4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        trainingViewModel4.loadTrainings();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 5:
                DebtsFragment debtsFragment = (DebtsFragment) obj;
                Intrinsics.checkNotNullParameter(debtsFragment, "this$0");
                FragmentDebtBinding debtListBinding = debtsFragment.binding;
                if (debtListBinding != null) {
                    // For debts, the spinner is hidden before the reload starts. The games and
                    // refresh list kinds hide it only after starting their reload.
                    debtListBinding.refreshLayout.setRefreshing(false);
                    DebtViewModel debtViewModel = debtsFragment.viewModel;
                    if (debtViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    debtViewModel.loadDebts();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 10:
                GameListFragment gameListFragment = (GameListFragment) obj;
                Intrinsics.checkNotNullParameter(gameListFragment, "this$0");
                GameListViewModel gameListViewModel = gameListFragment.viewModel;
                if (gameListViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                gameListViewModel.loadGames(false);
                GameListBinding gameListBinding = gameListFragment.binding;
                if (gameListBinding != null) {
                    gameListBinding.refreshLayout.setRefreshing(false);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 24:
                ServicePackDetailsFragment servicePackDetailsFragment = (ServicePackDetailsFragment) obj;
                int servicePackValue = ServicePackDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(servicePackDetailsFragment, "this$0");
                ServiceFragmentBinding serviceFragmentBinding = servicePackDetailsFragment.binding;
                if (serviceFragmentBinding != null) {
                    serviceFragmentBinding.refreshLayout.setRefreshing(false);
                    ServicePackViewModel servicePackViewModel = servicePackDetailsFragment.viewModel;
                    if (servicePackViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    servicePackViewModel.loadSportPackages();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // As in the games kind, the view model is checked and its reload started before
                // the binding is read. A missing view model therefore fails while the spinner is
                // still showing.
                RefreshListFragment refreshListFragment = (RefreshListFragment) obj;
                int refreshListValue = RefreshListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(refreshListFragment, "this$0");
                RefreshListViewModel refreshListViewModel = refreshListFragment.viewModel;
                if (refreshListViewModel != null) {
                    refreshListViewModel.loadItems();
                    RefreshListBinding refreshListBinding = refreshListFragment.binding;
                    if (refreshListBinding != null) {
                        refreshListBinding.refreshLayout.setRefreshing(false);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        // Each success branch casts the reply to the type its endpoint yields. Most begin by
        // clearing the loading flag, so the progress indicator stops even when the data turns out
        // empty.
        int kind = this.kind;
        // A scratch flag that several branches reuse as their is-empty result. It starts false on
        // every call.
        boolean z10 = false;
        // Stays null when the feedback list is null, in which case null topic options are
        // published.
        Object obj2 = null;
        Object obj3 = this.target;
        switch (kind) {
            case 1:
                // The training info, course, offer and home kinds all follow this shape: clear
                // loading, then publish the reply unchanged.
                TrainingInfoViewModel trainingInfoViewModel = (TrainingInfoViewModel) obj3;
                Service service2 = (Service) obj;
                Intrinsics.checkNotNullParameter(trainingInfoViewModel, "this$0");
                trainingInfoViewModel.loading.set(false);
                trainingInfoViewModel.trainingInfo.setValue(service2);
                return;
            case 2:
                CourseViewModel courseViewModel = (CourseViewModel) obj3;
                CourseFileInfo courseFileInfo = (CourseFileInfo) obj;
                Intrinsics.checkNotNullParameter(courseViewModel, "this$0");
                courseViewModel.loading.setValue(false);
                courseViewModel.courseContent.setValue(courseFileInfo);
                return;
            case 3:
                CourseContentViewModel courseContentViewModel = (CourseContentViewModel) obj3;
                Collection contentList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(courseContentViewModel, "this$0");
                courseContentViewModel.loading.set(false);
                // refreshing becomes true exactly when the reply is null or empty, and false
                // otherwise.
                if (contentList == null || contentList.isEmpty()) {
                    z10 = true;
                }
                courseContentViewModel.refreshing.set(z10);
                MutableLiveData contentsLive = courseContentViewModel.contents;
                // A null list has already set refreshing above, but it fails this check with an
                // exception before any contents are published.
                Intrinsics.checkNotNullExpressionValue(contentList, "contents");
                // Contents are ordered by the ContentIdSelector key and then by the TitleSelector
                // key. For example, keys (2,"B"), (1,"Z") and (1,"A") come out as (1,"A"),
                // (1,"Z"), (2,"B"). sortedWith returns a new list, so the reply list itself keeps
                // its order.
                contentsLive.setValue(new ArrayList<>(kotlin.collections.CollectionsKt.sortedWith(contentList, kotlin.comparisons.ComparisonsKt.compareBy(ContentIdSelector.INSTANCE, TitleSelector.INSTANCE))));
                return;
            case 6:
                DebtViewModel debtViewModel = (DebtViewModel) obj3;
                ArrayList arrayList2 = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(debtViewModel, "this$0");
                debtViewModel.loading.set(false);
                Intrinsics.checkNotNullExpressionValue(arrayList2, "it");
                Iterator it = arrayList2.iterator();
                // Every debt is marked checked before the list is published. updateTotal is called
                // only after the new list is set.
                while (it.hasNext()) {
                    ((Debt) it.next()).checked = true;
                }
                ((MutableLiveData) debtViewModel.getDebts()).setValue(arrayList2);
                debtViewModel.updateTotal();
                return;
            case 7:
                EmployeesListViewModel employeesListViewModel = (EmployeesListViewModel) obj3;
                ArrayList arrayList3 = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(employeesListViewModel, "this$0");
                employeesListViewModel.loading.set(false);
                // An empty reply sets refreshing to true but still publishes the empty list below.
                // A non-empty reply leaves refreshing as it was.
                if (arrayList3.size() == 0) {
                    employeesListViewModel.refreshing.set(true);
                }
                MutableLiveData filterItems = employeesListViewModel.getFilterItems();
                // Filter tags are built only from the first reply. Once filterItems holds a value,
                // later replies keep the original tag list even if the employees' categories
                // change.
                if (filterItems.getValue() == null) {
                    // LinkedHashSet holds equal tags once, in first-seen order. Employees whose
                    // category list is null add nothing.
                    Set tagSet = new LinkedHashSet<>();
                    Iterator it2 = arrayList3.iterator();
                    while (it2.hasNext()) {
                        Iterable categories = ((Employee) it2.next()).getCategoryList();
                        if (categories != null) {
                            for (EmployeeCategory employeeCategory : (Iterable<EmployeeCategory>) categories) {
                                tagSet.add(new Tag(employeeCategory.getServiceKindId(), employeeCategory.getName()));
                            }
                        }
                    }
                    filterItems.setValue(new ArrayList<>(kotlin.collections.CollectionsKt.toList(tagSet)));
                }
                employeesListViewModel.getEmployeeItems().setValue(arrayList3);
                return;
            case 8:
                FeedbackViewModel feedbackViewModel = (FeedbackViewModel) obj3;
                ArrayList arrayList4 = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(feedbackViewModel, "this$0");
                feedbackViewModel.loading.set(false);
                MutableLiveData<ArrayList<Feedback>> feedbackList = feedbackViewModel.feedbackList;
                // The raw list is published first and then read back, so topic and place options
                // are derived from exactly what observers received.
                feedbackList.setValue(arrayList4);
                MutableLiveData<ArrayList<SimpleData>> topicOptions = feedbackViewModel.topicOptions;
                ArrayList<Feedback> feedbacks = (ArrayList<Feedback>) feedbackList.getValue();
                if (feedbacks != null) {
                    // collectionSizeOrDefault returns the list size here, so the mapped list is
                    // allocated at its final size.
                    ArrayList arrayList5 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(feedbacks, 10));
                    for (Feedback feedbackItem : feedbacks) {
                        arrayList5.add(new SimpleData(feedbackItem.getRequestTypeId(), feedbackItem.getRequestTypeName()));
                    }
                    // distinct keeps the first occurrence of each equal request-type pair, in
                    // reply order.
                    obj2 = new ArrayList(kotlin.collections.CollectionsKt.distinct(arrayList5));
                }
                topicOptions.setValue((ArrayList<SimpleData>) obj2);
                MutableLiveData placeOptions = feedbackViewModel.placeOptions;
                ArrayList<Feedback> feedbacks2 = (ArrayList<Feedback>) feedbackList.getValue();
                ArrayList arrayList6 = null;
                if (feedbacks2 != null) {
                    ArrayList arrayList7 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(feedbacks2, 10));
                    for (Feedback feedbackItem2 : feedbacks2) {
                        arrayList7.add(new SimpleData(feedbackItem2.getDepartmentId(), feedbackItem2.getDepartmentName()));
                    }
                    // Places follow the same pattern, using department id and name instead of
                    // request type.
                    arrayList6 = new ArrayList(kotlin.collections.CollectionsKt.distinct(arrayList7));
                }
                placeOptions.setValue(arrayList6);
                return;
            case 9:
                ScheduleViewModel scheduleViewModel = (ScheduleViewModel) obj3;
                ApiCommonResponse apiCommonResponse = (ApiCommonResponse) obj;
                Intrinsics.checkNotNullParameter(scheduleViewModel, "this$0");
                scheduleViewModel.loading.set(false);
                // The result is lower-cased with the device locale and compared with "ok", so "OK"
                // or "Ok" set isFullyBooked to true. Any other result leaves isFullyBooked
                // untouched rather than setting it to false.
                String result = apiCommonResponse.getResult();
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                String lowerCase = result.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                if (Intrinsics.areEqual(lowerCase, "ok")) {
                    scheduleViewModel.isFullyBooked.setValue(Boolean.TRUE);
                    return;
                }
                return;
            case 11:
                GymViewModel gymViewModel = (GymViewModel) obj3;
                GymLoad gymLoad = (GymLoad) obj;
                Intrinsics.checkNotNullParameter(gymViewModel, "this$0");
                // The gym load reply is published as is, and no loading flag is touched.
                gymViewModel.gymLoad.setValue(gymLoad);
                return;
            case 12:
                LockerViewModel lockerViewModel = (LockerViewModel) obj3;
                ArrayList arrayList8 = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(lockerViewModel, "this$0");
                lockerViewModel.loading.set(false);
                Intrinsics.checkNotNullExpressionValue(arrayList8, "gyms");
                // gyms is ordered by the GymCitySelector key, then GymNameSelector, then
                // GymIdSelector. This order is what gets cached below.
                lockerViewModel.gyms = new ArrayList<>(kotlin.collections.CollectionsKt.sortedWith(arrayList8, kotlin.comparisons.ComparisonsKt.compareBy(GymCitySelector.INSTANCE, GymNameSelector.INSTANCE, GymIdSelector.INSTANCE)));
                ArrayList sortedGyms = new ArrayList<>(lockerViewModel.gyms);
                lockerViewModel.sortedGyms = sortedGyms;
                // sortedGyms is a separate copy reordered by a GymOrderComparator built with this
                // view model. A list of zero or one gym is left as copied.
                if (sortedGyms.size() > 1) {
                    kotlin.collections.CollectionsKt.sortWith(sortedGyms, new GymOrderComparator<>(lockerViewModel));
                }
                // Observers get the sortedGyms order, while saveGymList stores the gyms order, so
                // the displayed list and the cached list can differ in order.
                lockerViewModel.gymsState.setValue(lockerViewModel.sortedGyms);
                Gym.GymStorage gymStorage = Gym.storage;
                Application lockerApplication = lockerViewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(lockerApplication, "getApplication()");
                ArrayList<Gym> lockerGyms = lockerViewModel.gyms;
                gymStorage.getClass();
                Gym.GymStorage.saveGymList(lockerApplication, lockerGyms);
                return;
            case 14:
                GymsViewModel gymsViewModel = (GymsViewModel) obj3;
                ArrayList arrayList9 = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(gymsViewModel, "this$0");
                // An empty reply only raises refreshing. The sort and the cache write still run
                // with the empty list.
                if (arrayList9.size() == 0) {
                    gymsViewModel.refreshing.set(true);
                }
                // The ValueComparator order is applied once. The same list object then becomes
                // both the full and the filtered gyms, so both start out identical.
                ArrayList arrayList10 = new ArrayList<>(kotlin.collections.CollectionsKt.sortedWith(arrayList9, new ValueComparator<>()));
                gymsViewModel.getGyms().setValue(arrayList10);
                gymsViewModel.getFilteredGyms().setValue(arrayList10);
                Gym.GymStorage gymStorage2 = Gym.storage;
                Application searchApplication = gymsViewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(searchApplication, "getApplication()");
                gymStorage2.getClass();
                Gym.GymStorage.saveGymList(searchApplication, arrayList10);
                // Unlike most branches, loading is cleared last here, after the cache write.
                gymsViewModel.loading.set(false);
                return;
            case 15:
                LockerRentViewModel lockerRentViewModel = (LockerRentViewModel) obj3;
                ArrayList<LockerRental> arrayList11 = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(lockerRentViewModel, "this$0");
                lockerRentViewModel.loading.set(false);
                // Options are published before the empty check, so an empty or null list is still
                // shown and an error message is posted alongside it.
                lockerRentViewModel.getNumberOptions().setValue(arrayList11);
                if (arrayList11 == null || arrayList11.isEmpty()) {
                    lockerRentViewModel.postErrorMessage(lockerRentViewModel.getApplication().getString(R.string.locker_rent_lockers_unavailable_error));
                }
                // When locker info is present, the first option is preselected, or null when the
                // list is empty. A null list reaching this check throws instead.
                if (lockerRentViewModel.getLockerInfo() != null) {
                    Intrinsics.checkNotNullExpressionValue(arrayList11, "it");
                    lockerRentViewModel.selectNumber((LockerRental) kotlin.collections.CollectionsKt.firstOrNull(arrayList11));
                    return;
                }
                return;
            case 16:
                CustomerSearchViewModel customerSearchViewModel = (CustomerSearchViewModel) obj3;
                ArrayList arrayList12 = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(customerSearchViewModel, "this$0");
                customerSearchViewModel.loading.set(false);
                // The signed-in profile is always placed first, ahead of the search results in
                // reply order.
                ArrayList arrayList13 = new ArrayList();
                LiveData liveData = customerSearchViewModel.appConfig;
                UserProfile profile = (UserProfile) liveData.getValue();
                String customerId = profile != null ? profile.getCustomerId() : null;
                // A missing profile, customer id or full name throws here, before anything is
                // published.
                Intrinsics.checkNotNull(customerId);
                UserProfile profile2 = (UserProfile) liveData.getValue();
                String fullName = profile2 != null ? profile2.getFullName() : null;
                Intrinsics.checkNotNull(fullName);
                arrayList13.add(new SimpleData(customerId, fullName));
                arrayList13.addAll(arrayList12);
                // The own entry is always added, so the combined list is never empty and
                // refreshing is always set to false here.
                customerSearchViewModel.refreshing.set(arrayList13.isEmpty());
                customerSearchViewModel.getCustomers().setValue(arrayList13);
                return;
            case 18:
                ProfileViewModel profileViewModel = (ProfileViewModel) obj3;
                Collection collection = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
                profileViewModel.loading.set(false);
                // An empty or null reply sets refreshing to true. A non-empty one leaves
                // refreshing unchanged, unlike the course content kind, which writes false.
                if (collection == null || collection.isEmpty()) {
                    z10 = true;
                }
                if (z10) {
                    profileViewModel.refreshing.set(true);
                }
                ((MutableLiveData) profileViewModel.getItems()).setValue(collection);
                return;
            case 19:
                LoanPickerViewModel loanPickerViewModel = (LoanPickerViewModel) obj3;
                ArrayList arrayList14 = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(loanPickerViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(arrayList14, "it");
                // When a loan has more than one detail, its detail list is sorted in place with
                // PartAmountComparator, and its first detail is then flagged. A loan with no
                // details gets no flag.
                Iterator it3 = arrayList14.iterator();
                while (it3.hasNext()) {
                    BankLoan bankLoan = (BankLoan) it3.next();
                    List<BankLoanDetails> details = bankLoan.getDetails();
                    if (details.size() > 1) {
                        kotlin.collections.CollectionsKt.sortWith(details, new PartAmountComparator<>());
                    }
                    BankLoanDetails firstDetails = kotlin.collections.CollectionsKt.firstOrNull(bankLoan.getDetails());
                    if (firstDetails != null) {
                        firstDetails.flag = Boolean.TRUE;
                    }
                }
                loanPickerViewModel.partGroups.setValue(arrayList14);
                // The first loan becomes the selected group, or null for an empty reply. This
                // branch does not touch loading.
                loanPickerViewModel.selectedGroup.setValue((BankLoan) kotlin.collections.CollectionsKt.firstOrNull(arrayList14));
                return;
            case 20:
                OfferDataViewModel offerDataViewModel = (OfferDataViewModel) obj3;
                OfferData offerData = (OfferData) obj;
                Intrinsics.checkNotNullParameter(offerDataViewModel, "this$0");
                offerDataViewModel.loading.set(false);
                offerDataViewModel.offerData.setValue(offerData);
                return;
            case 21:
                MembershipPurchaseViewModel membershipPurchaseViewModel = (MembershipPurchaseViewModel) obj3;
                MembershipPriceItemInfo membershipPriceItem2 = (MembershipPriceItemInfo) obj;
                Intrinsics.checkNotNullParameter(membershipPurchaseViewModel, "this$0");
                membershipPurchaseViewModel.loading.set(false);
                Intrinsics.checkNotNullExpressionValue(membershipPriceItem2, "item");
                membershipPurchaseViewModel.buildGiftList(membershipPriceItem2);
                Collection collection2 = membershipPriceItem2.getServiceList();
                // buildGiftList receives the whole item before refreshing is computed from its
                // service list. A null or empty service list sets refreshing to true, and anything
                // else sets it to false.
                if (collection2 == null || collection2.isEmpty()) {
                    z10 = true;
                }
                membershipPurchaseViewModel.refreshing.set(z10);
                return;
            case 22:
                MembershipPriceListViewModel membershipPriceListViewModel = (MembershipPriceListViewModel) obj3;
                ArrayList arrayList15 = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(membershipPriceListViewModel, "this$0");
                membershipPriceListViewModel.loading.set(false);
                Intrinsics.checkNotNullExpressionValue(arrayList15, "it");
                ArrayList arrayList16 = new ArrayList<>();
                // An item is kept only when the current payment filter exists, has a payment type
                // list, and that list contains the item's payment type. With no filter set, every
                // item is dropped.
                Iterator it4 = arrayList15.iterator();
                while (it4.hasNext()) {
                    Object next = it4.next();
                    MembershipPriceItem membershipPriceItem = (MembershipPriceItem) next;
                    MembershipPriceListViewModel.PaymentFilter paymentFilter = membershipPriceListViewModel.getPaymentFilterState().getValue();
                    List<PaymentPlan> paymentTypes;
                    if (paymentFilter != null && (paymentTypes = paymentFilter.getPaymentType()) != null && paymentTypes.contains(membershipPriceItem.getPaymentType())) {
                        arrayList16.add(next);
                    }
                }
                ArrayList<MembershipPriceItem> arrayList17 = new ArrayList<>(arrayList16);
                // An empty result, including one caused by the payment filter, raises refreshing.
                // The empty list is still published.
                if (arrayList17.isEmpty()) {
                    membershipPriceListViewModel.refreshing.set(true);
                }
                membershipPriceListViewModel.getPriceListLive().setValue(arrayList17);
                // Each item's tags become a set, so a tag repeated within one item counts once
                // before all items are merged.
                ArrayList arrayList18 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList17, 10));
                for (MembershipPriceItem priceItem : arrayList17) {
                    arrayList18.add(kotlin.collections.CollectionsKt.toSet(priceItem.getTagList()));
                }
                TagNameComparator tagNameComparator = new TagNameComparator<>();
                // The sets are flattened, made distinct and sorted by a ChainedTagComparator that
                // wraps TagNameComparator. For example, items with tags {t1, t2} and {t2, t3}
                // flatten to t1, t2, t2, t3 and reduce to t1, t2, t3 before sorting.
                ArrayList arrayList19 = new ArrayList<>(kotlin.collections.CollectionsKt.sortedWith(new ArrayList<>(kotlin.collections.CollectionsKt.distinct(kotlin.collections.CollectionsKt.flatten(arrayList18))), new ChainedTagComparator<>(tagNameComparator)));
                ArrayList arrayList20 = new ArrayList<>();
                // Only tags whose isEnabled is true start out selected. The full sorted list still
                // goes to tagsLive.
                for (Object tag : arrayList19) {
                    if (((Tag) tag).isEnabled()) {
                        arrayList20.add(tag);
                    }
                }
                membershipPriceListViewModel.setSelectedTags(new ArrayList<>(arrayList20));
                membershipPriceListViewModel.getTagsLive().setValue(arrayList19);
                // filterByTags receives the full sorted tag list, not the selected subset.
                membershipPriceListViewModel.filterByTags(arrayList19);
                return;
            case 23:
                HomeViewModel homeViewModel = (HomeViewModel) obj3;
                GeneralCache generalCache = (GeneralCache) obj;
                Intrinsics.checkNotNullParameter(homeViewModel, "this$0");
                homeViewModel.loading.set(false);
                homeViewModel.cacheResult.setValue(generalCache);
                return;
            case 25:
                ServicePackViewModel servicePackViewModel = (ServicePackViewModel) obj3;
                ArrayList arrayList21 = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(servicePackViewModel, "this$0");
                servicePackViewModel.loading.set(false);
                MutableLiveData selectedServicePack = servicePackViewModel.getSelectedServicePack();
                Intrinsics.checkNotNullExpressionValue(arrayList21, "it");
                // Only the first service pack in the reply is kept as the selection, or null when
                // the reply is empty.
                selectedServicePack.setValue(kotlin.collections.CollectionsKt.firstOrNull(arrayList21));
                return;
            case 26:
                ServicePackListViewModel servicePackListViewModel = (ServicePackListViewModel) obj3;
                MembershipActivation membershipActivation = (MembershipActivation) obj;
                Intrinsics.checkNotNullParameter(servicePackListViewModel, "this$0");
                // The activation reply is not read. Success only triggers a fresh load of the
                // sport packages, and no loading flag is touched here.
                servicePackListViewModel.loadSportPackages();
                return;
            default:
                RefreshListViewModel refreshListViewModel = (RefreshListViewModel) obj3;
                ArrayList arrayList22 = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(refreshListViewModel, "this$0");
                refreshListViewModel.loading.set(false);
                // An empty reply raises refreshing and returns without publishing, so items keeps
                // its previous value. A non-empty reply replaces it.
                if (arrayList22.size() == 0) {
                    refreshListViewModel.refreshing.set(true);
                    return;
                } else {
                    refreshListViewModel.items.setValue(arrayList22);
                    return;
                }
        }
    }
}
