/*
 * Immutable value holding a date, an object type string and a uid, all set once by the constructor
 * and compared field by field with null-safe equality.
 */
package app.model;

import app.models.time.FormatHelper;
import app.models.time.DateTime;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CurrentDoc {

    @SerializedName(value = "date")
    private final DateTime date;

    @SerializedName(value = "objectType")
    private final String objectType;

    @SerializedName(value = "uid")
    private final String uid;

    public CurrentDoc(DateTime date, String objectType, String uid) {
        this.date = date;
        this.objectType = objectType;
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof CurrentDoc)) return false;
        CurrentDoc that = (CurrentDoc) object;
        if (!Intrinsics.areEqual(this.date, that.date)) return false;
        if (!Intrinsics.areEqual(this.objectType, that.objectType)) return false;
        if (!Intrinsics.areEqual(this.uid, that.uid)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Every field must be non-null here, since each hashCode is called directly; the result is
        // (date * 31 + objectType) * 31 + uid in wrapping int arithmetic.
        return this.uid.hashCode() + ((this.objectType.hashCode() + (this.date.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CurrentDoc(date=");
        sb.append(this.date);
        sb.append(", objectType=");
        sb.append(this.objectType);
        sb.append(", uid=");
        // The builder already holds the earlier fields; FormatHelper.close receives it with the
        // uid and the closing ')' and its result is returned.
        return FormatHelper.close(sb, this.uid, ')');
    }
}
