/*
 * Carries the document identifier of a booking to cancel, fixed at construction and written by
 * Gson under the docId key.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Запрос на отмену бронирования
 *
 * @property docId Идентификатор документа бронирования
 */
public final class BookingCancelRequestObject {
    @SerializedName("docId")
    private final String docId;

    public BookingCancelRequestObject(String docId) {
        this.docId = docId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingCancelRequestObject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.docId, ((BookingCancelRequestObject) obj).docId)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is just the docId hash, so docId must be non-null here, while equals accepts a null
     * docId.
     */
    public final int hashCode() {
        return this.docId.hashCode();
    }

    public final String toString() {
        return new StringBuilder("BookingCancelRequestObject(docId=").append(this.docId).append(')').toString();
    }
}
