/*
 * Turns a Volley response into view-model updates chosen by kind. Kind 4 handles a booking
 * registration that adds calendar entries and then builds an order or marks registration; kind 5
 * checks a service list, kind 6 finds a game by uid and kind 7 saves a profile. Kind 8 removes a
 * schedule's calendar entry, kind 9 picks a schedule by doc id and kind 10 handles a gym schedule
 * registration; any other kind removes an event's calendar entry after a BookingCancel. Each
 * branch casts first, second and the result to the types its kind expects, so a mismatched pairing
 * throws only when the response arrives. Most branches also clear a loading or busy flag, at
 * different points relative to their calendar calls.
 */
package app.callbacks;

import android.app.Application;

import com.nfg.wpushkinsky.R;

import hammer.system.onsport.models.CustomerOrderRequestObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;


import app.activitydetails.ActivityDetailsViewModel;
import app.detail.ScheduleDetailsViewModel;
import app.dispatch.ScheduleViewModel;
import app.gamedetails.viewmodel.EventEntryViewModel;
import app.model.ApiCommonResponse;
import app.model.BookingCancel;
import app.model.BookingRegistration;
import app.model.BookingService;
import app.model.ClientKind;
import app.model.Event;
import app.model.Game;
import app.model.GameListResponse;
import app.model.Gym;
import app.model.OrderService;
import app.model.PageType;
import app.model.Schedule;
import app.model.ScheduleRegistration;
import app.model.Service;
import app.model.ServiceEntry;
import app.model.UserProfile;
import app.models.time.CalendarEvent;
import app.models.time.DateTime;
import app.schedule.GymScheduleViewModel;
import util.PriceFormatter;
import kotlin.jvm.internal.Intrinsics;
import ui.personaldata.FormViewModel;

// Callback shared by several screens; kind picks the action and what first and second hold.
public final class TaskCallback implements com.android.volley.Response.Listener {
    /**
     * Branch selector for onResponse. 4 to 10 have their own cases; any other value takes the
     * default branch, which expects an ActivityDetailsViewModel and an Event.
     */
    public final int kind;
    /**
     * Normally the view model to update; in kind 9 it is the doc id instead.
     */
    public final Object first;
    /**
     * Per-branch data such as a start time, service, uid, profile or schedule; in kind 9 it is the
     * view model.
     */
    public final Object second;

    /**
     * Stores the values with no checks; type mismatches surface only in onResponse.
     */
    public TaskCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /* Kept out of the build: library-internal lambda (datatransport Uploader/TransportScheduleCallback, Crashlytics report task); no public API, see README.
    @Override
    public final Object execute() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    // Kind 0 returns the F0 result. Kind 1 hands the events on and returns null.
                    n uploader = (n) first;
                    o2.s_2 context = (o2.s_2) second;
                    return uploader.c.F0(context);
                }
            case 1:
                {
                    n uploader = (n) first;
                    Iterable events = (Iterable) second;
                    uploader.c.i(events);
                    return null;
                }
            default:
                {
                    n uploader = (n) first;
                    Map counts = (Map) second;
                    uploader.getClass();
                    // One report per map entry, in the map's iteration order, each with reason
                    // INVALID_PAYLOD. A null count throws on unboxing.
                    for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                        long count = ((Integer) entry.getValue()).intValue();
                        s2.c_2.a_2 reason = s2.c_2.a_2.INVALID_PAYLOD;
                        String key = (String) entry.getKey();
                        uploader.i.c(count, reason, key);
                    }
                    return null;
                }
        }
    }

    @Override
    public final void i(Exception exception) {
        // Exactly one call is made: b with the exception when it is non-null, otherwise c with the
        // value from second.
        f6.j_2 source = (f6.j_2) this.first;
        z_2 value = (z_2) this.second;
        if (exception != null) {
            source.b(exception);
        } else {
            source.c(value);
        }
    }
    */

