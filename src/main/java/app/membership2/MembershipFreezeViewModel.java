/*
 * Keeps the state of a membership freeze screen in LiveData holders and sends freeze requests.
 * applyMembership fills the membership, allowed days, start and end dates and status from a loaded
 * membership; date pickers then write the start, end and extended end holders, and
 * updateDaysFrozen derives the day count from start and end. submitFreezeAction reads those dates,
 * builds a MembershipFreezeRequest and queues it, handing the reply to MultiCallback code 9. Every
 * setter here uses setValue, so these methods must run on the main thread.
 */
package app.membership2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import app.base.BaseViewModel;

import hammer.system.onsport.navigation.FragmentType;

import app.models.time.DateTime;

import app.model.Membership;
import app.model.MembershipFreeze;
import app.model.MembershipFreezeRequest;
import app.model.SubscriptionStatus;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipFreezeViewModel extends BaseViewModel {
    /** The application this view model belongs to (AndroidViewModel keeps its own copy private). */
    public final android.app.Application application = getApplication();
    /**
     * Null until applyMembership runs; submitFreezeAction does nothing while it is null.
     */
    public final MutableLiveData<Membership> membershipLiveData;
    public final MutableLiveData<SubscriptionStatus> freezeStatusLiveData;
    public final MutableLiveData<Boolean> loadingLiveData;
    public final MutableLiveData<DateTime> startDateLiveData;
    public final MutableLiveData<Boolean> freezeErrorLiveData;
    public final MutableLiveData<Boolean> freezeEnabledLiveData;
    public final MutableLiveData<Boolean> freezeActionLiveData;
    public final MutableLiveData<Boolean> freezeFlagLiveData;
    public final MutableLiveData<DateTime> endDateLiveData;
    public final MutableLiveData<Boolean> extendEnabledLiveData;
    /**
     * Set to the day after the end date by applyMembership and setExtendEndDate, but
     * SecondDateListener writes it directly.
     */
    public final MutableLiveData<DateTime> extendEndDateLiveData;
    /**
     * Null whenever the start or end date is missing.
     */
    public final MutableLiveData<Integer> daysFrozenLiveData;
    public final MutableLiveData<Integer> maxDaysLiveData;
    public final MutableLiveData<FragmentType> freezeSettingsLiveData;
    public final MutableLiveData<Boolean> freezeAllowedLiveData;
    public final MutableLiveData<MembershipFreeze> freezeResultLiveData;
    /** One-shot signal that the freeze state changed and the screen should refresh. */
    public final MutableLiveData<Boolean> refreshEvent = new MutableLiveData<>();

    public MembershipFreezeViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.membershipLiveData = new MutableLiveData<>();
        this.freezeStatusLiveData = new MutableLiveData<>();
        this.loadingLiveData = new MutableLiveData<>();
        this.startDateLiveData = new MutableLiveData<>();
        this.endDateLiveData = new MutableLiveData<>();
        this.daysFrozenLiveData = new MutableLiveData<>();
        this.maxDaysLiveData = new MutableLiveData<>();
        this.extendEndDateLiveData = new MutableLiveData<>();
        this.freezeErrorLiveData = new MutableLiveData<>();
        this.freezeFlagLiveData = new MutableLiveData<>();
        this.freezeSettingsLiveData = new MutableLiveData<>();
        this.freezeEnabledLiveData = new MutableLiveData<>();
        this.extendEnabledLiveData = new MutableLiveData<>();
        this.freezeActionLiveData = new MutableLiveData<>();
        this.freezeAllowedLiveData = new MutableLiveData<>();
        this.freezeResultLiveData = new MutableLiveData<>();
    }

    // Number of days from start to end date, both included
    public final void updateDaysFrozen() {
        // Example: a start at midnight on day 1 and an end at midnight on day 10 give 9 days of
        // milliseconds, so 9 + 1 = 10; the division drops any part day, so an end at noon on day
        // 10 still gives 10.
        DateTime startDate = startDateLiveData.getValue();
        if (startDate != null) {
            DateTime endDate = endDateLiveData.getValue();
            if (endDate != null) {
                long diff = endDate.toMillis() - startDate.toMillis();
                daysFrozenLiveData.setValue(((int) (Long.valueOf(diff).longValue() / 86400000L)) + 1);
            } else {
                daysFrozenLiveData.setValue(null);
            }
        } else {
            daysFrozenLiveData.setValue(null);
        }
    }

    /**
     * Resets six of the freeze holders to null; the dates, membership and day counts are left as
     * they are.
     */
    public final void clearFreezeFields() {
        this.loadingLiveData.setValue(null);
        this.freezeErrorLiveData.setValue(null);
        this.freezeEnabledLiveData.setValue(null);
        this.extendEnabledLiveData.setValue(null);
        this.freezeActionLiveData.setValue(null);
        this.freezeFlagLiveData.setValue(null);
    }

    public final void submitFreezeAction(app.model.FreezeAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        Membership membership = this.membershipLiveData.getValue();
        // Without a loaded membership that has a uid, the method returns without sending anything
        // or touching the loading flag.
        if (membership != null) {
            String membershipUid = membership.getUid();
            if (membershipUid != null) {
                // Sets the loading flag inherited from BaseViewModel; loadingLiveData is not
                // changed here.
                this.loading.set(true);
                
                // Fetch appropriate dates based on action
                MutableLiveData<DateTime> targetLive = action == app.model.FreezeAction.extendfreezing ? extendEndDateLiveData : endDateLiveData;
                DateTime endDateDate = targetLive.getValue();
                DateTime startDateDate = this.startDateLiveData.getValue();
                
                // Extract start date string
                String startDateStr = startDateDate != null ? startDateDate.format("yyyy-MM-dd'T'HH:mm:ss") : null;
                
                // Extract end date string with the time cleared
                String endDateStr = null;
                // The end date is sent with its time cleared to midnight, while the start date
                // keeps its time of day; either date is sent as null when unset.
                if (endDateDate != null) {
                    DateTime endDateCopy = endDateDate.plusDays(0);
                    endDateCopy.clearTime();
                    endDateStr = endDateCopy.format("yyyy-MM-dd'T'HH:mm:ss");
                }
                
                // Construct request body
                MembershipFreezeRequest requestBody = new MembershipFreezeRequest(
                    membershipUid, 
                    startDateStr, 
                    endDateStr, 
                    action
                );
                
                // Execute request
                ApiRequest req = new ApiRequest(
                    this.application, 
                    RequestType.MembershipFreeze, 
                    MembershipFreeze.class, 
                    requestBody, 
                    new app.dispatch.MultiCallback(9, this), 
                    this.retryAction
                );
                // The reply goes to MultiCallback with code 9 and this view model, and retryAction
                // is passed with the request.
                App.AppStore.getRequestQueue().add(req);
            }
        }
    }

    /**
     * Example: an end on day 10 makes the extended end day 11. Setting null clears both the end
     * and the extended end dates and leaves the day count null.
     */
    public final void setExtendEndDate(DateTime endDate) {
        endDateLiveData.setValue(endDate);
        // Day after the end date, used when extending the freeze
        DateTime nextEnd = endDate != null ? endDate.plusDays(1) : null;
        extendEndDateLiveData.setValue(nextEnd);
        updateDaysFrozen();
    }

    /**
     * Copies the freeze fields of a loaded membership into the holders; daysFrozenLiveData is not
     * recomputed here.
     */
    public final void applyMembership(Membership membership) {
        membershipLiveData.setValue(membership);
        maxDaysLiveData.setValue(membership.getFreezing());
        MutableLiveData<DateTime> freezingStartLive = startDateLiveData;
        DateTime freezingStart = membership.getFreezingStartDate();
        freezingStartLive.setValue(freezingStart);
        MutableLiveData<DateTime> freezingEndLive = endDateLiveData;
        DateTime freezingEnd = membership.getFreezingEndDate();
        freezingEndLive.setValue(freezingEnd);

        DateTime extendEnd = membership.getFreezingEndDate();
        if (extendEnd != null) {
            // The extended end is one day past the stored end, the same rule setExtendEndDate
            // applies.
            extendEndDateLiveData.setValue(extendEnd.plusDays(1));
        } else {
            extendEndDateLiveData.setValue(null);
        }

        // Frozen if both start and end dates are set
        boolean isFrozen = freezingStartLive.getValue() != null && freezingEndLive.getValue() != null;
        // A membership with only one of the two dates counts as active.
        freezeStatusLiveData.setValue(isFrozen ? app.model.SubscriptionStatus.frozen : app.model.SubscriptionStatus.active);
    }
}
