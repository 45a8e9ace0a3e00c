/*
 * Pairs a gym id with a list of carts, serialized by Gson under gymId and cartList. Both fields
 * are final and set once by the constructor, and the class has no getters; equals, hashCode and
 * toString all use both fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OrderBasket {

    @SerializedName("gymId")
    private final String gymId;

    @SerializedName("cartList")
    private final ArrayList<OrderCart> cartList;

    /**
     * Keeps the given list object itself, so changing that list afterwards changes what equals and
     * hashCode see.
     */
    public OrderBasket(String gymId, ArrayList<OrderCart> cartList) {
        this.gymId = gymId;
        this.cartList = cartList;
    }

    /**
     * Intrinsics.areEqual lets either field be null, and the carts are compared element by element
     * in order through ArrayList.equals.
     */
    @Override
    public boolean equals(Object other) {
        if(this==other) return true;
        if(!(other instanceof OrderBasket)) return false;
        OrderBasket orderBasket = (OrderBasket) other;
        if(!Intrinsics.areEqual(this.gymId,orderBasket.gymId)) return false;
        if(!Intrinsics.areEqual(this.cartList,orderBasket.cartList)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        // A null gymId counts as 0. A null cartList adds 0, so gymId "a" with no list
        // gives 97 * 31 = 3007.
        int i = (this.gymId == null ? 0 : this.gymId.hashCode()) * 31;
        ArrayList<OrderCart> cartList = this.cartList;
        return i + (cartList == null ? 0 : cartList.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("OrderBasket(gymId=");
        sb.append(this.gymId);
        sb.append(", cartList=");
        return app.models.time.FormatHelper.close(sb, this.cartList, ')');
    }



}