    @Override
    public final void onResponse(Object result) {
        int kind = this.kind;
        int one = 1;
        ServiceEntry none = null;
        // Match flag for kind 6: it stays 0 when no game matches and is set to 1 on any match.
        int found = 0;
        Object second = this.second;
        Object first = this.first;
        // Each case ends with return, so one branch runs per response; the result is cast to the
        // type its kind expects.
        switch (kind) {
            case 4:
                {
                    EventEntryViewModel viewModel = (EventEntryViewModel) first;
                    DateTime start = (DateTime) second;
                    // The registration's services drive the calendar entries, and its page type
                    // picks what is published below.
                    BookingRegistration registration = (BookingRegistration) result;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // Loading is cleared first, before the calendar entries and any early return.
                    viewModel.loading.set(false);
                    // Calendar entries need the selected slot for name, description and duration.
                    // With no slot selected they are skipped, but the order or registered flag
                    // below is still set.
                    ServiceEntry slot = viewModel.selectedSlot.getValue();
                    if (slot != null) {
                        // A null services list adds no calendar entries here.
                        Iterable services = registration.getServices();
                        if (services != null) {
                            for (BookingService service : (Iterable<BookingService>) services) {
                                Application application = viewModel.application;
                                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                                Integer duration;
                                app.model.SimpleData gym;
                                // Each booked service gets its own event keyed by its doc id. End
                                // is start plus slot duration in minutes, e.g. 10:00 plus 45 gives
                                // 10:45. A null duration makes end equal start, and a missing gym
                                // gives a null location; the gym chosen for the booking (selectedDay)
                                // gives its name.
                                PriceFormatter.addToCalendar(application,
                                        new CalendarEvent(service.getDocId(), start.toMillis(),
                                        new DateTime(start).plusMinutes((duration = slot.getDuration()) != null ? duration.intValue() : 0).toMillis(),
                                        slot.getName(), slot.getShortDescription(), (gym = viewModel.selectedDay.getValue()) != null ? gym.getName() : null));
                            }
                        }
                    }
                    androidx.lifecycle.MutableLiveData target;
                    Object value;
                    // A payment page needs services: a null list returns with nothing published.
                    // Otherwise each booked service becomes one OrderService with its doc id and
                    // doc type, in the same order.
                    if (registration.getPageType() == PageType.payment) {
                        Iterable services = registration.getServices();
                        if (services == null) {
                            return;
                        }
                        // collectionSizeOrDefault presizes the list to the collection size, or to
                        // 10 when services is not a Collection.
                        ArrayList orders = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(services, 10));
                        for (BookingService service : (Iterable<BookingService>) services) {
                            orders.add(new OrderService(service.getDocId(), service.getDocType(), null));
                        }
                        // The orders are copied into a fresh ArrayList that goes into the request.
                        ArrayList orderList = new ArrayList<>(orders);
                        target = viewModel.orderRequest;
                        // The order request carries only the order list; its other five arguments
                        // are null.
                        value = new CustomerOrderRequestObject(null, null, null, orderList, null, null);
                    } else {
                        // Any page type other than payment, null included, just sets isRegistered
                        // to TRUE.
                        target = viewModel.isRegistered;
                        value = Boolean.TRUE;
                    }
                    // Exactly one of orderRequest or isRegistered is set per response in this
                    // branch.
                    target.setValue(value);
                    return;
                }
            case 5:
                {
                    EventEntryViewModel viewModel = (EventEntryViewModel) first;
                    // requestedService is read only for the error message, so a null second fails
                    // only when the list comes back empty.
                    Service requestedService = (Service) second;
                    ArrayList services = (ArrayList) result;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    viewModel.loading.set(false);
                    // Same flow as the services check in DispatchCallback, but the error names the
                    // requested Service.
                    if ((services != null && !services.isEmpty() ? 0 : 1) == 0) {
                        Intrinsics.checkNotNullExpressionValue(services, "services");
                        ArrayList<ServiceEntry> entries = ((Service) kotlin.collections.CollectionsKt.first(services)).getEntryList();
                        if ((entries == null || entries.size() != 1 ? 0 : one) != 0) {
                            ArrayList<ServiceEntry> singleEntries = ((Service) kotlin.collections.CollectionsKt.first(services)).getEntryList();
                            // If the re-read entry list is null, updatePrice receives null.
                            viewModel.updatePrice(singleEntries != null ? kotlin.collections.CollectionsKt.first(singleEntries) : none);
                        } else {
                            viewModel.slotOptions.setValue(((Service) kotlin.collections.CollectionsKt.first(services)).getEntryList());
                        }
                    } else {
                        String string = viewModel.application.getString(R.string.booking_personal_missing_service_alert);
                        Intrinsics.checkNotNullExpressionValue(string, "getApplication<Applicati\u2026al_missing_service_alert)");
                        String message = String.format(string, Arrays.copyOf(new Object[]{requestedService.getName()}, 1));
                        Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
                        viewModel.postErrorMessage(message);
                    }
                    return;
                }
            case 6:
                {
                    ScheduleViewModel viewModel = (ScheduleViewModel) first;
                    String uid = (String) second;
                    GameListResponse response = (GameListResponse) result;
                    // The result is a GameListResponse; no loading flag is touched in this branch.
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(uid, "$uid");
                    // Every game whose uid equals the captured uid goes to updateSchedule in list
                    // order, so two matching games mean two calls. updateSchedule(null) runs only
                    // when none match, and a null games list throws.
                    for (Game game : response.getGames()) {
                        if (Intrinsics.areEqual(game.getUid(), uid)) {
                            viewModel.updateSchedule(game);
                            found = 1;
                        }
                    }
                    if (found == 0) {
                        viewModel.updateSchedule(null);
                    }
                    return;
                }
            case 7:
                {
                    FormViewModel viewModel = (FormViewModel) first;
                    UserProfile profile = (UserProfile) second;
                    // The response is not read. The profile is saved with the application context
                    // before saved is set, so observers see TRUE only after save returns.
                    ApiCommonResponse response = (ApiCommonResponse) result;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(profile, "$profile");
                    viewModel.loading.set(false);
                    Application application = viewModel.application;
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                    profile.save(application);
                    viewModel.saved.setValue(Boolean.TRUE);
                    return;
                }
            case 8:
                {
                    ScheduleDetailsViewModel viewModel = (ScheduleDetailsViewModel) first;
                    Schedule schedule = (Schedule) second;
                    ScheduleRegistration registration = (ScheduleRegistration) result;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(schedule, "$schedule");
                    // Loading is cleared before the calendar removal.
                    viewModel.loading.set(false);
                    Application application = viewModel.application;
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                    // The registration result is unused; the schedule's doc id alone picks the
                    // calendar entry to remove, and dataChanged is set TRUE afterwards.
                    PriceFormatter.removeFromCalendar(application, schedule.getDocId());
                    viewModel.getDataChanged().setValue(Boolean.TRUE);
                    return;
                }
            case 9:
                {
                    // Here first and second swap roles: first holds the doc id and second the view
                    // model.
                    String docId = (String) first;
                    ScheduleDetailsViewModel viewModel = (ScheduleDetailsViewModel) second;
                    // The result list is checked with checkNotNullExpressionValue, so a null list
                    // throws before any schedule is compared.
                    Iterable schedules = (ArrayList) result;
                    Intrinsics.checkNotNullParameter(docId, "$docId");
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullExpressionValue(schedules, "it");
                    // Each schedule with an equal doc id is passed to setSchedule in list order,
                    // so duplicates repeat the call; with no match, setSchedule is never called.
                    for (Schedule schedule : (Iterable<Schedule>) schedules) {
                        if (Intrinsics.areEqual(schedule.getDocId(), docId)) {
                            viewModel.setSchedule(schedule);
                        }
                    }
                    return;
                }
            case 10:
                {
                    GymScheduleViewModel viewModel = (GymScheduleViewModel) first;
                    Schedule schedule = (Schedule) second;
                    ScheduleRegistration registration = (ScheduleRegistration) result;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(schedule, "$schedule");
                    // isBusy goes false before the calendar work, so a throw below leaves it
                    // false.
                    viewModel.isBusy.setValue(Boolean.FALSE);
                    Application application = viewModel.application;
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                    String room;
                    CalendarEvent calendarEvent;
                    // Same location rule as kind 10 in DispatchCallback: gym name, a space, then
                    // the room or nothing.
                    calendarEvent = new CalendarEvent(schedule.getDocId(), schedule.getStartDate().toMillis(), schedule.getEndDate().toMillis(), schedule.getService().getName(), schedule.getService().getShortDescription(),
                            new StringBuilder().append(schedule.getGym().getName()).append(' ').append((room = schedule.getRoomName()) == null ? "" : room)
                            .toString());
                    PriceFormatter.addToCalendar(application, calendarEvent);
                    // A payment page with a price publishes a single OrderService for the schedule
                    // doc id with kind group. A payment page with a null price publishes nothing,
                    // and any other page type refetches schedules.
                    if (registration.getPageType() == PageType.payment) {
                        Number price = schedule.getPrice();
                        if (price != null) {
                            price.floatValue();
                            viewModel.getOrderRequest().setValue(new CustomerOrderRequestObject(null, null, null,
                                    kotlin.collections.CollectionsKt.arrayListOf(new OrderService[]{new OrderService(schedule.getDocId(), ClientKind.group, null)}), null, null));
                        }
                    } else {
                        viewModel.fetchSchedules();
                    }
                    return;
                }
            default:
                {
                    // Any kind outside 4 to 10 ends up here.
                    ActivityDetailsViewModel viewModel = (ActivityDetailsViewModel) first;
                    Event event = (Event) second;
                    BookingCancel response = (BookingCancel) result;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(event, "$event");
                    Application application = viewModel.application;
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                    // Calendar removal comes first, then refreshing4 is set, and loading is
                    // cleared last; the BookingCancel body is not read.
                    PriceFormatter.removeFromCalendar(application, event.getDocId());
                    viewModel.refreshing4.setValue(Boolean.TRUE);
                    viewModel.loading.set(false);
                    return;
                }
        }
    }
}
