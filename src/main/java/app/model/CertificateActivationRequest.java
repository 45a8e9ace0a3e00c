/*
 * Request body for certificate activation, serialized as "uid", "uidSerialNumber" and an optional
 * "customer". uid and the serial number are required when the object is built.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CertificateActivationRequest {

    @SerializedName("customer")
    private final String customer;

    @SerializedName("uid")
    private final String uid;

    @SerializedName("uidSerialNumber")
    private final String uidSerialNumber;

    public CertificateActivationRequest(String uid, String uidSerialNumber, String str) {
        // These checks throw at construction when uid or uidSerialNumber is null, which lets
        // hashCode call uid.hashCode() with no guard. customer may stay null.
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(uidSerialNumber, "uidSerialNumber");
        this.uid = uid;
        this.uidSerialNumber = uidSerialNumber;
        this.customer = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CertificateActivationRequest)) {
            return false;
        }
        CertificateActivationRequest certificateActivationRequest = (CertificateActivationRequest) obj;
        return Intrinsics.areEqual(this.uid, certificateActivationRequest.uid) && Intrinsics.areEqual(this.uidSerialNumber, certificateActivationRequest.uidSerialNumber) && Intrinsics.areEqual(this.customer, certificateActivationRequest.customer);
    }

    public final int hashCode() {
        // Starts from uid.hashCode() * 31 and folds uidSerialNumber in through
        // FormatHelper.hashStep. It then adds customer's hash, or 0 when customer is null.
        int iHashCode = FormatHelper.hashStep(this.uidSerialNumber, this.uid.hashCode() * 31, 31);
        String str = this.customer;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CertificateActivationRequest(uid=");
        sb.append(this.uid);
        sb.append(", uidSerialNumber=");
        sb.append(this.uidSerialNumber);
        sb.append(", customer=");
        return FormatHelper.close(sb, this.customer, ')');
    }
}
