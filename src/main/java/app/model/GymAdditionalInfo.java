/*
 * Groups additional gym information, filled by Gson: a type name and the list of
 * GymAdditionalInfoDescription entries under it. Equality and hashing descend into the list, so
 * they rely on each entry's own equals and hashCode.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class GymAdditionalInfo {
    @SerializedName(
            value = "typeName"
    )
    private String typeName;
    @SerializedName(
            value = "typeDescription"
    )
    private ArrayList<GymAdditionalInfoDescription> typeDescription;

    public final ArrayList<GymAdditionalInfoDescription> getTypeDescription() {
        return this.typeDescription;
    }

    public final String getTypeName() {
        return this.typeName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof GymAdditionalInfo) {
                GymAdditionalInfo that = (GymAdditionalInfo)other;
                // The lists are equal only when they hold equal entries in the same order.
                if (Intrinsics.areEqual(this.typeName, that.typeName) && Intrinsics.areEqual(this.typeDescription, that.typeDescription)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // typeName and typeDescription are both dereferenced, so both must be non-null. An empty
        // list has the ArrayList hash 1, so the result is typeName.hashCode() * 31 + 1.
        return this.typeName.hashCode() * 31 + this.typeDescription.hashCode();
    }

    @Override
    public final String toString() {
        return "GymAdditionalInfo(typeName=" + this.typeName + ", typeDescription=" + this.typeDescription + ')';
    }
}
