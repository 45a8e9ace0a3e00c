/*
 * Holds one loyalty condition filled by Gson from JSON: a description, whether it is completed and
 * a points value. Only description and completion have getters; points is reachable only through
 * equals, hashCode and toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyCondition {
    @SerializedName("description")
    private String description;
    @SerializedName("isCompleted")
    private Boolean isCompleted;
    @SerializedName("points")
    private Integer points;

    public final String getDescription() {
        return this.description;
    }

    public final Boolean getIsCompleted() {
        // Gson leaves this null when the JSON lacks the key, so callers must check it before
        // unboxing.
        return this.isCompleted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoyaltyCondition)) {
            return false;
        }
        LoyaltyCondition loyaltyCondition = (LoyaltyCondition) other;
        if (Intrinsics.areEqual(this.description, loyaltyCondition.description)) {
            if (Intrinsics.areEqual(this.isCompleted, loyaltyCondition.isCompleted)) {
                return Intrinsics.areEqual(this.points, loyaltyCondition.points);
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.description;
        int i = 0;
        // Example: description null, isCompleted true and points 5 give (0 * 31 + 1231) * 31 + 5 =
        // 38166, since Boolean true hashes to 1231.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Boolean bool = this.isCompleted;
        hashCode = (hashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        Integer num = this.points;
        if (num != null) {
            i = num.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LoyaltyCondition(description=");
        sb.append(this.description);
        sb.append(", isCompleted=");
        sb.append(this.isCompleted);
        sb.append(", points=");
        sb.append(this.points);
        sb.append(')');
        return sb.toString();
    }
}
