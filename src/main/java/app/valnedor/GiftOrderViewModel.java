/*
 * Keeps, per gift group, the gifts a user has picked and the gym names tied to that group, in a
 * LiveData list that views observe. updateGroup finds or creates a GiftGroupSelection by group
 * uid, then pushes the same list back through setValue so observers run again.
 * GiftGroupSelection.toggleGift and setGymNames keep selectedCount in step with the chosen gifts,
 * counting an access gift once per gym name. The three event fields are not written in this class.
 */
package app.valnedor;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import hammer.system.onsport.models.CustomerOrderRequestObject;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.model.MembershipPriceItemGift;
import app.model.MembershipPriceItemGiftGroup;
import app.model.PurchaseType;

public final class GiftOrderViewModel extends BaseViewModel {
    // Selection state per gift group
    public final MutableLiveData<ArrayList<GiftGroupSelection>> groupSelections = new MutableLiveData<>();

    public final MutableLiveData<ArrayList<MembershipPriceItemGiftGroup>> orderGroups = new MutableLiveData<>();

    public final MutableLiveData<Boolean> successEvent = new MutableLiveData<>();
    public final MutableLiveData<CustomerOrderRequestObject> orderRequestEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorEvent = new MutableLiveData<>();

    /**
     * Starting from an empty list rather than null lets updateGroup append its first selection;
     * with a null list it would build the selection and then drop it.
     */
    public GiftOrderViewModel(Application application) {
        super(application);
        // Initialize selections with empty list
        groupSelections.setValue(new ArrayList<>());
    }

    // Helper to find specific group state
    public final GiftGroupSelection findGroupById(String id) {
        ArrayList<GiftGroupSelection> currentList = groupSelections.getValue();

        if (currentList != null) {
            // Returns the first selection whose group uid equals id. Intrinsics.areEqual treats
            // two nulls as equal. Null comes back when nothing matches or the list is unset.
            return currentList.stream()
                    .filter(it -> Intrinsics.areEqual(it.giftGroup.getUidGiftGroup(), id))
                    .findFirst()
                    .orElse(null);

        } else {
            return null;
        }
    }



    public final void updateGroup(MembershipPriceItemGiftGroup group, ArrayList<String> gymNames) {
        Intrinsics.checkNotNullParameter(group, "giftGroup");
        MutableLiveData liveData = this.groupSelections;
        ArrayList currentList = (ArrayList) liveData.getValue();
        GiftGroupSelection item = null;

        // Selections are matched by group uid, so a group object passed again with the same uid
        // updates the existing entry instead of adding a second one.
        if (currentList != null) {
            for (Object candidate : currentList) {
                if (Intrinsics.areEqual(((GiftGroupSelection) candidate).giftGroup.getUidGiftGroup(), group.getUidGiftGroup())) {
                    item = (GiftGroupSelection) candidate;
                    break;
                }
            }
        }

        // A group without an available quantity gets no selection at all, so the gym names passed
        // for it are dropped.
        if (item == null) {
            // Only add when the group has an available quantity
            Number maxCountNum = group.getAvailableQuantity();
            if (maxCountNum != null) {
                int maxCount = maxCountNum.intValue();
                item = new GiftGroupSelection(group, group.getAvailableQuantity());
                // Setting gym names on a fresh selection can at once add the group's first access
                // gift through toggleGift.
                item.setGymNames(gymNames);
                ArrayList list = (ArrayList) liveData.getValue();
                if (list != null) {
                    list.add(item);
                }
            }
        } else {
            item.setGymNames(gymNames);
        }
        // The list was changed in place, so setting the same instance back is what makes observers
        // such as OrderObserver with kind 0 refresh the adapter.
        liveData.setValue(liveData.getValue());
    }

    /**
     * selectedCount is a weighted total, not the size of selectedGiftItems. Each ordinary gift
     * adds 1, and an access gift adds the number of gym names at the moment it was added.
     */
    public final static class GiftGroupSelection {
        public final MembershipPriceItemGiftGroup giftGroup;
        public final int maxCount;
        public final ArrayList<String> gymNames;

        // Gifts selected in this group
        public final ArrayList<MembershipPriceItemGift> selectedGiftItems;

        public int selectedCount;

        public GiftGroupSelection(MembershipPriceItemGiftGroup giftGroup, int maxCount) {
            Intrinsics.checkNotNullParameter(giftGroup, "giftGroup");
            this.giftGroup = giftGroup;
            this.maxCount = maxCount;
            this.selectedGiftItems = new ArrayList<>();

            this.gymNames = new ArrayList<>();
        }

        /**
         * Example with maxCount 3 and two gym names: adding the access gift makes selectedCount 2,
         * one ordinary gift makes it 3, and a second, not yet selected ordinary gift is then
         * refused.
         */
        public final void toggleGift(MembershipPriceItemGift gift) {
            // Max Count Check:
            // If we are at limit AND this gift isn't already selected, block addition.
            if (selectedCount >= maxCount && !selectedGiftItems.contains(gift)) {
                return;
            }

            // An access gift is never removed here: each call adds it again with its gym weight.
            // Only setGymNames with an empty list takes it out.
            if (selectedGiftItems.contains(gift) && gift.getGiftType() != PurchaseType.access) {
                selectedGiftItems.remove(gift);
                selectedCount--;
            } else {
                selectedGiftItems.add(gift);

                int weight = gift.getGiftType() == PurchaseType.access ? gymNames.size() : 1;
                selectedCount += weight;
            }
        }

        public final void setGymNames(ArrayList<String> newGymNames) {
            // gymNames is final, so it is refilled rather than replaced; prevSize keeps the old
            // count for the removal below.
            int prevSize = gymNames.size();

            gymNames.clear();
            gymNames.addAll(newGymNames);

            // With no gyms left, the first selected access gift is removed and prevSize is
            // subtracted. That matches the weight it was counted with if the names did not change
            // since it was added.
            if (gymNames.size() <= 0) {
                selectedGiftItems.stream().filter(it -> it.getGiftType() == PurchaseType.access)
                        .findFirst()
                        .ifPresent(gift -> {
                            selectedGiftItems.remove(gift);
                            selectedCount -= prevSize;
                        });

            } else {
                // Otherwise the group's first access gift is toggled after the new names are in
                // place. It is therefore weighted by the new gym count and can be refused by the
                // maxCount check.
                ArrayList<MembershipPriceItemGift> gifts = giftGroup.getGiftGroupList();
                if (gifts != null) {
                    gifts.stream().filter(it -> it != null && it.getGiftType() == PurchaseType.access)
                            .findFirst()
                            .ifPresent(gift -> {
                                toggleGift(gift);
                            });
                }
            }
        }

    }
}
