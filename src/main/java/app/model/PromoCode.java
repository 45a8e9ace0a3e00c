/*
 * Holds a promo code's id and series id as Gson parses them, both nullable. equals and hashCode
 * compare the pair.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PromoCode {

    @SerializedName("id")
    private String id;

    @SerializedName("seriesId")
    private String seriesId;

    public final String getId() {
        return this.id;
    }

    public final String getSeriesId() {
        return this.seriesId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromoCode)) {
            return false;
        }
        PromoCode promoCode = (PromoCode) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two codes with both fields null
        // compare equal.
        return Intrinsics.areEqual(this.id, promoCode.id) && Intrinsics.areEqual(this.seriesId, promoCode.seriesId);
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // With id "a" (hash 97) and seriesId null, the result is 97 * 31 = 3007. Swapping the two
        // values gives 97, so field order matters to the hash.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        String seriesId = this.seriesId;
        return result + (seriesId != null ? seriesId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PromoCode(id=");
        sb.append(this.id);
        sb.append(", seriesId=");
        return app.models.time.FormatHelper.close(sb, this.seriesId, ')');
    }
}
