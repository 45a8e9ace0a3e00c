/*
 * Turns a Volley response into view-model updates for one of several screens, with kind choosing
 * the branch. Kind 5 checks a service list for a bookable entry, kind 6 flags the currently
 * selected option in a price-constructor list and publishes that list, and kind 7 requests
 * training info again. Kind 9 applies a membership freeze, kind 10 adds a schedule to the calendar
 * and sets a completion flag, and any other kind removes an event from the calendar. The three
 * values are fixed at construction. onResponse casts them and the result to the types its branch
 * expects, so a mismatched pairing throws ClassCastException only when the response arrives.
 */
package app.callbacks;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.nfg.wpushkinsky.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.activitydetails.ActivityDetailsViewModel;
import app.detail.ScheduleDetailsViewModel;
import app.gamedetails.viewmodel.EventEntryViewModel;
import app.membership.MembershipViewModel;
import app.model.ApiCommonResponse;
import app.model.Event;
import app.model.Membership;
import app.model.MembershipFreeze;
import app.model.PageType;
import app.model.PriceConstructorBase;
import app.model.PriceConstructorRequest;
import app.model.Schedule;
import app.model.ScheduleRegistration;
import app.model.Service;
import app.model.ServiceEntry;
import app.model.SubscriptionStatus;
import app.models.time.CalendarEvent;
import util.PriceFormatter;
import app.viewmodels.TrainingInfoViewModel;
import kotlin.jvm.internal.Intrinsics;
import ui.constructor.ConstructorViewModel;
import ui.constructor.NumberPrefixComparator;

// Callback shared by several screens; kind picks the action and what first and second hold.
public final class DispatchCallback implements com.android.volley.Response.Listener {
    /**
     * Branch selector for onResponse. 5, 6, 7, 9 and 10 have their own branches; every other
     * value, negative ones included, takes the default branch, which expects an
     * ActivityDetailsViewModel and an Event.
     */
    public final int kind;
    /**
     * Usually the view model the branch updates, but in kind 6 it holds the constructor step
     * instead; its runtime type must match kind.
     */
    public final Object first;
    /**
     * Per-branch data such as the requested entry, the constructor view model, a service,
     * membership, schedule or event; it is read only after the cast for the chosen kind.
     */
    public final Object second;

    /**
     * Stores the values with no checks, so a wrong kind or wrong object types go unnoticed until
     * onResponse casts them.
     */
    public DispatchCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /* Kept out of the build: library-internal lambda (Firebase Messaging/inject, datatransport Uploader internals); no public API, see README.
    @Override
    public final void a(q8.b_2 value) {
        // Both listeners get the same value, first before second. If the first one throws, the
        // second is never called.
        q8.a_2.a_3 firstListener = (q8.a_2.a_3) this.first;
        q8.a_2.a_3 secondListener = (q8.a_2.a_3) second;
        firstListener.a(value);
        secondListener.a(value);
    }

    @Override
    public final void b(f6.i_2 task) {
        // The task argument is not read. first must be a w8.j_2 and second the Intent handed to
        // it.
        w8.j_2 service = (w8.j_2) this.first;
        Intent intent = (Intent) second;
        int ignored = w8.j_2.s;
        service.a(intent);
    }

    @Override
    public final Object execute() {
        // first must be an n and second the o2.s_2 passed to its c member. The call's result is
        // returned unchanged.
        n uploader = (n) this.first;
        o2.s_2 context = (o2.s_2) second;
        return uploader.c.x(context);
    }

    @Override
    public final Object i(f6.i_2 task) {
        // Only kind 3 takes the first branch; every other kind falls to default.
        switch (kind) {
            case 3:
                {
                    Context context = (Context) this.first;
                    Intent intent = (Intent) second;
                    Object ignored = w8.m_2.c;
                    // Only a task result of exactly 402 takes the w8.m_2.a path; any other code
                    // returns the task as is. A null or non-Integer result throws here.
                    return ((Integer) task.h()).intValue() == 402 ? w8.m_2.a(context, intent).d(new w8.h_2(1), new m2.c_2(29)) : task;
                }
            default:
                {
                    b0_2 requests = (b0_2) this.first;
                    String key = (String) second;
                    // The key is removed while holding the requests monitor, so other code
                    // touching b must lock the same object to be excluded. The task is returned
                    // whether or not the key was present.
                    synchronized (requests) {
                        requests.b.remove(key);
                        return task;
                    }
                }
        }
    }
    */

