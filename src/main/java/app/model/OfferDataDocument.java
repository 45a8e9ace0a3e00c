/*
 * One document entry with a type, a list of fields and an optional order number, all nullable and
 * read from JSON, with equality and hashing over those three.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class OfferDataDocument {

    @SerializedName("fields")
    private ArrayList<OfferDataDocumentField> fields;

    /**
     * Boxed Integer, so an absent order stays null; two null orders count as equal in equals.
     */
    @SerializedName("order")
    private Integer order;

    @SerializedName("type")
    private SimpleData type;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfferDataDocument)) {
            return false;
        }
        OfferDataDocument other2 = (OfferDataDocument) other;
        // Whether the types match is decided by SimpleData's own equals.
        if (!Intrinsics.areEqual(this.type, other2.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fields, other2.fields)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.order, other2.order)) {
            return false;
        }
        return true;
    }

    public final ArrayList<OfferDataDocumentField> getFields() {
        return this.fields;
    }

    public final Integer getOrder() {
        return this.order;
    }

    public final SimpleData getType() {
        return this.type;
    }

    public final int hashCode() {
        SimpleData simpleData = this.type;
        // Hash chain over type, fields and order with 31 as the multiplier; when all three are
        // null it gives (0*31 + 0)*31 + 0 = 0.
        int iHashCode = (simpleData == null ? 0 : simpleData.hashCode()) * 31;
        ArrayList<OfferDataDocumentField> arrayList = this.fields;
        int iHashCode2 = (iHashCode + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        Integer num = this.order;
        return iHashCode2 + (num != null ? num.hashCode() : 0);
    }

    public final String toString() {
        // Prints type, fields and order in the same order equals uses.
        return "OfferDataDocument(type=" + this.type + ", fields=" + this.fields + ", order=" + this.order + ")";
    }
}
