/*
 * Carries a payment record read from JSON: an order id, three URLs, a uid and an amount. Each
 * field has a getter and none has a setter. equals compares all six fields null-safely, hashCode
 * folds them in the same order with the multiplier 31, and toString prints them in that order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Payment {

    @SerializedName(value = "orderId")
    private String orderId;

    @SerializedName(value = "formUrl")
    private String formUrl;

    @SerializedName(value = "returnUrl")
    private String returnUrl;

    @SerializedName(value = "failUrl")
    private String failUrl;

    @SerializedName(value = "uid")
    private String uid;

    /**
     * Boxed Float, so an absent amount stays null rather than 0.0. Equality goes through
     * Float.equals, where NaN matches NaN and 0.0 differs from -0.0.
     */
    @SerializedName(value = "amount")
    private Float amount;

    public final Float getAmount() {
        return amount;
    }

    public final String getFailUrl() {
        return failUrl;
    }

    public final String getFormUrl() {
        return formUrl;
    }

    public final String getOrderId() {
        return orderId;
    }

    public final String getReturnUrl() {
        return returnUrl;
    }

    public final String getUid() {
        return uid;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Payment)) {
            return false;
        }
        Payment other = (Payment) o;
        // Fields are checked in declaration order, and the method returns at the first mismatch.
        if (!Intrinsics.areEqual(orderId, other.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(formUrl, other.formUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(returnUrl, other.returnUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(failUrl, other.failUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(uid, other.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(amount, other.amount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example with only orderId "a" set: 97*31=3007, then four more multiplications by 31 for
        // formUrl, returnUrl, failUrl and uid, then 0 added for the missing amount.
        int result = (orderId == null ? 0 : orderId.hashCode()) * 31;
        result = (result + (formUrl == null ? 0 : formUrl.hashCode())) * 31;
        result = (result + (returnUrl == null ? 0 : returnUrl.hashCode())) * 31;
        result = (result + (failUrl == null ? 0 : failUrl.hashCode())) * 31;
        // uid is hashed with a null check like the other fields, so all six fields may be
        // null.
        result = (result + (uid == null ? 0 : uid.hashCode())) * 31;
        // amount adds Float.hashCode, which is its raw bit pattern, with no further multiplication
        // because it is the last field.
        return result + (amount != null ? amount.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Payment(orderId=" + orderId + ", formUrl=" + formUrl + ", returnUrl=" + returnUrl + ", failUrl="
                + failUrl + ", uid=" + uid + ", amount=" + amount + ")";
    }
}
