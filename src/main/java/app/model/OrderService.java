/*
 * Describes a service document: its identifier, a ClientKind document type and the customer. All
 * three are set once in the constructor and written by Gson under their JSON keys.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Документ услуги
 *
 * @property docId Идентификатор документа
 * @property docType Тип документа
 * @property customer Покупатель
 */
public final class OrderService {
    @SerializedName("docId")
    private final String docId;
    @SerializedName("docType")
    private final ClientKind docType;
    @SerializedName("customer")
    private final String customer;

    public OrderService(String docId, ClientKind docType, String customer) {
        this.docId = docId;
        this.docType = docType;
        this.customer = customer;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderService)) {
            return false;
        }
        OrderService orderService = (OrderService) obj;
        if (!Intrinsics.areEqual(this.docId, orderService.docId)) {
            return false;
        }
        // docType is compared by reference, not with equals.
        if (this.docType != orderService.docType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customer, orderService.customer)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is (docId * 31 + docType) * 31 + customer. DocId and docType must be non-null here,
     * while a null customer counts as 0.
     */
    public final int hashCode() {
        int hashCode = (this.docType.hashCode() + (this.docId.hashCode() * 31)) * 31;
        String customer = this.customer;
        int customerHash = 0;
        if (customer != null) {
            customerHash = customer.hashCode();
        }
        return hashCode + customerHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("OrderService(docId=");
        builder.append(this.docId);
        builder.append(", docType=");
        builder.append(this.docType);
        builder.append(", customer=");
        builder.append(this.customer);
        builder.append(')');
        return builder.toString();
    }
}
