/*
 * Builds a request to activate the membership identified by uid, stamping it at construction with
 * the device's current local date and time. Both fields are final, and Gson writes them under the
 * uid and activationDate keys.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;
import app.models.time.DateTime;

/**
 * Запрос на активацию абонемента
 *
 * @property uid Идентификатор
 * @property activationDate Дата активации
 */
public final class MembershipActivationRequestObject {
    @SerializedName("uid")
    private final String uid;
    @SerializedName("activationDate")
    private final DateTime activationDate;

    public MembershipActivationRequestObject(String uid) {
        this.uid = uid;
        // Calendar.getInstance uses the default time zone and locale, so the stamp is local time
        // at the moment the constructor runs.
        Calendar instance = Calendar.getInstance();
        // Fields are read by Calendar constant value: 1 YEAR, 2 MONTH, 5 DAY_OF_MONTH, 11
        // HOUR_OF_DAY, 12 MINUTE, 13 SECOND, 14 MILLISECOND. MONTH is zero-based in Calendar, so
        // the +1 turns January from 0 into 1.
        this.activationDate = new DateTime(instance.get(1), instance.get(2) + 1, instance.get(5), instance.get(11), instance.get(12), instance.get(13), instance.get(14));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipActivationRequestObject)) {
            return false;
        }
        MembershipActivationRequestObject membershipActivationRequestObject = (MembershipActivationRequestObject) obj;
        if (!Intrinsics.areEqual(this.uid, membershipActivationRequestObject.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activationDate, membershipActivationRequestObject.activationDate)) {
            return false;
        }
        return true;
    }

    /**
     * Requires uid to be non-null. Two requests for the same uid created at different moments
     * share a hash yet are unequal, which the equals and hashCode contract allows.
     */
    public final int hashCode() {
        int hashCode = this.uid.hashCode() * 31;
        // the activation date adds nothing to the hash
        return hashCode;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("MembershipActivationRequestObject(uid=");
        builder.append(this.uid);
        builder.append(", activationDate=");
        builder.append(this.activationDate);
        builder.append(')');
        return builder.toString();
    }
}
