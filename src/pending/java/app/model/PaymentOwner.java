package app.model;

import mf.i_2;

public final class PaymentOwner {

    @b9.b_2("firstName")
    private String firstName;

    @b9.b_2("lastName")
    private String lastName;

    @b9.b_2("uid")
    private String uid;

    /**
     * uid is the only field readable from outside.
     */
    public final String getUid() {
        return this.uid;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentOwner)) {
            return false;
        }
        PaymentOwner obj2 = (PaymentOwner) obj;
        // All three fields must match, so records with the same uid but differently spelled names
        // are unequal.
        return i_2.b(this.uid, obj2.uid) && i_2.b(this.firstName, obj2.firstName) && i_2.b(this.lastName, obj2.lastName);
    }

    public int hashCode() {
        return this.lastName.hashCode() + androidx.fragment.app.n.c(this.firstName, this.uid.hashCode() * 31, 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PaymentOwner(uid=");
        sb.append(this.uid);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        return androidx.fragment.app.n.h(sb, this.lastName, ')');
    }
}
