/*
 * Carries one purchasable certificate as parsed from JSON. Every field is private and non-final,
 * and only endDate, name, shortDescription and uid have getters. equals compares all eleven fields
 * null-safely. hashCode skips endDate but still multiplies by 31 for its slot, so equal items keep
 * equal hashes. toString lists every field.
 */
package app.model;

import app.models.time.DateTime;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class CertificateBuyItem {

    @SerializedName(value = "description")
    private String description;

    @SerializedName(value = "endDate")
    private DateTime endDate;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "order")
    private Integer order;

    @SerializedName(value = "photo")
    private String photo;

    @SerializedName(value = "price")
    private Integer price;

    @SerializedName(value = "shortDescription")
    private String shortDescription;

    /**
     * The elements are typed as plain Object, so the list holds whatever generic values the JSON
     * decoder produces for each entry.
     */
    @SerializedName(value = "tagList")
    private ArrayList<Object> tagList;

    @SerializedName(value = "type")
    private CertificateType type;

    @SerializedName(value = "uid")
    private String uid;

    @SerializedName(value = "uidDescription")
    private String uidDescription;

    public final DateTime getEndDate() {
        return endDate;
    }

    public final String getName() {
        return name;
    }

    public final String getShortDescription() {
        return shortDescription;
    }

    public final String getUid() {
        return uid;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CertificateBuyItem)) {
            return false;
        }
        CertificateBuyItem other = (CertificateBuyItem) o;
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(endDate, other.endDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(order, other.order)) {
            return false;
        }
        if (!Intrinsics.areEqual(photo, other.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(price, other.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(shortDescription, other.shortDescription)) {
            return false;
        }
        // ArrayList equality compares elements one by one and in order, so the same tags in a
        // different order make items unequal.
        if (!Intrinsics.areEqual(tagList, other.tagList)) {
            return false;
        }
        // Enum identity comparison; two null types count as equal.
        if (type != other.type) {
            return false;
        }
        if (!Intrinsics.areEqual(uid, other.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(uidDescription, other.uidDescription)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from description's hash times 31, and the following step multiplies again without
        // adding anything. Example with only name "a" set: 0, then 0, then (0+97)*31=3007 before
        // the remaining fields are folded in.
        int result = (description == null ? 0 : description.hashCode()) * 31;
        // the end date adds nothing to the hash
        result = result * 31;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        result = (result + (order == null ? 0 : order.hashCode())) * 31;
        result = (result + (photo == null ? 0 : photo.hashCode())) * 31;
        result = (result + (price == null ? 0 : price.hashCode())) * 31;
        result = (result + (shortDescription == null ? 0 : shortDescription.hashCode())) * 31;
        result = (result + (tagList == null ? 0 : tagList.hashCode())) * 31;
        result = (result + (type == null ? 0 : type.hashCode())) * 31;
        result = (result + (uid == null ? 0 : uid.hashCode())) * 31;
        // uidDescription is the last field, so its hash is added without a further multiplication.
        return result + (uidDescription != null ? uidDescription.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CertificateBuyItem(description=" + description + ", endDate=" + endDate + ", name=" + name
                + ", order=" + order + ", photo=" + photo + ", price=" + price + ", shortDescription="
                + shortDescription + ", tagList=" + tagList + ", type=" + type + ", uid=" + uid
                + ", uidDescription=" + uidDescription + ")";
    }
}
