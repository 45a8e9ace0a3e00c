/*
 * A name and description pair filled by Gson, which GymAdditionalInfo holds in its typeDescription
 * list. Its equals and hashCode decide how those lists compare and hash.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class GymAdditionalInfoDescription {
    @SerializedName(
            value = "name"
    )
    private String name;
    @SerializedName(
            value = "description"
    )
    private String description;

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof GymAdditionalInfoDescription) {
                GymAdditionalInfoDescription that = (GymAdditionalInfoDescription)other;
                if (Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.description, that.description)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Both strings must be non-null. For example, name "a" and description "b" give 97 * 31 +
        // 98 = 3105.
        return this.name.hashCode() * 31 + this.description.hashCode();
    }

    @Override
    public final String toString() {
        return "GymAdditionalInfoDescription(name=" + this.name + ", description=" + this.description + ')';
    }
}
