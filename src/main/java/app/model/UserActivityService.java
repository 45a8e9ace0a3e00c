/*
 * Holds one service entry of a user's activity as read by Gson: a user id from the key uid, a debt
 * flag, a quantity and a name. Only debt and name have getters, and all four fields take part in
 * equals, hashCode and toString.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class UserActivityService {
    @SerializedName("debt")
    private Boolean debt;
    @SerializedName("name")
    private String name;
    @SerializedName("quantity")
    private Integer quantity;
    /**
     * The JSON key is uid although the field is userId, and toString also prints it under uid.
     */
    @SerializedName("uid")
    private String userId;

    public final Boolean getDebt() {
        return this.debt;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserActivityService)) {
            return false;
        }
        UserActivityService userActivityService = (UserActivityService) other;
        // Compared in the order uid, debt, quantity, name; any mismatch falls through to the
        // single return false.
        if (Intrinsics.areEqual(this.userId, userActivityService.userId)) {
            if (Intrinsics.areEqual(this.debt, userActivityService.debt)) {
                if (Intrinsics.areEqual(this.quantity, userActivityService.quantity)) {
                    return Intrinsics.areEqual(this.name, userActivityService.name);
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.userId;
        int i = 0;
        // With all four fields null the hash is 0. Each non-null field adds its hash before the
        // remaining multiplications by 31.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Boolean bool = this.debt;
        hashCode = (hashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        Integer num = this.quantity;
        hashCode = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        str = this.name;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserActivityService(uid=");
        sb.append(this.userId);
        sb.append(", debt=");
        sb.append(this.debt);
        sb.append(", quantity=");
        sb.append(this.quantity);
        sb.append(", name=");
        return FormatHelper.close(sb, this.name, ')');
    }
}
