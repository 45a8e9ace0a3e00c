/*
 * Describes one service within a membership: identifier, name, service or package type, number of
 * visits, photo and the list of visit entries, all read from JSON by Gson. Getters expose the
 * name, type, quantity and entry list, while uid and photo appear only in equals, hashCode and
 * toString. Equality compares every field, including the entry list element by element through
 * ArrayList.equals.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Услуга абонемента со сведениями о количестве посещений и списком посещений
 *
 * @property uid Идентификатор услуги
 * @property name Название услуги
 * @property serviceType Тип услуги
 * @property quantity Количество посещений
 * @property photo Картинка
 * @property entryList Список посещений
 */
public final class MembershipService {
    @SerializedName("uid")
    private String uid;
    @SerializedName("name")
    private String name;
    /**
     * Gson maps the JSON strings "service" and "package" onto the MembershipServiceType constants.
     */
    @SerializedName("serviceType")
    private MembershipServiceType serviceType;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("photo")
    private String photo;
    @SerializedName("entryList")
    private ArrayList<ServiceEntry> entryList;

    /**
     * Returns the stored list itself, so changes made by callers alter this object and its hash.
     */
    public final ArrayList<ServiceEntry> getEntryList() {
        return this.entryList;
    }

    public final String getName() {
        return this.name;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final MembershipServiceType getServiceType() {
        return this.serviceType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipService)) {
            return false;
        }
        MembershipService membershipService = (MembershipService) obj;
        if (!Intrinsics.areEqual(this.uid, membershipService.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, membershipService.name)) {
            return false;
        }
        if (this.serviceType != membershipService.serviceType) {
            return false;
        }
        if (this.quantity != membershipService.quantity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, membershipService.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entryList, membershipService.entryList)) {
            return false;
        }
        return true;
    }

    /**
     * Fields fold in declaration order, each step multiplying by 31: uid (null as 0), name,
     * serviceType, quantity, photo (null as 0), then entryList. Name, serviceType and entryList
     * must be non-null here.
     */
    public final int hashCode() {
        String uid = this.uid;
        int hashCode = (this.serviceType.hashCode() + (this.name.hashCode() + (uid == null ? 0 : uid.hashCode()) * 31) * 31) * 31;
        // Integer.hashCode returns the int itself, so quantity 3 adds exactly 3 before the next
        // multiply.
        int quantityHash = (Integer.hashCode(this.quantity) + hashCode) * 31;
        String photo = this.photo;
        int photoHash = 0;
        if (photo != null) {
            photoHash = photo.hashCode();
        }
        return this.entryList.hashCode() + ((quantityHash + photoHash) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("MembershipService(uid=");
        builder.append(this.uid);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", serviceType=");
        builder.append(this.serviceType);
        builder.append(", quantity=");
        builder.append(this.quantity);
        builder.append(", photo=");
        builder.append(this.photo);
        builder.append(", entryList=");
        builder.append(this.entryList);
        builder.append(')');
        return builder.toString();
    }
}
