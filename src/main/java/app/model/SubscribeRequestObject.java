/*
 * Request body with two nullable Boolean flags, built through a constructor whose bit mask can
 * force either flag to null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SubscribeRequestObject {

    @SerializedName("noSubscriptionEmail")
    private final Boolean noSubscriptionEmail;

    @SerializedName("noSubscriptionSms")
    private final Boolean noSubscriptionSms;

    public SubscribeRequestObject() {
        // Mask 3 sets both bits, so the no-argument form leaves both flags null.
        this(null, null, 3);
    }

    /**
     * Bit 1 forces noSubscriptionEmail to null and bit 2 forces noSubscriptionSms to null,
     * whatever the arguments are. For example, (true, false, 1) gives a null email flag and an SMS
     * flag of false, while mask 0 keeps both values.
     */
    public SubscribeRequestObject(Boolean bool, Boolean bool2, int mask) {
        bool = (mask & 1) != 0 ? null : bool;
        bool2 = (mask & 2) != 0 ? null : bool2;
        this.noSubscriptionEmail = bool;
        this.noSubscriptionSms = bool2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscribeRequestObject)) {
            return false;
        }
        SubscribeRequestObject other2 = (SubscribeRequestObject) other;
        if (!Intrinsics.areEqual(this.noSubscriptionEmail, other2.noSubscriptionEmail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.noSubscriptionSms, other2.noSubscriptionSms)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Boolean bool = this.noSubscriptionEmail;
        // Null flags add 0, so both null give 0, and Boolean.TRUE alone as the email flag gives
        // 1231*31 = 38161.
        int iHashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        Boolean bool2 = this.noSubscriptionSms;
        return iHashCode + (bool2 != null ? bool2.hashCode() : 0);
    }

    public final String toString() {
        return "SubscribeRequestObject(noSubscriptionEmail=" + this.noSubscriptionEmail + ", noSubscriptionSms=" + this.noSubscriptionSms + ")";
    }
}
