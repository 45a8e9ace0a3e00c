/*
 * Describes a saved payment method read from JSON and picks the drawable to show for its
 * PaymentSystem. Fields come only from reflective deserialization. equals compares all four
 * fields, and hashCode needs uid and paymentSystem to be non-null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.nfg.wpushkinsky.R;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentCardMethod {

    @SerializedName("uid")
    private String uid;

    @SerializedName("name")
    private String name;

    @SerializedName("paymentSystem")
    private PaymentSystem paymentSystem;

    @SerializedName("organization")
    private String organization;

    /**
     * Maps the payment system to a drawable resource id: masterCard and maestro share one icon,
     * and any constant not listed falls to the generic card icon. A null paymentSystem throws
     * NullPointerException at the switch instead of reaching default.
     */
    public final int getPaymentSystemIcon() {
        int i;
        PaymentSystem paymentSystem = this.paymentSystem;
        switch (paymentSystem) {
            case mir:
                i = R.drawable.ic_mir;
                break;
            case visa:
                i = R.drawable.ic_visa;
                break;
            case masterCard:
            case maestro:
                i = R.drawable.ic_mastercard;
                break;
            case googlePay:
                i = R.drawable.ic_google_pay;
                break;
            case qr:
                i = R.drawable.ic_sbp;
                break;
            default:
                i = R.drawable.ic_credit_card_new;
                break;
        }
        return i;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentCardMethod)) {
            return false;
        }
        PaymentCardMethod paymentCardMethod = (PaymentCardMethod) obj;
        if (!Intrinsics.areEqual(this.uid, paymentCardMethod.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, paymentCardMethod.name)) {
            return false;
        }
        if (this.paymentSystem != paymentCardMethod.paymentSystem) {
            return false;
        }
        if (!Intrinsics.areEqual(this.organization, paymentCardMethod.organization)) {
            return false;
        }
        return true;
    }

    /**
     * uid and paymentSystem are dereferenced directly, and name goes through
     * FormatHelper.hashStep; a null organization adds 0 as the final, unmultiplied term.
     */
    public final int hashCode() {
        int result = this.uid.hashCode() * 31;
        result = app.models.time.FormatHelper.hashStep(this.name, result, 31);
        result = (this.paymentSystem.hashCode() + result) * 31;
        String organization = this.organization;
        return result + (organization == null ? 0 : organization.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PaymentCardMethod(uid=");
        sb.append(this.uid);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", paymentSystem=");
        sb.append(this.paymentSystem);
        sb.append(", organization=");
        // The organization and ')' go to FormatHelper.close, whose string is returned.
        return app.models.time.FormatHelper.close(sb, this.organization, ')');
    }
}
