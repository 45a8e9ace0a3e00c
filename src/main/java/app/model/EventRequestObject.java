/*
 * Immutable request body that names a document by id and by kind, serialized by Gson under docId
 * and docType. Both values are checked for null at construction, which lets hashCode use them
 * without guards.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EventRequestObject {

    @SerializedName("docId")
    private final String docId;

    @SerializedName("docType")
    private final ClientKind docType;

    public EventRequestObject(String str, ClientKind clientKind) {
        // A null argument fails here, before any field is assigned.
        Intrinsics.checkNotNullParameter(str, "docId");
        Intrinsics.checkNotNullParameter(clientKind, "docType");
        this.docId = str;
        this.docType = clientKind;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventRequestObject)) {
            return false;
        }
        EventRequestObject obj2 = (EventRequestObject) obj;
        // docType is compared by identity with ==, not through equals.
        return Intrinsics.areEqual(this.docId, obj2.docId) && this.docType == obj2.docType;
    }

    public int hashCode() {
        return this.docType.hashCode() + (this.docId.hashCode() * 31);
    }

    public String toString() {
        return "EventRequestObject(docId=" + this.docId + ", docType=" + this.docType + ")";
    }
}
