/*
 * Holds the LiveData state for a personal booking screen: the chosen gym, trainer, service entry
 * and start time, the texts derived from them, and the result flags. selectDay, updateTeamName and
 * updatePrice record choices and rebuild the dependent texts. Picking a different gym drops the
 * start, trainer, entry and price. eventEntryData builds a booking request from the current
 * choices and queues it, and the reply goes to a callback. clearResults resets only the result
 * flags, so a new attempt can be shown without losing the selections.
 */
package app.gamedetails.viewmodel;

import android.app.Application;
import android.content.Context;

import app.models.time.FormatHelper;
import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;

import com.nfg.wpushkinsky.R;

import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.App;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;

import app.base.BaseViewModel;
import app.model.Employee;
import app.model.EmployeeCategory;
import app.model.GymCategory;
import app.model.ServiceEntry;
import app.model.SimpleData;
import app.models.time.DateTime;

public final class EventEntryViewModel extends BaseViewModel {
    /**
     * The chosen trainer, stored by updateTeamName; its uid goes into the booking, or null when no
     * trainer is chosen.
     */
    public final MutableLiveData<Employee> teamResult;
    /**
     * The chosen gym, whose uid eventEntryData sends; selectDay replaces it.
     */
    public final MutableLiveData<SimpleData> selectedDay;
    /**
     * The chosen service entry, stored by updatePrice; it supplies the service uid, the duration
     * and the price.
     */
    public final MutableLiveData<ServiceEntry> selectedSlot;
    /**
     * The start time that eventEntryData books from; selectDay clears it when the gym changes.
     */
    public final MutableLiveData<DateTime> errorEvent;
    /**
     * selectDay sets this to false, and clearResults sets it to null.
     */
    public final MutableLiveData<Boolean> isLoading3;
    public final MutableLiveData<Boolean> hasError;
    public final MutableLiveData<String> teamNameText;
    public final MutableLiveData<String> priceText;
    public final MutableLiveData<Boolean> isSubmitting;
    public final MutableLiveData<Boolean> canCancel;
    public final MutableLiveData<Boolean> isFull;
    public final MutableLiveData<Boolean> isClosed;
    public final MutableLiveData<Boolean> isRegistered;
    public final MutableLiveData<Boolean> isWaiting;
    public final MutableLiveData<CustomerOrderRequestObject> orderRequest;
    public final MutableLiveData<ArrayList<ServiceEntry>> slotOptions;
    public final MutableLiveData<GymCategory> ticketInfo;

    public EventEntryViewModel(Application application) {
        super(application);
        this.teamResult = new MutableLiveData<Employee>();
        this.selectedDay = new MutableLiveData<SimpleData>();
        this.selectedSlot = new MutableLiveData<ServiceEntry>();
        this.priceText = new MutableLiveData<String>();
        this.errorEvent = new MutableLiveData<DateTime>();
        this.isLoading3 = new MutableLiveData<Boolean>();
        this.hasError = new MutableLiveData<Boolean>();
        this.teamNameText = new MutableLiveData<String>();
        this.isSubmitting = new MutableLiveData<Boolean>();
        this.canCancel = new MutableLiveData<Boolean>();
        this.isFull = new MutableLiveData<Boolean>();
        this.isClosed = new MutableLiveData<Boolean>();
        this.isRegistered = new MutableLiveData<Boolean>();
        this.isWaiting = new MutableLiveData<Boolean>();
        this.orderRequest = new MutableLiveData<CustomerOrderRequestObject>();
        this.slotOptions = new MutableLiveData<ArrayList<ServiceEntry>>();
        this.ticketInfo = new MutableLiveData<GymCategory>();
        // Runs last, once every LiveData above exists.
        this.loadAppConfig();
    }

