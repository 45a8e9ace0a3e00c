/*
 * Outgoing Gson body carrying a single promo code string, with equality, hash and text based on
 * it.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PromoCodeSearch {
    @SerializedName("promoCode")
    private final String promoCode;

    /**
     * The code is stored as given, with no null check.
     */
    public PromoCodeSearch(String str) {
        this.promoCode = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because areEqual is null-safe, two objects whose codes are both null compare equal.
        return (obj instanceof PromoCodeSearch) && Intrinsics.areEqual(this.promoCode, ((PromoCodeSearch) obj).promoCode);
    }

    public final int hashCode() {
        return this.promoCode.hashCode();
    }

    public final String toString() {
        StringBuilder q = new StringBuilder("RequestPromoCodeSearch(name=");
        return FormatHelper.close(q, this.promoCode, ')');
    }
}
