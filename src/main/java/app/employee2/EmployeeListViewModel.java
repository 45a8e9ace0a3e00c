/*
 * Loads the employees that can be booked at one gym and filters them for the employee picker. The
 * constructor marks the model as loading and queues an EmployeeListForBooking request built from
 * the gym uid and two extra values, with MultiCallback code 27 receiving the result. applyFilters
 * builds filteredEmployees from the full employees list, first by the enabled tags in bookingSlots
 * and then by searchQuery. So employees, bookingSlots and searchQuery must be set before
 * applyFilters is called for a change to show.
 */
package app.employee2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import app.base.BaseViewModel;

import app.callbacks.MultiCallback;

import com.android.volley.RequestQueue;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.model.Employee;
import app.model.EmployeeCategory;
import app.model.EmployeeListForBooking;
import app.model.Tag;

import kotlin.text.StringsKt;

public final class EmployeeListViewModel extends BaseViewModel {
    /**
     * The full, unfiltered list that applyFilters reads; the field is not final, so a new list can
     * be assigned wholesale.
     */
    public ArrayList<Employee> employees = new ArrayList<>();
    public final MutableLiveData<ArrayList<Employee>> filteredEmployees = new MutableLiveData<>();
    /**
     * Filter tags; applyFilters reads only their enabled flags and their uids.
     */
    public final MutableLiveData<ArrayList<Tag>> bookingSlots = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage2 = new MutableLiveData<>();
    /** The uid of the employee whose name was tapped in the picker (app.items.ClickHandler kind 4). */
    public final MutableLiveData<String> selectedEmployeeId = new MutableLiveData<>();
    /**
     * Name search text; null or empty turns the name filter off.
     */
    public String searchQuery;

    public EmployeeListViewModel(Application application, String gymUid, String firstExtra, String secondExtra) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(gymUid, "gymUid");
        this.loading.set(true);
        this.refreshing.set(false);
        EmployeeListForBooking employeeListForBooking = new EmployeeListForBooking(gymUid, firstExtra, secondExtra);
        CardListTypeToken cardListTypeToken = new CardListTypeToken();
        Application app = getApplication();
        Intrinsics.checkNotNullExpressionValue(app, "getApplication()");
        RequestType requestType = RequestType.EmployeeListForBooking;
        // The request parses its response into the Type from CardListTypeToken instead of a Class,
        // unlike the balance request, which passes Balance.class.
        Type type = cardListTypeToken.getType();
        Intrinsics.checkNotNullExpressionValue(type, "type");
        // Results go to MultiCallback with code 27 and this model; retryAction is passed along.
        ApiRequest request = new ApiRequest<>(app, requestType, type, employeeListForBooking, new MultiCallback(27, this), this.retryAction);
        RequestQueue appConfig = App.requestQueue;
        App.AppStore.getRequestQueue().add(request);
    }

    public final void applyFilters() {
        boolean z;
        ArrayList<Employee> arrayList2 = this.employees;
        ArrayList<Tag> d = this.bookingSlots.getValue();
        // If bookingSlots is null, or no tag is enabled, the tag filter is skipped and every
        // employee passes on to the name step.
        if (d != null) {
            Iterator<Tag> it = d.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (it.next().isEnabled()) {
                        z = true;
                        break;
                    }
                } else {
                    z = false;
                    break;
                }
            }
            if (z) {
                // Keep employees with a category matching one of the enabled tags
                ArrayList<Employee> arrayList = new ArrayList<>();
                for (Employee employee : arrayList2) {
                    boolean z2 = false;
                    // While the tag filter is active, an employee without a category list never
                    // matches.
                    if (employee.getCategoryList() != null) {
                        ArrayList<EmployeeCategory> categoryList = employee.getCategoryList();
                        for (EmployeeCategory category : categoryList) {
                            boolean matched = false;
                            for (Tag tag : d) {
                                // Intrinsics.areEqual is null-safe, so a null serviceKindId
                                // matches only a tag whose uid is also null. Example: with enabled
                                // tags whose uids are "yoga" and "swim", an employee with any
                                // category whose serviceKindId is "swim" is kept.
                                if (tag.isEnabled() && Intrinsics.areEqual(category.getServiceKindId(), tag.getUid())) {
                                    matched = true;
                                    break;
                                }
                            }
                            if (matched) {
                                z2 = true;
                                break;
                            }
                        }
                    }
                    if (z2) {
                        arrayList.add(employee);
                    }
                }
                // The result is copied into a fresh list, so after filtering it is never the
                // employees list itself.
                arrayList2 = new ArrayList<>(arrayList);
            }
        }
        String str = this.searchQuery;
        if (str != null && str.length() > 0) {
            // Match the query against the first or the last name
            ArrayList<Employee> arrayList = new ArrayList<>();
            Iterator<Employee> it3 = arrayList2.iterator();
            while (it3.hasNext()) {
                Employee next2 = it3.next();
                String firstName = next2.getFirstName();
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                String lowerCase = firstName.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                Locale locale2 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                String lowerCase2 = str.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                boolean matches;
                // Both sides are lower-cased with the default locale and contains runs with
                // ignoreCase false, so the match is case-insensitive. For example, the query "AN"
                // matches the first name "Dana" or the last name "Morgan".
                if (!StringsKt.contains(lowerCase, lowerCase2, false)) {
                    String lastName = next2.getLastName();
                    Locale locale3 = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale3, "getDefault()");
                    String lowerCase3 = lastName.toLowerCase(locale3);
                    Intrinsics.checkNotNullExpressionValue(lowerCase3, "this as java.lang.String).toLowerCase(locale)");
                    Locale locale4 = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale4, "getDefault()");
                    String lowerCase4 = str.toLowerCase(locale4);
                    Intrinsics.checkNotNullExpressionValue(lowerCase4, "this as java.lang.String).toLowerCase(locale)");
                    matches = StringsKt.contains(lowerCase3, lowerCase4, false);
                } else {
                    matches = true;
                }
                if (matches) {
                    arrayList.add(next2);
                }
            }
            arrayList2 = new ArrayList<>(arrayList);
        }
        // With neither filter active, this publishes the employees list object itself, not a copy.
        this.filteredEmployees.setValue(arrayList2);
    }
}
