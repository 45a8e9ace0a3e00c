/*
 * Routes Volley responses, swipe-to-refresh gestures and activity results to many screens and view
 * models through one class, using an integer tag to pick the branch. Each instance pairs a tag
 * with an owner object. Every branch casts the owner to the type that tag expects, and for
 * responses and activity results it also casts the delivered value. Most response branches clear a
 * loading flag and publish the parsed data to the owner's LiveData, sometimes after sorting,
 * filtering or caching it to a private file. Refresh branches stop the spinner and ask a view
 * model to reload, and activity-result branches act on the result code.
 */
package app.dispatch;

import android.content.Context;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.collections.CollectionsKt;

import com.nfg.wpushkinsky.R;

import hammer.system.onsport.App;
import hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment;

import com.android.volley.Response;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.offer.OfferDataViewModel;

import app.membership5.MembershipPriceListFragment;
import app.membership5.MembershipPriceListViewModel;

import app.notifications.NotificationListFragment;
import app.notifications.NotificationListViewModel;

import app.binding.FragmentMembershipAboutBinding;
import app.binding.FragmentNotificationsBinding;
import app.binding.RefreshListBinding2;
import app.binding.BaseScheduleDetailsBinding;

import app.dialog.MessageDialogFragment;

import app.models.time.CacheFileName;
import app.models.time.DateTime;
import app.models.time.IntentExtras;

import util.PriceFormatter;

import app.locker.LockerViewModel;
import app.loyalty.LoyaltyViewModel;
import app.customer2.CustomerSearchViewModel;
import app.membership7.CustomerRegistrationViewModel;
import app.membership2.MembershipFreezeViewModel;
import app.membership4.MembershipOrderFragment;
import app.membership4.DialogCancelHandler;
import app.membership4.OrderViewModel;
import app.membershipabout.MembershipAboutViewModel;
import app.detail.ScheduleDetailsFragment;
import app.detail.ScheduleDetailsViewModel;
import app.games.ScheduleSlotComparator;
import app.games.GameListViewModel;
import app.password.RestorePasswordViewModel;
import app.handlers.HomeViewModel;
import app.lanroria.ServicePackListFragment;
import app.lanroria.ServicePackListViewModel;
import app.packages.ConstructorPackageViewModel;
import app.taldenor.LockerRentFragment;
import app.rent.PaymentSuccessAction;
import app.membership.MembershipViewModel;
import listing.ListViewModel;
import listing.DescendingComparator;
import membership.MembershipPurchaseViewModel;
import profile.ProfileViewModel;
import ui.constructor.ActionDispatchClickListener;
import booking.BookingViewModel;

import app.model.AppConfig;
import app.model.ApiCommonResponse;
import app.model.AuthToken;
import app.model.AvailableSection;
import app.model.TokenInfo;
import app.model.GameListResponse;
import app.model.GeneralCache;
import app.model.Locker;
import app.model.MembershipActivation;
import app.model.MembershipFreeze;
import app.model.MembershipFreezePriceList;
import model.MembershipInfo;
import app.model.MembershipPriceItemInfo;
import app.model.SharingMode;
import app.model.NewCustomerResponse;
import app.model.PackageCatalog;
import app.model.PackageConstructorItem;
import app.model.PaymentStatusResult;
import app.model.Gym;
import app.model.RestorePasswordResult;
import app.model.ResultStatus;
import app.model.Schedule;
import app.model.SimpleData;
import app.model.StorageType;
import app.model.SubscriptionStatus;
import app.model.UserProfile;

/**
 * An instance is only useful for the callback its tag is written for. A tag with no case of its
 * own in a method falls to that method's default branch, so an owner of any other type fails there
 * with ClassCastException.
 */
