/*
 * The person attached to a payment, read by Gson. Only uid has a getter, while the first and last
 * names appear only in equals, hashCode and toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentOwner {

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("uid")
    private String uid;

    public final String getUid() {
        return this.uid;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentOwner)) {
            return false;
        }
        PaymentOwner obj2 = (PaymentOwner) obj;
        return Intrinsics.areEqual(this.uid, obj2.uid) && Intrinsics.areEqual(this.firstName, obj2.firstName) && Intrinsics.areEqual(this.lastName, obj2.lastName);
    }

    public int hashCode() {
        // Starts from uid's hash times 31, folds in firstName through FormatHelper.hashStep with
        // multiplier 31, then adds lastName's hash. uid and lastName must be non-null when this
        // runs.
        return this.lastName.hashCode() + app.models.time.FormatHelper.hashStep(this.firstName, this.uid.hashCode() * 31, 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PaymentOwner(uid=");
        sb.append(this.uid);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        return app.models.time.FormatHelper.close(sb, this.lastName, ')');
    }
}
