package app.membership2;

import android.app.Application;

import androidx.lifecycle.b0_2;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import app.base.BaseViewModel;

import app.navigation.FragmentType;

import app.models.time.DateTime;

import app.model.Membership;
import app.model.MembershipFreeze;
import app.model.MembershipFreezeRequest;
import app.model.SubscriptionStatus;

import mf.Intrinsics;

/**
 * Screen state for freezing a membership: the membership, freeze start and end, the extend end
 * date, the frozen days count and several flags.
 */
public final class MembershipFreezeViewModel extends BaseViewModel {
    public final b0_2<Membership> membershipLiveData;
    public final b0_2<SubscriptionStatus> freezeStatusLiveData;
    public final b0_2<Boolean> loadingLiveData;
    public final b0_2<DateTime> startDateLiveData;
    public final b0_2<Boolean> freezeErrorLiveData;
    public final b0_2<Boolean> freezeEnabledLiveData;
    public final b0_2<Boolean> freezeActionLiveData;
    public final b0_2<Boolean> freezeFlagLiveData;
    public final b0_2<DateTime> endDateLiveData;
    public final b0_2<Boolean> extendEnabledLiveData;
    public final b0_2<DateTime> extendEndDateLiveData;
    public final b0_2<Integer> daysFrozenLiveData;
    public final b0_2<Integer> maxDaysLiveData;
    public final b0_2<FragmentType> freezeSettingsLiveData;
    public final b0_2<Boolean> freezeAllowedLiveData;
    public final b0_2<MembershipFreeze> freezeResultLiveData;

    public MembershipFreezeViewModel(Application application) {
        super(application);
        Intrinsics.g(application, "application");
        this.membershipLiveData = new b0_2<>();
        this.freezeStatusLiveData = new b0_2<>();
        this.loadingLiveData = new b0_2<>();
        this.startDateLiveData = new b0_2<>();
        this.endDateLiveData = new b0_2<>();
        this.daysFrozenLiveData = new b0_2<>();
        this.maxDaysLiveData = new b0_2<>();
        this.extendEndDateLiveData = new b0_2<>();
        this.freezeErrorLiveData = new b0_2<>();
        this.freezeFlagLiveData = new b0_2<>();
        this.freezeSettingsLiveData = new b0_2<>();
        this.freezeEnabledLiveData = new b0_2<>();
        this.extendEnabledLiveData = new b0_2<>();
        this.freezeActionLiveData = new b0_2<>();
        this.freezeAllowedLiveData = new b0_2<>();
        this.freezeResultLiveData = new b0_2<>();
    }

    // Number of days from start to end date, both included
    public final void updateDaysFrozen() {
        DateTime startDate = startDateLiveData.d();
        if (startDate != null) {
            DateTime endDate = endDateLiveData.d();
            if (endDate != null) {
                // Example: start and end at midnight two days apart gives 172800000 / 86400000 =
                // 2, plus 1 makes 3. Partial days are truncated. An end before the start gives
                // zero or less. A missing date leaves the count null, not zero.
                long diff = endDate.toMillis() - startDate.toMillis();
                daysFrozenLiveData.j(((int) (Long.valueOf(diff).longValue() / 86400000L)) + 1);
            } else {
                daysFrozenLiveData.j(null);
            }
        } else {
            daysFrozenLiveData.j(null);
        }
    }

    /**
     * Resets the loading, error, enable and flag fields; the membership, dates and day counts are
     * left as they are.
     */
    public final void clearFreezeFields() {
        this.loadingLiveData.j(null);
        this.freezeErrorLiveData.j(null);
        this.freezeEnabledLiveData.j(null);
        this.extendEnabledLiveData.j(null);
        this.freezeActionLiveData.j(null);
        this.freezeFlagLiveData.j(null);
    }

    public final void submitFreezeAction(model.FreezeAction action) {
        Intrinsics.g(action, "action");
        Membership membership = this.membershipLiveData.d();
        // Sends nothing when no membership is loaded or its uid is null.
        if (membership != null) {
            String membershipUid = membership.getUid();
            if (membershipUid != null) {
                this.loading.g(true);
                
                // Fetch appropriate dates based on action
                b0_2<DateTime> targetLive = action == model.FreezeAction.extendfreezing ? extendEndDateLiveData : endDateLiveData;
                // extendfreezing sends the extend end date as the end; every other action sends
                // the freeze end date.
                DateTime endDateDate = targetLive.d();
                DateTime startDateDate = this.startDateLiveData.d();
                
                // Extract start date string
                String startDateStr = startDateDate != null ? startDateDate.format3("yyyy-MM-dd'T'HH:mm:ss") : null;
                
                // Extract end date string with the time cleared
                String endDateStr = null;
                if (endDateDate != null) {
                    // Only the end has its time cleared; the start keeps its time of day. Both go
                    // out without a zone, and a missing date is sent as null.
                    endDateDate.clearTime();
                    endDateStr = endDateDate.format3("yyyy-MM-dd'T'HH:mm:ss");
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
                App.AppStore.getRequestQueue().a(req);
            }
        }
    }

    /**
     * Stores the end date, moves the extend date one day later and recomputes the count; null
     * clears all three together.
     */
    public final void setExtendEndDate(DateTime endDate) {
        // Set before updateDaysFrozen so the count uses the new end.
        endDateLiveData.j(endDate);
        // Day after the end date, used when extending the freeze
        DateTime nextEnd = endDate != null ? endDate.plusDays(1) : null;
        extendEndDateLiveData.j(nextEnd);
        updateDaysFrozen();
    }

    /**
     * membership must not be null, since its getters are called directly.
     */
    public final void applyMembership(Membership membership) {
        membershipLiveData.j(membership);
        maxDaysLiveData.j(membership.getFreezing());
        b0_2<DateTime> freezingStartLive = startDateLiveData;
        DateTime freezingStart = membership.getFreezingStartDate();
        freezingStartLive.j(freezingStart);
        b0_2<DateTime> freezingEndLive = endDateLiveData;
        DateTime freezingEnd = membership.getFreezingEndDate();
        freezingEndLive.j(freezingEnd);

        DateTime extendEnd = membership.getFreezingEndDate();
        if (extendEnd != null) {
            // Same one-day offset as setExtendEndDate: an end on day 10 gives an extend date of
            // day 11.
            extendEndDateLiveData.j(extendEnd.plusDays(1));
        } else {
            extendEndDateLiveData.j(null);
        }

        // Frozen if both start and end dates are set
        boolean isFrozen = freezingStartLive.d() != null && freezingEndLive.d() != null;
        // Any other combination, including a start without an end, counts as active.
        freezeStatusLiveData.j(isFrozen ? app.model.SubscriptionStatus.frozen : app.model.SubscriptionStatus.active);
    }
}
