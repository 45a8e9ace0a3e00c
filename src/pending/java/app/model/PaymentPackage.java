package app.model;

import mf.i_2;

public final class PaymentPackage {

    @b9.b_2("amount")
    private Float amount;

    @b9.b_2("quantity")
    private Integer quantity;

    public final Float getAmount() {
        return this.amount;
    }

    public final Integer getQuantity() {
        return this.quantity;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentPackage)) {
            return false;
        }
        PaymentPackage obj2 = (PaymentPackage) obj;
        // quantity is compared and hashed before amount, the reverse of declaration order.
        return i_2.b(this.quantity, obj2.quantity) && i_2.b(this.amount, obj2.amount);
    }

    /**
     * Null parts count as 0; quantity 2 with a null amount gives 2*31 = 62.
     */
    public int hashCode() {
        Integer num = this.quantity;
        int iHashCode = (num == null ? 0 : num.hashCode()) * 31;
        Float f = this.amount;
        return iHashCode + (f != null ? f.hashCode() : 0);
    }

    public String toString() {
        return "PaymentPackage(quantity=" + this.quantity + ", amount=" + this.amount + ")";
    }
}
