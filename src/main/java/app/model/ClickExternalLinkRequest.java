/*
 * Immutable request body naming a document and the external reference that was clicked, with the
 * @SerializedName keys fixing the JSON field names. It is built once through the constructor and
 * then only compared, hashed or printed. equals and hashCode cover all four fields in the same
 * order, so equal objects hash alike.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ClickExternalLinkRequest {

    @SerializedName("docId")
    private final String docId;

    @SerializedName("docType")
    private final ClientKind docType;

    @SerializedName("externalRef")
    private final String externalRef;

    @SerializedName("externalTypeRef")
    private final SocialPlatform externalTypeRef;

    public ClickExternalLinkRequest(String docId, ClientKind docType, String externalRef,
                                    SocialPlatform externalTypeRef) {
        this.docId = docId;
        this.docType = docType;
        this.externalRef = externalRef;
        this.externalTypeRef = externalTypeRef;
    }

    @Override
    public final boolean equals(Object o) {

        if (this == o)
            return true;
        if (!(o instanceof ClickExternalLinkRequest))
            return false;

        ClickExternalLinkRequest clickExternalLinkRequest = (ClickExternalLinkRequest) o;

        if (!Intrinsics.areEqual(this.docId, clickExternalLinkRequest.docId)) {
            return false;
        }
        // docType and externalTypeRef are compared by reference with == and !=, while the two
        // strings use Intrinsics.areEqual, which treats two nulls as equal.
        if(this.docType != clickExternalLinkRequest.docType){
            return false;
        }
        if (!Intrinsics.areEqual(this.externalRef, clickExternalLinkRequest.externalRef)) {
            return false;
        }
        return this.externalTypeRef == clickExternalLinkRequest.externalTypeRef;
    }

    @Override
    public final int hashCode() {

        // docId and docType are dereferenced directly and must be non-null here, while externalRef
        // and externalTypeRef add 0 when null. With both of those null the result is
        // 31*(31*(31*h(docId)+h(docType))+0)+0.
        int result = this.docId.hashCode();

        result = 31 * result + this.docType.hashCode();

        return 31 * (
                31 * result + (this.externalRef == null ? 0 : this.externalRef.hashCode())
        ) + (this.externalTypeRef == null ? 0 : this.externalTypeRef.hashCode());

    }

    @Override
    public final String toString() {
        return "ClickExternalLinkRequestObject(docId=" + this.docId + ", docType=" + this.docType
                + ", externalRef=" + this.externalRef + ", externalTypeRef="
                + this.externalTypeRef + ")";
    }
}
