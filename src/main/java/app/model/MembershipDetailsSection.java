/*
 * Lists the sections of the membership purchase details. Each one is bound by Gson to a JSON
 * string and carries the Android string resource used as its title.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import com.nfg.wpushkinsky.R;

public enum MembershipDetailsSection {
    @SerializedName("gift")
    gift(R.string.buy_membership_details_section_gifts_title),
    @SerializedName("discount")
    discount(R.string.buy_membership_details_section_discount_title),
    @SerializedName("giftChoose")
    giftChoose(R.string.buy_membership_details_section_gifts_choose_title);


    private final int nameRes;

    /**
     * nameRes is a resource id, not text; it must be resolved through Resources or a Context
     * before it is shown.
     */
    MembershipDetailsSection(int nameRes) {
        this.nameRes = nameRes;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
