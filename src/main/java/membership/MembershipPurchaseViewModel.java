/*
 * Holds the membership purchase screen's state as LiveData and loads one price item's details.
 * requestPrices builds a request from the stored membershipId, the given uid and description, and
 * a client id, then queues it on the app-wide request queue. buildGiftList takes a details object,
 * publishes it and flattens its gift groups into display rows, one group type after another.
 * resetState clears the one-shot event values so their observers do not act on a stale value
 * again.
 */
package membership;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;


import ui.constructor.ResultCallbackDispatcher;

import app.membership4.OrderScenario;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import collections.ListUtils;

import app.model.MembershipDetailsSection;
import app.model.MembershipPriceItem;
import app.model.MembershipPriceItemInfo;
import app.model.MembershipPriceItemGift;
import app.model.MembershipPriceItemGiftGroup;
import app.model.MembershipPriceItemRequest;
import app.model.PurchaseType;
import app.model.SimpleData;
import app.model.UserProfile;

public final class MembershipPurchaseViewModel extends BaseViewModel {
    /** The application this view model belongs to (AndroidViewModel keeps its own copy private). */
    public final android.app.Application application = getApplication();

    public final MutableLiveData<MembershipPriceItem> priceItem = new MutableLiveData<>();

    /**
     * Holds the details object most recently passed to buildGiftList.
     */
    public final MutableLiveData<MembershipPriceItemInfo> priceDetails = new MutableLiveData<>();

    /**
     * Customer data: when its uid is non-null, requestPrices sends it as the client id instead of
     * the saved profile's id.
     */
    public final MutableLiveData<SimpleData> priceInfo = new MutableLiveData<>();

    public final MutableLiveData<Boolean> detailsLoaded = new MutableLiveData<>();

    /**
     * One-shot event, like paymentEvent, orderScenario and closeEvent below; resetState sets all
     * four to null.
     */
    public final MutableLiveData<Boolean> pickCustomerEvent = new MutableLiveData<>();

    /**
     * Rows built by buildGiftList, ordered by gift group type.
     */
    public final MutableLiveData<ArrayList<GiftListItem>> giftList = new MutableLiveData<>();

    public final MutableLiveData<Boolean> paymentEvent = new MutableLiveData<>();

    public final MutableLiveData<OrderScenario> orderScenario = new MutableLiveData<>();

    public final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();

    /**
     * Request most recently built by requestPrices; it is replaced on each call.
     */
    public MembershipPriceItemRequest request;

    /**
     * Must be set before requestPrices is called; while it is null, that method does nothing, not
     * even raising loading.
     */
    public String membershipId;

    /**
     * One display row of the gift list. It compares by value over all four fields, so identical
     * rows are equal.
     */
    public static final class GiftListItem {

        public final String sectionTitle;

        public final String title;

        public final String description;

        /**
         * Null for rows built from giftChoose groups, and for rows whose gift entry is null.
         */
        public final PurchaseType type;

