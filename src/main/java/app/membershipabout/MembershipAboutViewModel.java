// Written from its callers (MembershipAboutFragment, app/dispatch/MultiCallback.java).
package app.membershipabout;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.membership.MembershipViewModel;
import app.model.MembershipRequest;
import app.model.SharingMode;
import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;
import model.MembershipInfo;

/**
 * View model of the membership about screen. The screen shows either the membership it was handed
 * (Current) or one it loads by uid (ById); mode records which, so a refresh reloads the same way.
 */
public class MembershipAboutViewModel extends MembershipViewModel {

    public enum Mode { Current, ById }

    public final MutableLiveData<Mode> mode = new MutableLiveData<>();
    public final MutableLiveData<MembershipInfo> membership = new MutableLiveData<>();

    public MembershipAboutViewModel(Application application) {
        super(application);
    }

    /** Reloads the membership the screen was opened with. */
    public final void loadCurrent() {
        mode.setValue(Mode.Current);
        loadMemberships();
    }

    /** Loads the membership with this uid; the answer arrives in membershipsLiveData. */
    public final void loadById(String id) {
        mode.setValue(Mode.ById);
        membership.setValue(new MembershipInfo(id));
        SharingMode sharingMode = membershipDetailsLiveData.getValue();
        if (sharingMode == null) {
            sharingMode = SharingMode.self;
            membershipDetailsLiveData.setValue(sharingMode);
        }
        getRequestLoading().set(true);
        ArrayList<String> uids = new ArrayList<>();
        uids.add(id);
        MembershipRequest request = new MembershipRequest(sharingMode, uids, null, 4);
        ApiRequest<ArrayList<app.model.Membership>> apiRequest = new ApiRequest<>(getApplication(), RequestType.MembershipList,
                new MembershipListTypeToken().getType(), request, memberships -> getMembershipsLiveData().setValue(memberships), retryAction);
        App.AppStore.getRequestQueue().add(apiRequest);
    }
}
