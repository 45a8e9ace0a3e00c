/*
 * Immutable loan choice: a loan uid, a number of parts and the input fields filled for it. Nothing
 * is checked, so all three may be null. Orders and payments embed it, and equals and hashCode
 * cover all three fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class OrderPackageBankLoan {

    @SerializedName("inputFields")
    private final ArrayList<InputField> inputFields;

    /**
     * A boxed Integer, so a missing count stays null instead of 0.
     */
    @SerializedName("partsCount")
    private final Integer partsCount;

    @SerializedName("uid")
    private final String uid;

    public OrderPackageBankLoan(String uid, Integer partsCount, ArrayList<InputField> inputFields) {
        this.uid = uid;
        this.partsCount = partsCount;
        this.inputFields = inputFields;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderPackageBankLoan)) {
            return false;
        }
        OrderPackageBankLoan orderPackageBankLoan = (OrderPackageBankLoan) obj;
        return Intrinsics.areEqual(this.uid, orderPackageBankLoan.uid) && Intrinsics.areEqual(this.partsCount, orderPackageBankLoan.partsCount) && Intrinsics.areEqual(this.inputFields, orderPackageBankLoan.inputFields);
    }

    @Override
    public final int hashCode() {
        String uid = this.uid;
        // With uid null, partsCount 3 and inputFields null, the steps give 0, then (0 + 3) * 31 =
        // 93, and 93 is returned.
        int result = (uid == null ? 0 : uid.hashCode()) * 31;
        Integer partsCount = this.partsCount;
        result = (result + (partsCount == null ? 0 : partsCount.hashCode())) * 31;
        ArrayList<InputField> inputFields = this.inputFields;
        return result + (inputFields != null ? inputFields.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OrderPackageBankLoan(uid=");
        sb.append(this.uid);
        sb.append(", partsCount=");
        sb.append(this.partsCount);
        sb.append(", inputFields=");
        return app.models.time.FormatHelper.close(sb, this.inputFields, ')');
    }
}
