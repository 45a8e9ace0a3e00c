/*
 * A value and description pair read from the short JSON keys val and desc, with getters for both
 * and value-based equals, hashCode and toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Privileges {

    @SerializedName("val")
    private String value;

    @SerializedName("desc")
    private String description;

    public final String getDescription() {
        return description;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object o) {

        if (this == o)
            return true;
        if (!(o instanceof Privileges))
            return false;

        Privileges privileges = (Privileges) o;
        if (!Intrinsics.areEqual(this.value, privileges.value)) {
            return false;
        }
        return Intrinsics.areEqual(this.description, privileges.description);
    }

    @Override
    public final int hashCode() {

        // Both fields are null-safe here, so a fully null instance hashes to 0. Because value is
        // weighted by 31, swapping the two strings usually changes the hash.
        return (31 * (this.value == null ? 0 : this.value.hashCode()))
                + (this.description == null ? 0 : this.description.hashCode());

    }

    @Override
    public final String toString() {
        return "Privileges(value=" + this.value + ", description=" + this.description + ')';
    }
}
