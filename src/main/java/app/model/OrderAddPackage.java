/*
 * Builds a request body naming a package, a service and a ServiceBenefit type. The constructor
 * rejects null for all three and sets data to null. Every field is final, so an instance cannot
 * change after construction; equals, hashCode and toString include all four fields.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OrderAddPackage {
    @SerializedName("packageId")
    private final String packageId;
    @SerializedName("serviceId")
    private final String serviceId;
    @SerializedName("packageType")
    private final ServiceBenefit packageType;
    @SerializedName("data")
    private final String data;

    public OrderAddPackage(String packageId, String serviceId, ServiceBenefit packageType) {
        // These checks let hashCode call hashCode on packageId, serviceId and packageType without
        // null guards.
        Intrinsics.checkNotNullParameter(packageId, "packageId");
        Intrinsics.checkNotNullParameter(serviceId, "serviceId");
        Intrinsics.checkNotNullParameter(packageType, "packageType");
        this.packageId = packageId;
        this.serviceId = serviceId;
        this.packageType = packageType;
        // data is final and this constructor is the only one, so every instance built here has no
        // data value.
        this.data = null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderAddPackage)) {
            return false;
        }
        OrderAddPackage orderAddPackage = (OrderAddPackage) obj;
        if (!Intrinsics.areEqual(this.packageId, orderAddPackage.packageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceId, orderAddPackage.serviceId)) {
            return false;
        }
        if (this.packageType != orderAddPackage.packageType) {
            return false;
        }
        return Intrinsics.areEqual(this.data, orderAddPackage.data);
    }

    public final int hashCode() {
        // packageId's hash times 31 goes with serviceId into FormatHelper.hashStep; packageType's
        // hash is added and the sum multiplied by 31; a null data then adds 0.
        int hash = (this.packageType.hashCode() + FormatHelper.hashStep(this.serviceId, this.packageId.hashCode() * 31, 31)) * 31;
        String data = this.data;
        return hash + (data == null ? 0 : data.hashCode());
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("OrderAddPackage(packageId=");
        builder.append(this.packageId);
        builder.append(", serviceId=");
        builder.append(this.serviceId);
        builder.append(", packageType=");
        builder.append(this.packageType);
        builder.append(", data=");
        return FormatHelper.close(builder, this.data, ')');
    }
}