    @Override
    public final void onResponse(Object result) {
        int kind = this.kind;
        ServiceEntry entry = null;
        // found starts null, so a step search that matches no option leaves it null and nothing
        // gets flagged.
        Object found = null;
        int one = 1;
        int zero = 0;
        Object second = this.second;
        Object first = this.first;
        // Exactly one branch runs per response and each ends with return; the result is cast to a
        // list, ApiCommonResponse, MembershipFreeze or ScheduleRegistration depending on kind.
        switch (kind) {
            case 5:
                {
                    EventEntryViewModel viewModel = (EventEntryViewModel) first;
                    ServiceEntry serviceEntry = (ServiceEntry) second;
                    ArrayList services = (ArrayList) result;
                    // Each branch checks its captured arguments with Intrinsics before use; a null
                    // view model throws here before loading is touched.
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // Loading is cleared before any check, so it stops on every outcome of this
                    // branch, including the error path.
                    viewModel.loading.set(false);
                    // The ternary yields 0 only for a non-null, non-empty list; a null or empty
                    // result takes the else branch and posts the missing-service alert. Only the
                    // first service in the list is ever inspected.
                    if ((services != null && !services.isEmpty() ? 0 : 1) == 0) {
                        Intrinsics.checkNotNullExpressionValue(services, "services");
                        ArrayList<ServiceEntry> entries = ((Service) kotlin.collections.CollectionsKt.first(services)).getEntryList();
                        // A list with exactly one entry is priced at once. A null list, or one
                        // with zero, two or more entries, goes to slotOptions instead: three
                        // entries publish all three, and a null list publishes null.
                        if ((entries == null || entries.size() != 1 ? 0 : one) != 0) {
                            ArrayList<ServiceEntry> singleEntries = ((Service) kotlin.collections.CollectionsKt.first(services)).getEntryList();
                            // The list is read a second time from the same first service; if this
                            // read gives null, entry stays null and updatePrice receives null.
                            if (singleEntries != null) {
                                entry = kotlin.collections.CollectionsKt.first(singleEntries);
                                found = entry;
                            }
                            viewModel.updatePrice(entry);
                        } else {
                            // slotOptions receives the first service's whole entry list, which may
                            // be null or empty.
                            viewModel.slotOptions.setValue(((Service) kotlin.collections.CollectionsKt.first(services)).getEntryList());
                        }
                    } else {
                        // serviceEntry is read only on this path, so a null second goes unnoticed
                        // until the list comes back empty.
                        String string = viewModel.application.getString(R.string.booking_personal_missing_service_alert);
                        Intrinsics.checkNotNullExpressionValue(string, "getApplication<Applicati\u2026al_missing_service_alert)");
                        // String.format gets a one-element argument array holding the entry name;
                        // Arrays.copyOf with length 1 copies it unchanged.
                        String message = String.format(string, Arrays.copyOf(new Object[]{serviceEntry.getName()}, 1));
                        Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
                        viewModel.postErrorMessage(message);
                    }
                    return;
                }
            case 6:
                {
                    // Unlike the other kinds, first holds the step and second the view model;
                    // result is the option list fetched for that step.
                    ConstructorViewModel.Step step = (ConstructorViewModel.Step) first;
                    ConstructorViewModel viewModel = (ConstructorViewModel) second;
                    List options = (List) result;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // A null step maps to -1 and reaches default, so options are published with no
                    // option marked.
                    // The first seven steps (access .. couponPackage) map to cases 1 to 7 in order.
                    int stepIndex = step == null || step.ordinal() > 6 ? -1 : step.ordinal() + 1;
                    // The request is read from this LiveData on each loop pass. If it holds null,
                    // the compare value is null and Intrinsics.areEqual then matches only an
                    // option whose uid is also null.
                    LiveData selection = viewModel.getConstructorState();
                    PriceConstructorBase option;
                    switch (stepIndex) {
                        // Each case matches against a different id of the current selection: 1
                        // access, 2 payment type, 3 age category, 4 time limit, 5 duration, 6
                        // quantity limit, 7 coupon package. Only the
                        // first match is marked; other options keep the flag they arrived with.
                        case 1:
                            {
                                // Each numbered step throws here on a null options list; only
                                // default lets a null list through to be published.
                                Intrinsics.checkNotNullExpressionValue(options, "result");
                                Iterator iterator = options.iterator();
                                while (iterator.hasNext()) {
                                    Object item;
                                    Object next = item = iterator.next();
                                    String id = ((PriceConstructorBase) item).getUid();
                                    PriceConstructorRequest request = (PriceConstructorRequest) selection.getValue();
                                    if (Intrinsics.areEqual(id, request != null ? request.getAccessId() : null)) {
                                        found = next;
                                        break;
                                    }
                                }
                                // The loop stops at the first uid match, so with duplicate uids
                                // only the earliest option in list order is flagged. With no
                                // match, found stays null and the list is published unflagged.
                                option = (PriceConstructorBase) found;
                                if (option == null) {
                                    break;
                                }
                                option.isEnabled = true;
                                break;
                            }
                        case 2:
                            {
                                Intrinsics.checkNotNullExpressionValue(options, "result");
                                Iterator iterator = options.iterator();
                                while (iterator.hasNext()) {
                                    Object item;
                                    Object next = item = iterator.next();
                                    String id = ((PriceConstructorBase) item).getUid();
                                    PriceConstructorRequest request = (PriceConstructorRequest) selection.getValue();
                                    if (Intrinsics.areEqual(id, request != null ? request.getPaymentTypeId() : null)) {
                                        found = next;
                                        break;
                                    }
                                }
                                option = (PriceConstructorBase) found;
                                if (option == null) {
                                    break;
                                }
                                option.isEnabled = true;
                                break;
                            }
                        case 3:
                            {
                                Intrinsics.checkNotNullExpressionValue(options, "result");
                                Iterator iterator = options.iterator();
                                while (iterator.hasNext()) {
                                    Object item;
                                    Object next = item = iterator.next();
                                    String id = ((PriceConstructorBase) item).getUid();
                                    PriceConstructorRequest request = (PriceConstructorRequest) selection.getValue();
                                    if (Intrinsics.areEqual(id, request != null ? request.getAgeCategoryId() : null)) {
                                        found = next;
                                        break;
                                    }
                                }
                                option = (PriceConstructorBase) found;
                                if (option == null) {
                                    break;
                                }
                                option.isEnabled = true;
                                break;
                            }
                        case 4:
                            {
                                Intrinsics.checkNotNullExpressionValue(options, "result");
                                Iterator iterator = options.iterator();
                                while (iterator.hasNext()) {
                                    Object item;
                                    Object next = item = iterator.next();
                                    String id = ((PriceConstructorBase) item).getUid();
                                    PriceConstructorRequest request = (PriceConstructorRequest) selection.getValue();
                                    if (Intrinsics.areEqual(id, request != null ? request.getTimeLimitId() : null)) {
                                        found = next;
                                        break;
                                    }
                                }
                                option = (PriceConstructorBase) found;
                                if (option == null) {
                                    break;
                                }
                                option.isEnabled = true;
                                break;
                            }
                        case 5:
                            {
                                Intrinsics.checkNotNullExpressionValue(options, "result");
                                Iterator iterator = options.iterator();
                                while (iterator.hasNext()) {
                                    Object item;
                                    Object next = item = iterator.next();
                                    String id = ((PriceConstructorBase) item).getUid();
                                    PriceConstructorRequest request = (PriceConstructorRequest) selection.getValue();
                                    if (Intrinsics.areEqual(id, request != null ? request.getDurationId() : null)) {
                                        found = next;
                                        break;
                                    }
                                }
                                PriceConstructorBase matched = (PriceConstructorBase) found;
                                if (matched != null) {
                                    matched.isEnabled = true;
                                }
                                // Only the duration step reorders its options, and it does so
                                // after the flag is set. sortedWith returns a new list holding the
                                // same option objects, so the flagged one keeps its flag in the
                                // sorted copy.
                                options = kotlin.collections.CollectionsKt.sortedWith(options, new NumberPrefixComparator<>());
                                break;
                            }
                        case 6:
                            {
                                Intrinsics.checkNotNullExpressionValue(options, "result");
                                Iterator iterator = options.iterator();
                                while (iterator.hasNext()) {
                                    Object item;
                                    Object next = item = iterator.next();
                                    String id = ((PriceConstructorBase) item).getUid();
                                    PriceConstructorRequest request = (PriceConstructorRequest) selection.getValue();
                                    if (Intrinsics.areEqual(id, request != null ? request.getQuantityLimitId() : null)) {
                                        found = next;
                                        break;
                                    }
                                }
                                option = (PriceConstructorBase) found;
                                if (option == null) {
                                    break;
                                }
                                option.isEnabled = true;
                                break;
                            }
                        case 7:
                            {
                                Intrinsics.checkNotNullExpressionValue(options, "result");
                                Iterator iterator = options.iterator();
                                while (iterator.hasNext()) {
                                    Object item;
                                    Object next = item = iterator.next();
                                    String id = ((PriceConstructorBase) item).getUid();
                                    PriceConstructorRequest request = (PriceConstructorRequest) selection.getValue();
                                    if (Intrinsics.areEqual(id, request != null ? request.getCouponPackageId() : null)) {
                                        found = next;
                                        break;
                                    }
                                }
                                option = (PriceConstructorBase) found;
                                if (option == null) {
                                    break;
                                }
                                option.isEnabled = true;
                                break;
                            }
                        // Steps past the seventh reach here as well, so their lists are published
                        // with no search, no sort and no null check.
                        default:
                            break;
                    }
                    // The list is published before loading is cleared, so observers see the
                    // options first.
                    viewModel.messages.setValue(options);
                    viewModel.loading.set(false);
                    // A null or empty list sets empty to true; a non-empty list leaves empty as it
                    // was, since this branch never sets it false.
                    if ((options == null || options.isEmpty() ? 1 : zero) != 0) {
                        viewModel.empty.set(true);
                    }
                    return;
                }
            case 7:
                {
                    // The ApiCommonResponse is not read: success just calls requestTrainingInfo
                    // again for the same service, and no loading flag is touched.
                    TrainingInfoViewModel viewModel = (TrainingInfoViewModel) first;
                    Service service = (Service) second;
                    ApiCommonResponse response = (ApiCommonResponse) result;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(service, "$service");
                    viewModel.requestTrainingInfo(service);
                    return;
                }
            case 9:
                {
                    MembershipViewModel viewModel = (MembershipViewModel) first;
                    Membership membership = (Membership) second;
                    // freeze supplies the freezing flag and both dates, which are copied onto the
                    // membership field by field.
                    MembershipFreeze freeze = (MembershipFreeze) result;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(membership, "$membership");
                    // result must be non-null; a null freeze throws at getFreezing after loading
                    // has already been cleared.
                    viewModel.getRequestLoading().set(false);
                    membership.setFreezing(freeze.getFreezing());
                    membership.setFreezingStartDate(freeze.getStartDate());
                    membership.setFreezingEndDate(freeze.getEndDate());
                    // Status is active only when both dates are null; either one present gives
                    // frozen, so a start date with no end date is still frozen. The freezing value
                    // does not affect the status.
                    membership.setStatus(freeze.getStartDate() == null && freeze.getEndDate() == null ? SubscriptionStatus.active : SubscriptionStatus.frozen);
                    // The same membership object, changed in place, is set again on the LiveData
                    // so observers are notified of the new freeze fields.
                    viewModel.membershipLiveData.setValue(membership);
                    return;
                }
            case 10:
                {
                    ScheduleDetailsViewModel viewModel = (ScheduleDetailsViewModel) first;
                    Schedule schedule = (Schedule) second;
                    ScheduleRegistration registration = (ScheduleRegistration) result;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(schedule, "$schedule");
                    // Loading is cleared before the calendar work, so a throw below still leaves
                    // it cleared.
                    viewModel.loading.set(false);
                    Application application = viewModel.application;
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                    String room;
                    CalendarEvent calendarEvent;
                    // Event location is the gym name, a space, then the room name; a null room
                    // leaves a trailing space, so a gym named Main with no room gives "Main ". A
                    // null service, gym or date throws before the calendar call.
                    calendarEvent = new CalendarEvent(schedule.getDocId(), schedule.getStartDate().toMillis(), schedule.getEndDate().toMillis(), schedule.getService().getName(), schedule.getService().getShortDescription(),
                            new StringBuilder().append(schedule.getGym().getName()).append(' ').append((room = schedule.getRoomName()) == null ? "" : room)
                            .toString());
                    // The calendar entry is added before the page type is read, so a null
                    // registration throws only after the entry exists. A payment page then sets
                    // isCompleted and any other page type, null included, sets dataChanged;
                    // exactly one of them gets TRUE.
                    PriceFormatter.addToCalendar(application, calendarEvent);
                    (registration.getPageType() == PageType.payment ? viewModel.isCompleted() : viewModel.getDataChanged()).setValue(Boolean.TRUE);
                    return;
                }
            default:
                {
                    // Any kind without its own case ends up here, so callers must pair such kinds
                    // with an ActivityDetailsViewModel and an Event.
                    ActivityDetailsViewModel viewModel = (ActivityDetailsViewModel) first;
                    Event event = (Event) second;
                    ScheduleRegistration registration = (ScheduleRegistration) result;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(event, "$event");
                    // The registration result is not read. refreshing4 is set before the calendar
                    // entry for the event's doc id is removed, and loading is cleared last.
                    viewModel.refreshing4.setValue(Boolean.TRUE);
                    Application application = viewModel.application;
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                    PriceFormatter.removeFromCalendar(application, event.getDocId());
                    viewModel.loading.set(false);
                    return;
                }
        }
    }
}
