/*
 * Holds the outcome of a booking cancellation as read from JSON. Gson maps the result and
 * description keys onto the two fields, and equality, hashing and the text form all use both of
 * them.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Результат отмены бронирования
 *
 * @property result Результат операции
 * @property description Описание результата операции
 */
public final class BookingCancel {
    @SerializedName("result")
    private String result;
    @SerializedName("description")
    private String description;

    /**
     * Both fields are compared with null-safe equality, so two instances whose description is null
     * on both sides are equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingCancel)) {
            return false;
        }
        BookingCancel bookingCancel = (BookingCancel) obj;
        if (!Intrinsics.areEqual(this.result, bookingCancel.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, bookingCancel.description)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is result.hashCode() * 31 plus the description hash, with a null description
     * counting as 0. Result must be non-null here, unlike in equals. Example: result "a" (hash 97)
     * and a null description give 97 * 31 = 3007.
     */
    public final int hashCode() {
        int hashCode = this.result.hashCode() * 31;
        String description = this.description;
        int descriptionHash = 0;
        if (description != null) {
            descriptionHash = description.hashCode();
        }
        return hashCode + descriptionHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("BookingCancel(result=");
        builder.append(this.result);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(')');
        return builder.toString();
    }
}
