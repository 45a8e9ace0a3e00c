/*
 * One service inside a package: its name, its ServiceType, a quantity, an unlimited flag and the
 * ServiceEntry records it covers, all read from JSON and all nullable. equals and hashCode cover
 * the five fields and treat null as an ordinary value, so a partly filled package still compares
 * and hashes.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PackageService {

    @SerializedName("entryList")
    private ArrayList<ServiceEntry> entryList;

    @SerializedName("name")
    private String name;

    @SerializedName("quantity")
    private Integer quantity;

    @SerializedName("serviceType")
    private ServiceType serviceType;

    @SerializedName("unlimited")
    private Boolean unlimited;

    public final ArrayList<ServiceEntry> getEntryList() {
        return this.entryList;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getQuantity() {
        return this.quantity;
    }

    public final ServiceType getServiceType() {
        return this.serviceType;
    }

    public final Boolean getUnlimited() {
        return this.unlimited;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackageService)) {
            return false;
        }
        PackageService packageService = (PackageService) obj;
        // serviceType is compared by identity, since each enum constant is a single instance.
        // quantity and unlimited are boxed, so null is distinct from 0 and from false.
        return Intrinsics.areEqual(this.name, packageService.name) && this.serviceType == packageService.serviceType && Intrinsics.areEqual(this.quantity, packageService.quantity) && Intrinsics.areEqual(this.entryList, packageService.entryList) && Intrinsics.areEqual(this.unlimited, packageService.unlimited);
    }

    public final int hashCode() {
        String str = this.name;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        ServiceType serviceType = this.serviceType;
        int iHashCode2 = (iHashCode + (serviceType == null ? 0 : serviceType.hashCode())) * 31;
        Integer num = this.quantity;
        int iHashCode3 = (iHashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        ArrayList<ServiceEntry> arrayList = this.entryList;
        int iHashCode4 = (iHashCode3 + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        Boolean bool = this.unlimited;
        // Each field adds its hash, or 0 if null, with multiplier 31 between steps. For example, a
        // package whose only set field is quantity 2 hashes to 2 * 31 * 31 = 1922.
        return iHashCode4 + (bool != null ? bool.hashCode() : 0);
    }

    public final String toString() {
        return "PackageService(name=" + this.name + ", serviceType=" + this.serviceType + ", quantity=" + this.quantity + ", entryList=" + this.entryList + ", unlimited=" + this.unlimited + ')';
    }
}
