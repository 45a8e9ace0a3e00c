/*
 * Holds a payment method's uid, name and issuer under the JSON keys of the same names, exposing
 * only name and issuer through getters. No constructor or setter in the class assigns the fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentFpsMethod {

    @SerializedName("uid")
    private String uid;

    @SerializedName("name")
    private String name;

    @SerializedName("issuer")
    private String issuer;

    public final String getIssuer() {
        return issuer;
    }

    public final String getName() {
        return name;
    }

    @Override
    public final boolean equals(Object o) {

        if (this == o)
            return true;
        if (!(o instanceof PaymentFpsMethod))
            return false;

        PaymentFpsMethod paymentFpsMethod = (PaymentFpsMethod) o;

        if (!Intrinsics.areEqual(this.uid, paymentFpsMethod.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, paymentFpsMethod.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.issuer, paymentFpsMethod.issuer);
    }

    @Override
    public final int hashCode() {

        // uid and name are dereferenced directly and must be non-null. issuer may be null and then
        // adds 0 to 31*(31*h(uid)+h(name)).
        int result = this.uid.hashCode();

        return 31 * (
                31 * result + this.name.hashCode()
        ) + (this.issuer == null ? 0 : this.issuer.hashCode());

    }

    @Override
    public final String toString() {
        return "PaymentFpsMethod(uid=" + this.uid + ", name=" + this.name + ", issuer=" + this.issuer
                + ')';
    }
}
