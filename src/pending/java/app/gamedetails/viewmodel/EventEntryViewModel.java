package app.gamedetails.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.n;
import androidx.lifecycle.b0_2;

import bf.p_2;

import com.nfg.wpushkinsky.R;

import hammer.system.onsport.models.CustomerOrderRequestObject;

import java.util.ArrayList;

import mf.Intrinsics;

import app.utils.PriceFormatter;

import app.base.BaseViewModel;
import app.model.Employee;
import app.model.EmployeeCategory;
import app.model.GymCategory;
import app.model.ServiceEntry;
import app.model.SimpleData;
import app.models.time.DateTime;

/**
 * Holds the observable state of an event entry screen. Every holder starts empty, and app config
 * loading starts as soon as the model is built.
 */
public final class EventEntryViewModel extends BaseViewModel {
    public final b0_2<Employee> teamResult;
    public final b0_2<SimpleData> selectedDay;
    public final b0_2<ServiceEntry> selectedSlot;
    public final b0_2<DateTime> errorEvent;
    public final b0_2<Boolean> isLoading3;
    public final b0_2<Boolean> hasError;
    public final b0_2<String> teamNameText;
    public final b0_2<String> priceText;
    public final b0_2<Boolean> isSubmitting;
    public final b0_2<Boolean> canCancel;
    public final b0_2<Boolean> isFull;
    public final b0_2<Boolean> isClosed;
    public final b0_2<Boolean> isRegistered;
    public final b0_2<Boolean> isWaiting;
    public final b0_2<CustomerOrderRequestObject> orderRequest;
    public final b0_2<ArrayList<ServiceEntry>> slotOptions;
    public final b0_2<GymCategory> ticketInfo;

    public EventEntryViewModel(Application application) {
        super(application);
        this.teamResult = new b0_2<Employee>();
        this.selectedDay = new b0_2<SimpleData>();
        this.selectedSlot = new b0_2<ServiceEntry>();
        this.priceText = new b0_2<String>();
        this.errorEvent = new b0_2<DateTime>();
        this.isLoading3 = new b0_2<Boolean>();
        this.hasError = new b0_2<Boolean>();
        this.teamNameText = new b0_2<String>();
        this.isSubmitting = new b0_2<Boolean>();
        this.canCancel = new b0_2<Boolean>();
        this.isFull = new b0_2<Boolean>();
        this.isClosed = new b0_2<Boolean>();
        this.isRegistered = new b0_2<Boolean>();
        this.isWaiting = new b0_2<Boolean>();
        this.orderRequest = new b0_2<CustomerOrderRequestObject>();
        this.slotOptions = new b0_2<ArrayList<ServiceEntry>>();
        this.ticketInfo = new b0_2<GymCategory>();
        this.loadAppConfig();
    }

    /**
     * Resets only the request and result flags to null. The chosen day, slot, team, price and
     * error holders keep their values.
     */
    public final void clearResults() {
        this.isLoading3.j(null);
        this.hasError.j(null);
        this.isSubmitting.j(null);
        this.isFull.j(null);
        this.isClosed.j(null);
        this.canCancel.j(null);
        this.orderRequest.j(null);
        this.isRegistered.j(null);
        this.slotOptions.j(null);
        this.isWaiting.j(null);
    }

    // Joins the first category's name and service kind, separated by a comma.
    public final void updateTeamName(final Employee employee) {
        this.teamResult.j(employee);
        // Starts empty, so a null employee, missing categories or blank fields publish "" and
        // never leave stale text behind.
        String text = "";
        if (employee != null) {
            final ArrayList<EmployeeCategory> categoryList = employee.getCategories();
            if (categoryList != null) {
                final EmployeeCategory employeeCategory = p_2.b0(categoryList);
                if (employeeCategory != null) {
                    final String name = employeeCategory.getName();
                    // Null or empty parts are skipped. The result is "Name, Kind", just "Name" or
                    // just "Kind", without a dangling comma.
                    if (name != null && name.length() != 0) {
                        text = "" + employeeCategory.getName();
                    }
                    final String serviceKind = employeeCategory.getServiceKind();
                    if (serviceKind != null && serviceKind.length() != 0) {
                        text = n.j(text)
                                .append(text.length() == 0
                                        ? employeeCategory.getServiceKind()
                                        : ", " + employeeCategory.getServiceKind())
                                .toString();
                    }
                }
            }
        }
        this.teamNameText.j(text);
    }

    public final void selectDay(final SimpleData simpleData) {
        final b0_2<SimpleData> selectedDay = this.selectedDay;
        // Clears error, team and price only when the day really changes. Picking the same day
        // again keeps the current choices.
        if (!Intrinsics.b(simpleData, selectedDay.d())) {
            this.errorEvent.j(null);
            this.updateTeamName(null);
            this.updatePrice(null);
        }
        // Set after the clearing, so observers of the day already see the reset team and price.
        selectedDay.j(simpleData);
    }

    /**
     * A null entry clears the selected slot but leaves the previous price text published.
     */
    public final void updatePrice(final ServiceEntry serviceEntry) {
        this.selectedSlot.j(serviceEntry);
        if (serviceEntry != null) {
            final Float price = serviceEntry.getPriceDecimal();
            final b0_2<String> priceText = this.priceText;
            final Context context = this.c_4;
            final String text;
            if (price != null && !Intrinsics.a(serviceEntry.getPriceDecimal())) {
                final float floatValue = serviceEntry.getPriceDecimal();
                Intrinsics.f(context, "getApplication()");
                text = PriceFormatter.formatPrice(floatValue, context, true);
            }
            else {
                // A missing price shows the free-entry text instead of a formatted amount.
                text = context.getString(R.string.booking_personal_entry_free);
            }
            priceText.j(text);
        }
    }
}
