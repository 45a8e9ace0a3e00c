/*
 * Outgoing Gson body naming a uid, optional start and end date strings and a FreezeAction. It is
 * immutable once built and compared by value over all four fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipFreezeRequest {
    @SerializedName("endDate")
    private final String endDate;
    @SerializedName("startDate")
    private final String startDate;
    @SerializedName("type")
    private final FreezeAction type;
    @SerializedName("uid")
    private final String uid;

    /**
     * Only the FreezeAction is null-checked, with an exception naming "type". Uid and both dates
     * are stored as given, and nothing checks the date format or order.
     */
    public MembershipFreezeRequest(String str, String str2, String str3, FreezeAction freezeAction) {
        Intrinsics.checkNotNullParameter(freezeAction, "type");
        this.uid = str;
        this.startDate = str2;
        this.endDate = str3;
        this.type = freezeAction;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipFreezeRequest)) {
            return false;
        }
        MembershipFreezeRequest membershipFreezeRequest = (MembershipFreezeRequest) obj;
        // type is compared with ==, which is enough for enum constants.
        return Intrinsics.areEqual(this.uid, membershipFreezeRequest.uid) && Intrinsics.areEqual(this.startDate, membershipFreezeRequest.startDate) && Intrinsics.areEqual(this.endDate, membershipFreezeRequest.endDate) && this.type == membershipFreezeRequest.type;
    }

    /**
     * Folds uid, startDate, endDate and type, multiplying by 31 between steps, and a null date
     * adds 0. Example: with both dates null the result is uid.hashCode()*29791 + type.hashCode().
     * The enum hash comes from identity and can differ between runs.
     */
    public final int hashCode() {
        int hashCode = this.uid.hashCode() * 31;
        String str = this.startDate;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.endDate;
        return this.type.hashCode() + ((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    public final String toString() {
        StringBuilder q = new StringBuilder("MembershipFreezeRequestObject(uid=");
        q.append(this.uid);
        q.append(", startDate=");
        q.append(this.startDate);
        q.append(", endDate=");
        q.append(this.endDate);
        q.append(", type=");
        q.append(this.type);
        q.append(')');
        return q.toString();
    }
}