        public GiftListItem(String sectionTitle, String title, String description, PurchaseType type) {
            this.sectionTitle = sectionTitle;
            this.title = title;
            this.description = description;
            this.type = type;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GiftListItem)) {
                return false;
            }
            GiftListItem giftListItem = (GiftListItem) obj;
            if (!Intrinsics.areEqual(this.sectionTitle, giftListItem.sectionTitle) || !Intrinsics.areEqual(this.title, giftListItem.title) || !Intrinsics.areEqual(this.description, giftListItem.description) || this.type != giftListItem.type) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String str = this.sectionTitle;
            int i2 = 0;
            // Standard multiply-by-31 combination in which each null field contributes 0; for
            // example, a row with all four fields null hashes to 0.
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.title;
            int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
            String str3 = this.description;
            int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
            PurchaseType purchaseType = this.type;
            if (purchaseType != null) {
                i2 = purchaseType.hashCode();
            }
            return hashCode3 + i2;
        }

        @Override
        public final String toString() {
            return "GiftListItem(sectionTitle=" + this.sectionTitle + ", title=" + this.title + ", description=" + this.description + ", type=" + this.type + ")";
        }
    }

    public MembershipPurchaseViewModel(Application application) {
        super(application);
    }

    public final void requestPrices(String uid, String uidDescription) {
        String clientId;
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(uidDescription, "uidDescription");
        String currentMembershipId = this.membershipId;
        if (currentMembershipId != null) {
            // loading is raised before the request is queued; this method never clears it.
            this.loading.set(true);
            this.refreshing.set(false);
            SimpleData data = this.priceInfo.getValue();
            Application application = this.application;
            // The client id is taken from priceInfo's uid when both are non-null, otherwise from
            // the saved UserProfile's client id, and is null when no profile is stored.
            if (data == null || (clientId = data.getUid()) == null) {
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                UserProfile userProfile = UserProfile.Companion.load(application);
                if (userProfile != null) {
                    clientId = userProfile.getClientId();
                } else {
                    clientId = null;
                }
            }
            this.request = new MembershipPriceItemRequest(currentMembershipId, uid, uidDescription, clientId);
            Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
            RequestType requestType = RequestType.MembershipPriceItem;
            Class<MembershipPriceItemInfo> cls = MembershipPriceItemInfo.class;
            MembershipPriceItemRequest membershipPriceItemRequest = this.request;
            // The view model is passed to the callback dispatcher as its target, and the base
            // class's retryAction goes along with the request.
            ApiRequest apiRequest = new ApiRequest<>(application, requestType, cls, membershipPriceItemRequest, new ResultCallbackDispatcher(21, this), this.retryAction);
            App.AppStore.getRequestQueue().add(apiRequest);
        }
    }

    public final void resetState() {
        // setValue delivers synchronously to active observers and must run on the main thread.
        this.pickCustomerEvent.setValue(null);
        this.paymentEvent.setValue(null);
        this.orderScenario.setValue(null);
        this.closeEvent.setValue(null);
    }

    public final void buildGiftList(MembershipPriceItemInfo membershipPriceItem2) {
        Intrinsics.checkNotNullParameter(membershipPriceItem2, "item");
        // The details are published before the rows are built, so their observers run before
        // giftList changes.
        this.priceDetails.setValue(membershipPriceItem2);
        ArrayList<GiftListItem> arrayList = new ArrayList<>();
        ArrayList<MembershipPriceItemGiftGroup> giftGroups = membershipPriceItem2.getGiftList();
        ArrayList copy = giftGroups != null ? ListUtils.copy(giftGroups) : null;
        Iterable iterable = null;
        if (copy != null) {
            // The copy keeps the details' own list unsorted. sortedWith is stable, so groups of
            // equal type keep their original order.
            iterable = kotlin.collections.CollectionsKt.sortedWith(copy, new GiftTypeComparator<>());
        }
        if (iterable != null) {
            for (MembershipPriceItemGiftGroup membershipPriceItemGiftGroup : (Iterable<MembershipPriceItemGiftGroup>) iterable) {
                Context context = this.application;
                // gift and discount groups produce one row per gift, titled with the group's name
                // under its section's resource string. A null gift entry yields a row with a null
                // description and type.
                if (membershipPriceItemGiftGroup.getTypeGiftGroup() == MembershipDetailsSection.gift || membershipPriceItemGiftGroup.getTypeGiftGroup() == MembershipDetailsSection.discount) {
                    ArrayList<MembershipPriceItemGift> gifts = membershipPriceItemGiftGroup.getGiftGroupList();
                    if (gifts != null) {
                        for (MembershipPriceItemGift membershipPriceItemGift : gifts) {
                            GiftListItem giftListItem = new GiftListItem(context.getString(membershipPriceItemGiftGroup.getTypeGiftGroup().getNameRes()), membershipPriceItemGiftGroup.getNameGiftGroup(), membershipPriceItemGift != null ? membershipPriceItemGift.getGiftName() : null, membershipPriceItemGift != null ? membershipPriceItemGift.getGiftType() : null);
                            arrayList.add(giftListItem);
                        }
                    }
                }
                // A giftChoose group collapses into one row whose description puts each choice on
                // its own bullet line. For example, three named choices give three lines; a choice
                // with an empty name gives an empty line. Groups of any other type add no rows.
                if (membershipPriceItemGiftGroup.getTypeGiftGroup() == MembershipDetailsSection.giftChoose) {
                    ArrayList<MembershipPriceItemGift> choices = membershipPriceItemGiftGroup.getGiftGroupList();
                    GiftListItem giftListItem2 = new GiftListItem(context.getString(membershipPriceItemGiftGroup.getTypeGiftGroup().getNameRes()), membershipPriceItemGiftGroup.getNameGiftGroup(), choices != null ? kotlin.collections.CollectionsKt.joinToString(choices, "\n", "", "", -1, "...", BulletFormatter.INSTANCE) : null, null);
                    arrayList.add(giftListItem2);
                }
            }
        }
        // A list is always published, empty when the details carry no gift groups or none of the
        // handled types.
        this.giftList.setValue(arrayList);
    }
}
