/*
 * Request body naming a gym, an organization and a connection type, all nullable and fixed at
 * construction, with value equality over the three.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentBindCardRequest {

    @SerializedName("connectionType")
    private final ConnectionType connectionType;

    @SerializedName("gymId")
    private final String gymId;

    @SerializedName("organizationId")
    private final String organizationId;

    public PaymentBindCardRequest(String gymId, String organizationId, ConnectionType connectionType) {
        this.gymId = gymId;
        this.organizationId = organizationId;
        this.connectionType = connectionType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentBindCardRequest)) {
            return false;
        }
        PaymentBindCardRequest other2 = (PaymentBindCardRequest) other;
        if (!Intrinsics.areEqual(this.gymId, other2.gymId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.organizationId, other2.organizationId)) {
            return false;
        }
        // Enum fields are compared by reference, which also treats two null connection types as
        // equal.
        if (this.connectionType != other2.connectionType) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.gymId;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.organizationId;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        ConnectionType connectionType = this.connectionType;
        // Combines gymId, organizationId and connectionType with the multiplier 31. Null parts add
        // 0, and the enum's identity-based hash can vary between runs.
        return iHashCode2 + (connectionType != null ? connectionType.hashCode() : 0);
    }

    public final String toString() {
        return "PaymentBindCardRequest(gymId=" + this.gymId + ", organizationId=" + this.organizationId + ", connectionType=" + this.connectionType + ")";
    }

    /**
     * The two connection options for the bind request.
     */
    public enum ConnectionType {
        main,
        qr
    }
}
