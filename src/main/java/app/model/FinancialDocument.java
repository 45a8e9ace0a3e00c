/*
 * Holds a financial document reference of uid, name and object type, filled from JSON and exposed
 * through getters. Equality compares all three fields with null-safe checks.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class FinancialDocument {
    @SerializedName("uid")
    private String uid;
    @SerializedName("name")
    private String name;
    @SerializedName("objectType")
    private String objectType;

    public final String getName() {
        return this.name;
    }

    public final String getObjectType() {
        return this.objectType;
    }

    public final String getUid() {
        return this.uid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FinancialDocument)) {
                return false;
            }
            FinancialDocument financialDocument = (FinancialDocument) obj;
            if (!Intrinsics.areEqual(this.uid, financialDocument.uid)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, financialDocument.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.objectType, financialDocument.objectType)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from uid times 31, passes name and multiplier 31 to
        // FormatHelper.hashStep, then adds objectType's hash; uid and objectType are dereferenced
        // directly, so both must be non-null when hashing.
        return this.objectType.hashCode() + FormatHelper.hashStep(this.name, this.uid.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "FinancialDocument(uid=" + this.uid + ", name=" + this.name + ", objectType=" + this.objectType + ')';
    }
}
