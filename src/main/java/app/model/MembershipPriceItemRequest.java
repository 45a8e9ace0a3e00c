/*
 * Immutable request body naming a gym, an item uid with its description, a customer and an
 * optional promo code, serialized by Gson under the annotated names. The short constructor
 * delegates to the full one without a promo code. uid and uidDescription are required and the
 * other fields may be null. equals and hashCode cover all five fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipPriceItemRequest {

    @SerializedName("customer")
    private final String customer;

    @SerializedName("gymId")
    private final String gymId;

    @SerializedName("promoCode")
    private final String promoCode;

    @SerializedName("uid")
    private final String uid;

    @SerializedName("uidDescription")
    private final String uidDescription;

    public MembershipPriceItemRequest(String gymId, String uid, String uidDescription, String customer) {
        // With promoCode null, Gson's default settings leave the field out of the JSON it writes.
        this(gymId, uid, uidDescription, customer, null);
    }

    public MembershipPriceItemRequest(String gymId, String uid, String uidDescription, String customer, String promoCode) {
        // Both checks run before any field is set, so a null uid or description throws and never
        // yields a partly built request.
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(uidDescription, "uidDescription");
        this.gymId = gymId;
        this.uid = uid;
        this.uidDescription = uidDescription;
        this.customer = customer;
        this.promoCode = promoCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipPriceItemRequest)) {
            return false;
        }
        MembershipPriceItemRequest membershipPriceItemRequest = (MembershipPriceItemRequest) obj;
        return Intrinsics.areEqual(this.gymId, membershipPriceItemRequest.gymId) && Intrinsics.areEqual(this.uid, membershipPriceItemRequest.uid) && Intrinsics.areEqual(this.uidDescription, membershipPriceItemRequest.uidDescription) && Intrinsics.areEqual(this.customer, membershipPriceItemRequest.customer) && Intrinsics.areEqual(this.promoCode, membershipPriceItemRequest.promoCode);
    }

    @Override
    public final int hashCode() {
        // uid and uidDescription are passed to FormatHelper.hashStep, and the constructor's checks
        // keep both non-null. A null gymId counts as 0 before the fold.
        int result = app.models.time.FormatHelper.hashStep(this.uidDescription, app.models.time.FormatHelper.hashStep(this.uid, (this.gymId == null ? 0 : this.gymId.hashCode()) * 31, 31), 31);
        String customer = this.customer;
        result = (result + (customer == null ? 0 : customer.hashCode())) * 31;
        String promoCode = this.promoCode;
        return result + (promoCode != null ? promoCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MembershipPriceItemRequestObject(gymId=");
        sb.append(this.gymId);
        sb.append(", uid=");
        sb.append(this.uid);
        sb.append(", uidDescription=");
        sb.append(this.uidDescription);
        sb.append(", customer=");
        sb.append(this.customer);
        sb.append(", promoCode=");
        return app.models.time.FormatHelper.close(sb, this.promoCode, ')');
    }
}
