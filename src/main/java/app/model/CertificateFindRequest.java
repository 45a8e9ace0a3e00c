/*
 * Request body holding one serial number, with equality and hashing based on that value alone.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CertificateFindRequest {

    @SerializedName("serialNumber")
    private final String serialNumber;

    public CertificateFindRequest(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Intrinsics.areEqual treats two null serial numbers as equal and otherwise uses
        // String.equals.
        if ((other instanceof CertificateFindRequest) && Intrinsics.areEqual(this.serialNumber, ((CertificateFindRequest) other).serialNumber)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.serialNumber.hashCode();
    }

    public final String toString() {
        // For example, serial number A1 renders as CertificateFindRequest(serialNumber=A1).
        return "CertificateFindRequest(serialNumber=" + this.serialNumber + ")";
    }
}
