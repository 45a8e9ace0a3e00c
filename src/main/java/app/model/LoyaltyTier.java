/*
 * Maps the five JSON tier names to constants; each constant pairs a title string resource with a
 * color resource, and the getters return them.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.nfg.wpushkinsky.R;

public enum LoyaltyTier {
    @SerializedName("base") base(R.string.loyalty_base_title, R.color.loyalty_base),
    @SerializedName("bronze") bronze(R.string.loyalty_bronze_title, R.color.loyalty_bronze),
    @SerializedName("silver") silver(R.string.loyalty_silver_title, R.color.loyalty_silver),
    @SerializedName("gold") gold(R.string.loyalty_gold_title, R.color.loyalty_gold),
    @SerializedName("black") black(R.string.loyalty_black_title, R.color.loyalty_black);

    private final int colorRes;
    private final int nameRes;

    /**
     * Arguments come as (nameRes, colorRes), the reverse of the field declaration order, so a new
     * constant must list its title before its color.
     */
    LoyaltyTier(int nameRes, int colorRes) {
        this.nameRes = nameRes;
        this.colorRes = colorRes;
    }

    public final int getColorRes() {
        return this.colorRes;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
