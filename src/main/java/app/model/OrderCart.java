/*
 * Immutable pair of a product ID and a boxed quantity, serialized as productId and quantity. Both
 * may be null throughout equals, hashCode and toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OrderCart {

    @SerializedName("productId")
    private final String productId;

    @SerializedName("quantity")
    private final Integer quantity;

    public OrderCart(String productId, Integer quantity) {
        this.productId = productId;
        this.quantity = quantity;
    }

    @Override
    public final boolean equals(Object o) {

        if (this == o)
            return true;
        if (!(o instanceof OrderCart))
            return false;

        OrderCart orderCart = (OrderCart) o;
        if (!Intrinsics.areEqual(this.productId, orderCart.productId)) {
            return false;
        }
        return Intrinsics.areEqual(this.quantity, orderCart.quantity);
    }

    @Override
    public final int hashCode() {

        // Each null field contributes 0. For productId null and quantity 5 the result is 5 + 31*0
        // = 5, since Integer.hashCode returns the value itself.
        int result = this.productId == null ? 0 : this.productId.hashCode();

        return (this.quantity == null ? 0 : this.quantity.hashCode()) + (31 * result);

    }

    @Override
    public final String toString() {
        return "OrderCart(productId=" + this.productId + ", quantity=" + this.quantity + ")";
    }
}
