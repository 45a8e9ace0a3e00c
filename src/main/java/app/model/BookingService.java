/*
 * Gson-filled record of a document id, its ClientKind type and a customer string. It exposes docId
 * and docType, and compares all three fields by value in the order docId, docType, customer.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BookingService {
    /**
     * No member writes these fields, so they hold only what deserialization set. Customer has no
     * getter and is read only by equals, hashCode and toString.
     */
    @SerializedName("customer")
    private String customer;
    @SerializedName("docId")
    private String docId;
    @SerializedName("docType")
    private ClientKind docType;

    public final String getDocId() {
        return this.docId;
    }

    public final ClientKind getDocType() {
        return this.docType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingService)) {
            return false;
        }
        BookingService bookingService = (BookingService) obj;
        // docType is compared with ==, which is enough for enum constants and also holds when both
        // are null.
        return Intrinsics.areEqual(this.docId, bookingService.docId) && this.docType == bookingService.docType && Intrinsics.areEqual(this.customer, bookingService.customer);
    }

    /**
     * Example: docId with hash 10 and the other two fields absent gives 10*31*31 = 9610.
     */
    public final int hashCode() {
        // Any of the three fields may be missing from the JSON; a missing field hashes as 0,
        // matching equals, which tolerates nulls.
        return (this.customer == null ? 0 : this.customer.hashCode()) + (((this.docType == null ? 0 : this.docType.hashCode()) + ((this.docId == null ? 0 : this.docId.hashCode()) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder q = new StringBuilder("BookingService(docId=");
        q.append(this.docId);
        q.append(", docType=");
        q.append(this.docType);
        q.append(", customer=");
        // The builder, customer and ')' are passed to FormatHelper.close, and its result is
        // returned.
        return FormatHelper.close(q, this.customer, ')');
    }
}