public final class MultiCallback implements Response.Listener, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    /**
     * Selects the branch in all three callbacks. Response cases are 0–7, 9–14, 16, 17, 19, 20 and
     * 23–26. Refresh cases are 8, 21 and 22. Activity-result cases are 15 and 18. Each method's
     * default branch takes every other tag.
     */
    public final int tag;
    /**
     * Object the branch casts and updates: a view model for responses, and a fragment for
     * refreshes and activity results.
     */
    public final Object owner;

    public MultiCallback(int tag, Object owner) {
        this.tag = tag;
        this.owner = owner;
    }

    /**
     * Every branch publishes through setValue, and LiveData requires that call on the main thread.
     */
    @Override
    public final void onResponse(Object T) {
        switch (tag) {
            case 0: {
                ScheduleViewModel this_ = (ScheduleViewModel) owner;
                ApiCommonResponse response = (ApiCommonResponse) T;
                this_.loading.set(false);
                // The result text is lower-cased with the default locale before the comparison, so
                // "OK" and "ok" both count as success. Any other result only clears loading.
                String result = response.getResult();
                Locale locale = Locale.getDefault();
                result = result.toLowerCase(locale);
                if ("ok".equals(result)) {
                    this_.hasFreeSlots.setValue(true);
                    android.util.Log.e("GameDetailsViewModel", "Game registration success");
                }
                break;
            }
            case 1: {
                GameListViewModel this_ = (GameListViewModel) owner;
                GameListResponse it = (GameListResponse) T;
                this_.loading.set(false);
                // refreshing becomes true exactly when the response holds no games. The games are
                // then sorted with ScheduleSlotComparator and published as a new ArrayList.
                this_.refreshing.set(it.getGames().size() == 0);
                MutableLiveData a0 = this_.getGames();
                List v0 = CollectionsKt.sortedWith(it.getGames(), new ScheduleSlotComparator<>());
                a0.setValue(new ArrayList<>(v0));
                break;
            }
            case 2: {
                HomeViewModel this_ = (HomeViewModel) owner;
                GeneralCache it = (GeneralCache) T;
                this_.loading.set(false);
                this_.getHomeData().setValue(it);
                break;
            }
            case 3: {
                LockerViewModel this_ = (LockerViewModel) owner;
                ArrayList<Locker> lockers = (ArrayList<Locker>) T;
                // A null or empty response leaves both lists unchanged, and this branch sets no
                // loading flag.
                if (lockers != null && lockers.size() > 0) {
                    // split the storages by type: lockers and safes
                    ArrayList<Locker> lockerItems = new ArrayList<>();
                    for (Locker locker : lockers) {
                        if (locker.getType() == StorageType.locker) {
                            lockerItems.add(locker);
                        }
                    }
                    // Storages of type locker go to lockers and those of type safe go to
                    // rentedLockers; any other type appears in neither. Example: [locker A, safe
                    // B, locker C] gives lockers [A, C] and rentedLockers [B].
                    this_.lockers.setValue(new ArrayList<>(lockerItems));
                    ArrayList<Locker> safeItems = new ArrayList<>();
                    for (Locker locker : lockers) {
                        if (locker.getType() == StorageType.safe) {
                            safeItems.add(locker);
                        }
                    }
                    this_.rentedLockers.setValue(new ArrayList<>(safeItems));
                }
                break;
            }
            case 4: {
                LoyaltyViewModel this_ = (LoyaltyViewModel) owner;
                ArrayList loyaltyData = (ArrayList) T;
                this_.loading.set(false);
                this_.loyaltyItems.setValue(loyaltyData);
                break;
            }
            case 5: {
                CustomerSearchViewModel this_ = (CustomerSearchViewModel) owner;
                ArrayList<UserProfile> customerList = (ArrayList<UserProfile>) T;
                this_.loading.set(false);
                // A null list counts as empty. refreshing becomes true, and the loop below walks a
                // fresh empty list, so an empty result is published.
                this_.refreshing.set(customerList == null || customerList.isEmpty());
                MutableLiveData a0 = this_.getCustomers();
                ArrayList<SimpleData> items = new ArrayList<>();
                for (UserProfile profile : customerList != null ? customerList : new ArrayList<UserProfile>()) {
                    // Each profile is mapped in Search mode. Profiles for which findCustomer
                    // returns null are dropped, so the published list can be shorter than the
                    // response.
                    SimpleData data = profile.findCustomer(UserProfile.CustomerSearchMode.Search);
                    if (data != null) {
                        items.add(data);
                    }
                }
                a0.setValue(new ArrayList<>(items));
                break;
            }
            case 6: {
                CustomerRegistrationViewModel this_ = (CustomerRegistrationViewModel) owner;
                NewCustomerResponse it = (NewCustomerResponse) T;
                this_.loading.set(false);
                // The new uid is copied into the held customer before the response is published,
                // so observers of response already see the customer with its uid. When no customer
                // is held, only the response is published.
                UserProfile d = this_.customer.getValue();
                if (d != null) {
                    d.setUid(it.getUid());
                }
                this_.response.setValue(it);
                break;
            }
            case 7: {
                app.membership8.MembershipViewModel this_ = (app.membership8.MembershipViewModel) owner;
                ArrayList list = (ArrayList) T;
                // The list is published first, and loadState is cleared after it.
                this_.memberships.setValue(list);
                this_.loadState.set(false);
                break;
            }
            case 9: {
                MembershipFreezeViewModel this_ = (MembershipFreezeViewModel) owner;
                MembershipFreeze dta = (MembershipFreeze) T;
                this_.loading.set(false);
                this_.freezeResultLiveData.setValue(dta);
                // Freeze limit, start date and end date are stored before the status is derived.
                // updateDaysFrozen is called only after startDateLiveData holds the new start
                // date.
                this_.maxDaysLiveData.setValue(dta.getFreezing());
                DateTime startDate = dta.getStartDate();
                this_.startDateLiveData.setValue(startDate);
                this_.updateDaysFrozen();
                this_.setExtendEndDate(dta.getEndDate());
                DateTime startDate2 = dta.getStartDate();
                // Status is active only when both the start and end dates are null; a freeze with
                // either date set is reported as frozen.
                this_.freezeStatusLiveData.setValue(startDate2 == null && dta.getEndDate() == null ? SubscriptionStatus.active : SubscriptionStatus.frozen);
                // one-shot event: emit and reset immediately
                MutableLiveData<Boolean> refreshEvent = this_.refreshEvent;
                // Active observers receive true and then null. An observer that attaches later
                // sees only null, so a check for true fires once per response.
                refreshEvent.setValue(true);
                refreshEvent.setValue(null);
                break;
            }
            case 10: {
                payment.OrderViewModel this_ = (payment.OrderViewModel) owner;
                ArrayList it = (ArrayList) T;
                this_.loading.set(false);
                // This branch only ever sets empty to true. The list is still published even when
                // it is null or empty.
                if (it == null || it.isEmpty()) {
                    this_.empty.set(true);
                }
                this_.priceListLiveData.setValue(it);
                // The first price-list item becomes the detail, or null when the list is null or
                // empty.
                MembershipFreezePriceList first = it == null ? null : (MembershipFreezePriceList) CollectionsKt.firstOrNull(it);
                this_.detailLiveData.setValue(first);
                break;
            }
            case 11: {
                ListViewModel this_ = (ListViewModel) owner;
                Collection orderList = (ArrayList) T;
                this_.loading.set(false);
                MutableLiveData a0 = this_.items;
                // Items are sorted with DescendingComparator into a new list. refreshing is set
                // after the items are published and is true when the response was empty.
                List v0 = CollectionsKt.sortedWith(orderList, new DescendingComparator<>());
                a0.setValue(new ArrayList<>(v0));
                this_.refreshing.set(orderList.isEmpty());
                break;
            }
            case 12: {
                app.installment.MembershipViewModel this_ = (app.installment.MembershipViewModel) owner;
                Collection orgList = (ArrayList) T;
                this_.loading.set(false);
                // refreshing is set to true only for a null or empty list; otherwise it is left as
                // it was. The list is published unchanged either way.
                if (orgList == null || orgList.isEmpty()) {
                    this_.refreshing.set(true);
                }
                ((MutableLiveData) this_.orderList).setValue(orgList);
                break;
            }
            case 13: {
                app.membership3.ProfileViewModel this_ = (app.membership3.ProfileViewModel) owner;
                // The activation payload is not read. Success only reloads memberships for the
                // current customer type, and the reload is skipped when no type is set.
                MembershipActivation activation = (MembershipActivation) T;
                SharingMode summary = this_.customerType.getValue();
                if (summary != null) {
                    this_.loadMemberships(summary);
                }
                break;
            }
            case 14: {
                OfferDataViewModel this_ = (OfferDataViewModel) owner;
                ApiCommonResponse response = (ApiCommonResponse) T;
                this_.loading.set(false);
                // This comparison is case-sensitive, unlike the lower-cased check in tag 0, so
                // only the exact text "OK" sets activated.
                if ("OK".equals(response.getResult())) {
                    this_.activated.setValue(Boolean.TRUE);
                }
                break;
            }
            case 16: {
                OrderViewModel this_ = (OrderViewModel) owner;
                ArrayList list = (ArrayList) T;
                this_.loading.set(false);
                MutableLiveData a0 = this_.customerInfo;
                // Only the first entry of the list is published as the customer info, or null when
                // the list is empty.
                a0.setValue(CollectionsKt.firstOrNull(list));
                break;
            }
            case 17: {
                MembershipPurchaseViewModel this_ = (MembershipPurchaseViewModel) owner;
                MembershipPriceItemInfo item = (MembershipPriceItemInfo) T;
                this_.loading.set(false);
                // The gift list is built from the item before refreshing is set. refreshing is
                // true when the item's service list is null or empty.
                this_.buildGiftList(item);
                Collection items = item.getServiceList();
                this_.refreshing.set(items == null || items.isEmpty());
                break;
            }
            case 19: {
                MembershipPriceListViewModel this_ = (MembershipPriceListViewModel) owner;
                MembershipPriceItemInfo item = (MembershipPriceItemInfo) T;
                // Same service-list check as tag 17, but here the item goes to the purchase result
                // and no loading flag changes.
                this_.getPurchaseResultLive().setValue(item);
                Collection items = item.getServiceList();
                this_.refreshing.set(items == null || items.isEmpty());
                break;
            }
            case 20: {
                app.more.HomeViewModel this_ = (app.more.HomeViewModel) owner;
                AppConfig config = (AppConfig) T;
                // Nothing is written or published when the token info or its available sections
                // are null.
                TokenInfo featureConfig = config.getTokenInfo();
                if (featureConfig != null) {
                    ArrayList<AvailableSection> sections = featureConfig.getAvailableSections();
                    if (sections != null) {
                        Context context = this_.getApplication();
                        CacheFileName fileName = CacheFileName.AvailableFeatures;
                        String json = PriceFormatter.toJson(sections);
                        // MODE_PRIVATE replaces any earlier cache file with the sections as JSON.
                        // The sections are published after the write, whether or not it succeeded.
                        try (FileOutputStream stream = context.openFileOutput(fileName.getValue(), Context.MODE_PRIVATE);
                             OutputStreamWriter writer = new OutputStreamWriter(stream)) {
                            writer.write(json);
                        } catch (IOException e) {
                            // cache write failures are ignored
                        }
                        this_.items.setValue(sections);
                    }
                }
                break;
            }
            case 23: {
                ConstructorPackageViewModel this_ = (ConstructorPackageViewModel) owner;
                PackageCatalog packageCatalog = (PackageCatalog) T;
                this_.loading.set(false);
                this_.packageCatalog.setValue(packageCatalog);
                ArrayList<PackageConstructorItem> packages = packageCatalog.getPackageList();
                // With exactly one package, the discount is marked unavailable and that single
                // package becomes the selected item.
                boolean z = packages != null && packages.size() == 1;
                MutableLiveData<Boolean> a0 = this_.discountAvailable;
                if (!z) {
                    ArrayList<PackageConstructorItem> packages2 = packageCatalog.getPackageList();
                    // With two or more packages, or a null package list, the discount is marked
                    // available and the branch ends at the break below. An empty list instead
                    // falls through to the unavailable path and leaves no selected item.
                    if (!(packages2 != null && packages2.size() == 0)) {
                        a0.setValue(true);
                        ArrayList<PackageConstructorItem> iterable = packageCatalog.getPackageList();
                        if (iterable != null) {
                            // first package whose discount equals the smallest known discount
                            PackageConstructorItem bestDiscount = null;
                            // For each item, the smallest non-null discount of the whole list is
                            // recomputed, and the first item whose discount equals it wins.
                            // Example: discounts 10, null, 5, 5 give a minimum of 5, so the third
                            // package is chosen. If no package has a discount, the minimum is null
                            // and the first package with a null discount matches.
                            for (PackageConstructorItem item : iterable) {
                                Float f = item.getAmountDiscount();
                                ArrayList<Float> discounts = new ArrayList<>();
                                for (PackageConstructorItem other : packageCatalog.getPackageList()) {
                                    Float discount = other.getAmountDiscount();
                                    if (discount != null) {
                                        discounts.add(discount);
                                    }
                                }
                                Iterator<Float> iterator = discounts.iterator();
                                Float minOfOrNull;
                                if (!iterator.hasNext()) {
                                    minOfOrNull = null;
                                } else {
                                    float min = iterator.next().floatValue();
                                    while (iterator.hasNext()) {
                                        min = Math.min(min, iterator.next().floatValue());
                                    }
                                    minOfOrNull = min;
                                }
                                if (f == null ? minOfOrNull == null : minOfOrNull != null && f.floatValue() == minOfOrNull.floatValue()) {
                                    bestDiscount = item;
                                    break;
                                }
                            }
                            if (bestDiscount != null) {
                                // The chosen package's duration becomes the selected duration
                                // before applyDiscount runs. A null duration leaves both
                                // untouched.
                                Number duration = bestDiscount.getDuration();
                                if (duration != null) {
                                    this_.selectedDuration.setValue(duration.intValue());
                                    this_.applyDiscount();
                                }
                            }
                        }
                        break;
                    }
                }
                a0.setValue(false);
                // firstOrNull picks the single package here, or null for an empty list.
                this_.selectedItem.setValue(CollectionsKt.firstOrNull(packageCatalog.getPackageList()));
                break;
            }
            case 24: {
                RestorePasswordViewModel this_ = (RestorePasswordViewModel) owner;
                RestorePasswordResult result = (RestorePasswordResult) T;
                // Only the status "active", matched case-sensitively, shows success. Any other
                // status just ends loading.
                this_.isLoading.set(false);
                String status = result.getResult();
                if ("active".equals(status)) {
                    this_.showSuccess.setValue(Boolean.TRUE);
                }
                break;
            }
            case 25: {
                app.payment.PaymentViewModel this_ = (app.payment.PaymentViewModel) owner;
                PaymentStatusResult result = (PaymentStatusResult) T;
                // On an ok status, loading stays on while requestPreparation continues the flow.
                // Any other status ends loading here.
                if (result.getResult() == ResultStatus.ok) {
                    this_.requestPreparation();
                } else {
                    this_.loading.set(false);
                }
                break;
            }
            case 26: {
                ProfileViewModel this_ = (ProfileViewModel) owner;
                AuthToken token = (AuthToken) T;
                // A null token changes nothing: the cache, the preferences and authorized all stay
                // as they were.
                if (token != null) {
                    Context context = this_.getApplication();
                    CacheFileName fileName = CacheFileName.Profile;
                    Boolean b = Boolean.FALSE;
                    UserProfile.AuthStatus unauthorized = UserProfile.AuthStatus.unauthorized;
                    // replace the cached profile with an unauthorized placeholder
                    String json = PriceFormatter.toJson(new UserProfile(null, null, null, b, null, null, null, null, null, null, null,
                            unauthorized, null, null, null, b, b, null));
                    // The placeholder is written over the profile cache file before the new token
                    // is stored. A failed write does not stop the token from being saved or
                    // authorized from being set.
                    try (FileOutputStream stream = context.openFileOutput(fileName.getValue(), Context.MODE_PRIVATE);
                         OutputStreamWriter writer = new OutputStreamWriter(stream)) {
                        writer.write(json);
                    } catch (IOException e) {
                        // cache write failures are ignored
                    }
                    String authToken = token.getToken();
                    // SharedPreferences apply updates the in-memory value at once and writes it to
                    // disk in the background. authorized is set true right after.
                    App.AppStore.getPreferences().edit().putString("auth_token", authToken).apply();
                    this_.authorized.setValue(Boolean.TRUE);
                }
                break;
            }
            default: {
                // Reached by every tag without its own case. The first schedule in the list, or
                // null when the list is empty, is handed to setSchedule.
                ScheduleDetailsViewModel this_ = (ScheduleDetailsViewModel) owner;
                ArrayList list = (ArrayList) T;
                this_.loading.set(false);
                this_.setSchedule((Schedule) CollectionsKt.firstOrNull(list));
            }
        }
    }

    @Override
    public final void onRefresh() {
        // Each branch first stops the swipe spinner and then starts a reload on the fragment's
        // view model.
        switch (tag) {
            case 8: {
                MembershipAboutFragment fragment = (MembershipAboutFragment) owner;
                FragmentMembershipAboutBinding binding = fragment.binding;
                binding.swipeRefresh.setRefreshing(false);
                MembershipAboutViewModel viewModel = fragment.viewModel;
                MembershipAboutViewModel.Mode mode = viewModel.mode.getValue();
                int mapped;
                // A null mode maps to -1. Like any mapping other than 1 or 2, it starts no reload.
                if (mode == null) {
                    mapped = -1;
                } else {
                    mapped = MembershipAboutFragment.WhenMappings.$EnumSwitchMapping$0[mode.ordinal()];
                }
                // Mapping 1 reloads the current membership. Mapping 2 reloads by the id of the
                // membership currently held, converted with String.valueOf.
                if (mapped != 1) {
                    if (mapped == 2) {
                        MembershipAboutViewModel viewModel2 = fragment.viewModel;
                        MembershipInfo info = viewModel2.membership.getValue();
                        viewModel2.loadById(String.valueOf(info != null ? info.getId() : null));
                    }
                } else {
                    MembershipAboutViewModel viewModel2 = fragment.viewModel;
                    viewModel2.loadCurrent();
                }
                break;
            }
            case 21: {
                NotificationListFragment fragment = (NotificationListFragment) owner;
                FragmentNotificationsBinding binding = fragment.binding;
                binding.swipeRefreshLayout.setRefreshing(false);
                NotificationListViewModel viewModel = fragment.viewModel;
                // The current moment is turned into a DateTime. Calendar months start at 0, so +1
                // gives the usual month number: March reads as 2 and is passed as 3.
                Calendar instance = Calendar.getInstance();
                viewModel.load(new DateTime(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1,
                        instance.get(Calendar.DAY_OF_MONTH), instance.get(Calendar.HOUR_OF_DAY),
                        instance.get(Calendar.MINUTE), instance.get(Calendar.SECOND), instance.get(Calendar.MILLISECOND)));
                break;
            }
            case 22: {
                ServicePackListFragment fragment = (ServicePackListFragment) owner;
                RefreshListBinding2 binding = fragment.binding;
                binding.swipeRefresh.setRefreshing(false);
                ServicePackListViewModel viewModel = fragment.viewModel;
                viewModel.loadSportPackages();
                break;
            }
            default: {
                // Tags other than 8, 21 and 22 reload the schedule details.
                ScheduleDetailsFragment fragment = (ScheduleDetailsFragment) owner;
                BaseScheduleDetailsBinding binding = fragment.binding;
                binding.swipeRefresh.setRefreshing(false);
                ScheduleDetailsViewModel viewModel = fragment.viewModel;
                viewModel.loadSchedule();
            }
        }
    }

    @Override
    public final void onActivityResult(Object T) {
        // Result code -1 is the platform's RESULT_OK value.
        switch (tag) {
            case 15: {
                MembershipOrderFragment fragment = (MembershipOrderFragment) owner;
                ActivityResult result = (ActivityResult) T;
                // The two checks are independent. A code that is neither -1 nor 5 does nothing.
                if (result.getResultCode() == -1) {
                    fragment.onResultOk();
                }
                if (result.getResultCode() == 5) {
                    fragment.onResultCode5();
                }
                break;
            }
            case 18: {
                MembershipPriceListFragment fragment = (MembershipPriceListFragment) owner;
                ActivityResult result = (ActivityResult) T;
                if (result.getResultCode() == -1) {
                    // On OK, the first gym in the returned extras becomes the selection. A missing
                    // or empty gym list changes nothing.
                    ArrayList<Gym> list = IntentExtras.getGyms(result.getData());
                    if (list != null) {
                        Gym item = CollectionsKt.firstOrNull(list);
                        if (item != null) {
                            MembershipPriceListViewModel viewModel = fragment.viewModel;
                            // The same gym summary goes to the view model, to the payment filter
                            // and to the PriceListGym cache. When the fragment has no context,
                            // only the cache write is skipped and the selection still applies.
                            viewModel.selectGym(item.toSummary());
                            SimpleData selected = item.toSummary();
                            fragment.paymentFilter.setGymData(selected);
                            Context context = fragment.getContext();
                            if (context != null) {
                                SimpleData data = item.toSummary();
                                CacheFileName fileName = CacheFileName.PriceListGym;
                                Gym.GymStorage.saveGym(context, data, fileName);
                            }
                        }
                    }
                }
                break;
            }
            default: {
                // Handles every tag other than 15 and 18.
                LockerRentFragment fragment = (LockerRentFragment) owner;
                ActivityResult result = (ActivityResult) T;
                // Every result is logged, with its JSON form and whether it was OK, before the
                // code is checked.
                Log.e("RoomRent", "Payment completed. Result: " + PriceFormatter.toJson(result) + "  "
                        + (result.getResultCode() == -1));
                if (result.getResultCode() == -1) {
                    String string = fragment.getString(R.string.locker_rent_payment_success);
                    // last argument is the mask of defaulted constructor parameters
                    MessageDialogFragment dialog = new MessageDialogFragment(string, null, false, null, 14);
                    // The OK listener and the cancel handler are both built around this one
                    // action, which holds the dialog and the fragment.
                    PaymentSuccessAction action = new PaymentSuccessAction(dialog, fragment);
                    dialog.okClickListener = new ActionDispatchClickListener(action, 2);
                    dialog.onCancelListener = new DialogCancelHandler(1, action);
                    // The dialog is shown through the child fragment manager under the tag
                    // paymentSuccessDialog. Results other than OK show nothing.
                    dialog.show(fragment.getChildFragmentManager(), "paymentSuccessDialog");
                }
            }
        }
    }
}
