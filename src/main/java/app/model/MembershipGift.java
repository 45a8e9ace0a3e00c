/*
 * Gson-read gift entry with a uid, name, description, quantity, photo and PurchaseType. Getters
 * expose name, description and type, and equality covers all six fields.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipGift {
    @SerializedName("description")
    private String description;
    @SerializedName("name")
    private String name;
    @SerializedName("photo")
    private String photo;
    /**
     * Quantity is a primitive int, so an absent key leaves it at 0 rather than null.
     */
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("type")
    private PurchaseType type;
    @SerializedName("uid")
    private String uid;

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    public final PurchaseType getType() {
        return this.type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipGift)) {
            return false;
        }
        MembershipGift membershipGift = (MembershipGift) obj;
        // Quantity is compared as an int and type as an enum, both with ==. The other four fields
        // go through null-safe areEqual.
        return Intrinsics.areEqual(this.uid, membershipGift.uid) && Intrinsics.areEqual(this.name, membershipGift.name) && Intrinsics.areEqual(this.description, membershipGift.description) && this.quantity == membershipGift.quantity && Intrinsics.areEqual(this.photo, membershipGift.photo) && this.type == membershipGift.type;
    }

    public final int hashCode() {
        // Read inside out, in equals order. uid*31 seeds the value, and hashStep folds in name and
        // then description. Quantity's hash, which is the value itself, is added and the sum
        // multiplied by 31. hashStep then folds in photo, and type's hash is added last.
        return this.type.hashCode() + FormatHelper.hashStep(this.photo, (Integer.hashCode(this.quantity) + FormatHelper.hashStep(this.description, FormatHelper.hashStep(this.name, this.uid.hashCode() * 31, 31), 31)) * 31, 31);
    }

    public final String toString() {
        StringBuilder q = new StringBuilder("MembershipGift(uid=");
        q.append(this.uid);
        q.append(", name=");
        q.append(this.name);
        q.append(", description=");
        q.append(this.description);
        q.append(", quantity=");
        q.append(this.quantity);
        q.append(", photo=");
        q.append(this.photo);
        q.append(", type=");
        q.append(this.type);
        q.append(')');
        return q.toString();
    }
}
