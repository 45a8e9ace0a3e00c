package app.model;

import mf.i_2;

/**
 * Both fields are final and are set only in the constructor.
 */
public final class EventRequestObject {

    @b9.b_2("docId")
    private final String docId;

    @b9.b_2("docType")
    private final ClientKind docType;

    public EventRequestObject(String str, ClientKind clientKind) {
        i_2.g(str, "docId");
        i_2.g(clientKind, "docType");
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
        return i_2.b(this.docId, obj2.docId) && this.docType == obj2.docType;
    }

    /**
     * Enum hashCode is identity-based, so this value can differ between runs; don't persist it or
     * send it elsewhere.
     */
    public int hashCode() {
        return this.docType.hashCode() + (this.docId.hashCode() * 31);
    }

    public String toString() {
        return "EventRequestObject(docId=" + this.docId + ", docType=" + this.docType + ")";
    }
}
