/*
 * Read-only view of one service line, filled by Gson and exposed through getters. equals compares
 * all five fields. hashCode folds them in the order service, debt, amount, uid, price.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EventService {

    @SerializedName("amount")
    private float amount;

    @SerializedName("debt")
    private boolean debt;

    @SerializedName("price")
    private float price;

    @SerializedName("service")
    private PackageService service;

    @SerializedName("uid")
    private String uid;

    public final float getAmount() {
        return this.amount;
    }

    public final boolean getDebt() {
        return this.debt;
    }

    public final float getPrice() {
        return this.price;
    }

    public final PackageService getService() {
        return this.service;
    }

    public final String getUid() {
        return this.uid;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventService)) {
            return false;
        }
        EventService obj2 = (EventService) obj;
        // The floats are boxed before comparing, so NaN equals NaN and 0.0f differs from -0.0f,
        // unlike the primitive == used for debt.
        return Intrinsics.areEqual(this.service, obj2.service) && this.debt == obj2.debt && Intrinsics.areEqual(Float.valueOf(this.amount), Float.valueOf(obj2.amount)) && Intrinsics.areEqual(this.uid, obj2.uid) && Intrinsics.areEqual(Float.valueOf(this.price), Float.valueOf(obj2.price));
    }

    public int hashCode() {
        // service is hashed without a null check, so it must be set before hashCode is called.
        int iHashCode = this.service.hashCode() * 31;
        // debt adds 1 when true and 0 when false.
        int iHashCode2 = this.debt ? 1 : 0;
        // uid is folded in through FormatHelper.hashStep with multiplier 31, after service, debt
        // and amount; price is added last without a further multiply.
        int iC = app.models.time.FormatHelper.hashStep(this.uid, (Float.hashCode(this.amount) + ((iHashCode + iHashCode2) * 31)) * 31, 31);
        return Float.hashCode(this.price) + iC;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("EventService(service=");
        sb.append(this.service);
        sb.append(", debt=");
        sb.append(this.debt);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", uid=");
        sb.append(this.uid);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(')');
        return sb.toString();
    }
}
