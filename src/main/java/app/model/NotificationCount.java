/*
 * Holds a notification quantity read from the "quantity" JSON key. The value is boxed, so a
 * missing key leaves it null rather than 0.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationCount {
    public final Integer getQuantity() {
        return this.quantity;
    }

    @SerializedName("quantity")
    private Integer quantity;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NotificationCount) && Intrinsics.areEqual(this.quantity, ((NotificationCount) obj).quantity);
    }

    public final int hashCode() {
        Integer num = this.quantity;
        // A null quantity hashes to 0, the same as an explicit count of 0, yet equals keeps the
        // two apart.
        return num == null ? 0 : num.hashCode();
    }

    public final String toString() {
        return "NotificationCount(quantity=" + this.quantity + ')';
    }
}
