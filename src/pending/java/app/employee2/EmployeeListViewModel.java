package app.employee2;

import android.app.Application;

import androidx.lifecycle.b0_2;

import app.base.BaseViewModel;

import app.callbacks.MultiCallback;

import config.AppConfig;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import mf.i_2;

import model.Employee;
import app.model.EmployeeCategory;
import app.model.EmployeeListForBooking;
import model.ServiceTag;

import xh.n;

/**
 * Holds every loaded employee and publishes the subset that passes the tag filter and the name
 * search.
 */
public final class EmployeeListViewModel extends BaseViewModel {
    public ArrayList<Employee> employees = new ArrayList<>();
    public final b0_2<ArrayList<Employee>> filteredEmployees = new b0_2<>();
    public final b0_2<ArrayList<ServiceTag>> bookingSlots = new b0_2<>();
    public final b0_2<String> errorMessage2 = new b0_2<>();
    public String searchQuery;

    public EmployeeListViewModel(Application application, String gymUid, String firstExtra, String secondExtra) {
        super(application);
        i_2.g(application, "application");
        i_2.g(gymUid, "gymUid");
        // loading starts true and refreshing false before the request is queued.
        this.loading.g(true);
        this.refreshing.g(false);
        EmployeeListForBooking employeeListForBooking = new EmployeeListForBooking(gymUid, firstExtra, secondExtra);
        CardListTypeToken cardListTypeToken = new CardListTypeToken();
        Application app = this.application;
        i_2.f(app, "getApplication()");
        RequestType requestType = RequestType.EmployeeListForBooking;
        Type type = cardListTypeToken.b;
        i_2.f(type, "type");
        // The response type comes from CardListTypeToken, and results go to a MultiCallback
        // holding this model.
        ApiRequest request = new ApiRequest<>(app, requestType, type, employeeListForBooking, new MultiCallback(27, this), this.retryAction);
        AppConfig appConfig = App.config;
        App.AppStore.getRequestQueue().a(request);
    }

    /**
     * Tag filter first, then name search. Each runs only when active: at least one tag enabled, or
     * a non-empty query. With neither, the employees list itself is published, not a copy.
     */
    public final void applyFilters() {
        boolean z;
        ArrayList<Employee> arrayList2 = this.employees;
        ArrayList<ServiceTag> d = this.bookingSlots.d();
        if (d != null) {
            Iterator<ServiceTag> it = d.iterator();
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
                    // An employee without a category list never passes once any tag is enabled.
                    if (employee.getCategoryList() != null) {
                        ArrayList<EmployeeCategory> categoryList = employee.getCategoryList();
                        for (EmployeeCategory category : categoryList) {
                            boolean matched = false;
                            for (ServiceTag tag : d) {
                                // Keeps an employee if any category uid equals any enabled tag's
                                // uid. With tag A on and tag B off, an employee in B and A is
                                // kept, and one only in B is dropped.
                                if (tag.isEnabled() && i_2.b(category.getUid(), tag.getUid())) {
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
                i_2.f(locale, "getDefault()");
                // Both sides are lower-cased with the default locale, so the match ignores case.
                String lowerCase = firstName.toLowerCase(locale);
                i_2.f(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                Locale locale2 = Locale.getDefault();
                i_2.f(locale2, "getDefault()");
                String lowerCase2 = str.toLowerCase(locale2);
                i_2.f(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                boolean matches;
                // The last name is checked only when the first name did not match.
                if (!n.b3(lowerCase, lowerCase2, false)) {
                    String lastName = next2.getLastName();
                    Locale locale3 = Locale.getDefault();
                    i_2.f(locale3, "getDefault()");
                    String lowerCase3 = lastName.toLowerCase(locale3);
                    i_2.f(lowerCase3, "this as java.lang.String).toLowerCase(locale)");
                    Locale locale4 = Locale.getDefault();
                    i_2.f(locale4, "getDefault()");
                    String lowerCase4 = str.toLowerCase(locale4);
                    i_2.f(lowerCase4, "this as java.lang.String).toLowerCase(locale)");
                    matches = n.b3(lowerCase3, lowerCase4, false);
                } else {
                    matches = true;
                }
                if (matches) {
                    arrayList.add(next2);
                }
            }
            arrayList2 = new ArrayList<>(arrayList);
        }
        // Observers receive a fresh list whenever a filter ran.
        this.filteredEmployees.j(arrayList2);
    }
}