    /**
     * Sends the personal booking: the chosen service entry at the chosen gym, with the chosen
     * trainer, from the chosen start for the entry's duration (BookingRegistration). The answer goes
     * to TaskCallback kind 4. While the gym, entry or start is missing nothing is sent, and the
     * screen says what to choose.
     */
    public final void eventEntryData() {
        app.model.SimpleData gym = selectedDay.getValue();
        ServiceEntry entry = selectedSlot.getValue();
        DateTime start = errorEvent.getValue();
        if (gym == null || entry == null || start == null) {
            postErrorMessage(getApplication().getString(R.string.booking_personal_choose_all));
            return;
        }
        Employee employee = teamResult.getValue();
        Integer duration = entry.getDuration();
        // The end is the start plus the entry's duration in minutes, so 10:00 with 60 becomes
        // 11:00; a null duration makes the end equal to the start.
        DateTime end = new DateTime(start).plusMinutes(duration != null ? duration : 0);
        ArrayList<String> services = new ArrayList<>();
        // The booking covers exactly one service: the chosen entry.
        services.add(entry.getUid());
        ArrayList<app.model.EventDetails> details = new ArrayList<>();
        details.add(new app.model.EventDetails(services, employee != null ? employee.getUid() : null, null, start, end));
        // The loading indicator is raised before the request is queued; the callback receives the
        // start time along with this model.
        loading.set(true);
        App.requestQueue.add(new hammer.system.onsport.network.ApiRequest<Object>(getApplication(),
                hammer.system.onsport.network.RequestType.BookingRegistration, app.model.BookingRegistration.class,
                new app.model.BookingRegistrationRequest(gym.getUid(), details),
                new app.callbacks.TaskCallback(4, this, start), retryAction));
    }

    public final void clearResults() {
        // Selections and their texts are left unchanged: the trainer, gym, entry, start, team
        // name, price and ticket info.
        this.isLoading3.setValue(null);
        this.hasError.setValue(null);
        this.isSubmitting.setValue(null);
        this.isFull.setValue(null);
        this.isClosed.setValue(null);
        this.canCancel.setValue(null);
        this.orderRequest.setValue(null);
        this.isRegistered.setValue(null);
        this.slotOptions.setValue(null);
        this.isWaiting.setValue(null);
    }

    // Joins the first category's name and service kind, separated by a comma.
    public final void updateTeamName(final Employee employee) {
        // The trainer is stored even when null, and then the text becomes an empty string.
        this.teamResult.setValue(employee);
        String text = "";
        if (employee != null) {
            final ArrayList<EmployeeCategory> categoryList = employee.getCategoryList();
            if (categoryList != null) {
                final EmployeeCategory employeeCategory = CollectionsKt.firstOrNull(categoryList);
                if (employeeCategory != null) {
                    final String name = employeeCategory.getName();
                    if (name != null && name.length() != 0) {
                        text = "" + employeeCategory.getName();
                    }
                    final String serviceKind = employeeCategory.getServiceKind();
                    if (serviceKind != null && serviceKind.length() != 0) {
                        // The comma appears only after a non-empty name: "Yoga" and "Group" give
                        // "Yoga, Group", while a blank name with "Group" gives just "Group".
                        text = FormatHelper.builder(text)
                                .append(text.length() == 0
                                        ? employeeCategory.getServiceKind()
                                        : ", " + employeeCategory.getServiceKind())
                                .toString();
                    }
                }
            }
        }
        this.teamNameText.setValue(text);
    }

    public final void selectDay(final SimpleData simpleData) {
        final MutableLiveData<SimpleData> selectedDay = this.selectedDay;
        // Choosing the gym that is already selected keeps the start, trainer, entry and price;
        // only a different gym resets them.
        if (!Intrinsics.areEqual(simpleData, selectedDay.getValue())) {
            this.errorEvent.setValue(null);
            this.updateTeamName(null);
            this.updatePrice(null);
            // updatePrice(null) leaves the old price text in place, so it is blanked here
            // explicitly.
            this.priceText.setValue("");
        }
        // The gym is stored even when it is unchanged.
        selectedDay.setValue(simpleData);
        // With a club chosen the screen no longer waits for one (isLoading3 is raised without it).
        this.isLoading3.setValue(false);
    }

    public final void updatePrice(final ServiceEntry serviceEntry) {
        this.selectedSlot.setValue(serviceEntry);
        // A null entry clears the selection but leaves priceText as it was.
        if (serviceEntry != null) {
            final Float price = serviceEntry.getPrice();
            final MutableLiveData<String> priceText = this.priceText;
            final Context context = getApplication();
            final String text;
            // A missing price or exactly 0.0 shows the free-entry text; any other value goes
            // through PriceFormatter.formatPrice with the application context.
            if (price != null && !Intrinsics.areEqual(serviceEntry.getPrice(), 0.0f)) {
                final float floatValue = serviceEntry.getPrice();
                Intrinsics.checkNotNullExpressionValue(context, "getApplication()");
                text = PriceFormatter.formatPrice(floatValue, context, true);
            }
            else {
                text = context.getString(R.string.booking_personal_entry_free);
            }
            priceText.setValue(text);
        }
    }
}
