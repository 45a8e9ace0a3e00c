/*
 * Immutable value that holds a service reference (serviceId and serviceType), a quantity and a
 * data string. equals, hashCode and toString cover all four fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class AddictionService {
    public final String data;
    public final Integer quantity;
    public final String serviceId;
    public final String serviceType;

    public AddictionService(String serviceId, String serviceType, Integer num) {
        this.serviceId = serviceId;
        this.serviceType = serviceType;
        // data is never taken from the caller, so every instance built by this constructor holds
        // the same constant and differs from others only by the three arguments.
        this.data = "";
        this.quantity = num;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddictionService)) {
            return false;
        }
        AddictionService addictionService = (AddictionService) obj;
        return Intrinsics.areEqual(this.serviceId, addictionService.serviceId) && Intrinsics.areEqual(this.serviceType, addictionService.serviceType) && Intrinsics.areEqual(this.data, addictionService.data) && Intrinsics.areEqual(this.quantity, addictionService.quantity);
    }

    public final int hashCode() {
        String str = this.serviceId;
        // This is the usual chain with multiplier 31 over serviceId, serviceType, data and
        // quantity, in that order. Each null field adds 0 instead of throwing, which matches the
        // null-tolerant equals.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.serviceType;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.data;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num = this.quantity;
        return iHashCode3 + (num != null ? num.hashCode() : 0);
    }

    public final String toString() {
        return "AddictionService(serviceId=" + this.serviceId + ", serviceType=" + this.serviceType + ", data=" + this.data + ", quantity=" + this.quantity + ')';
    }
}
