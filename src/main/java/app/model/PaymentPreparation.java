/*
 * Holds the data prepared before a payment: an identifier, the list of payment options, the amount
 * to pay and an allowed amount range, read from JSON by Gson. getMaxAmount reaches the upper bound
 * through the range object, and the other getters return fields directly. Equality and hashing
 * cover all four fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Подготовка платежа
 *
 * @property uid Идентификатор
 * @property paymentOptions Опции оплаты
 * @property paymentAmount Сумма оплаты
 * @property amountRange Нижняя и верхняя сумма оплаты
 */
public final class PaymentPreparation {
    @SerializedName("uid")
    private String uid;
    @SerializedName("paymentOptions")
    private ArrayList<PaymentOptions> paymentOptions;
    /**
     * A boxed Float, so the amount may be null; hashCode then counts it as 0.
     */
    @SerializedName("paymentAmount")
    private Float paymentAmount;
    @SerializedName("amountRange")
    private PaymentAmountRange amountRange;

    public final PaymentAmountRange getAmountRange() {
        return this.amountRange;
    }

    /** The most that may be paid in this session: the top of the amount range, null without one. */
    public final Float getMaxAmount() {
        return this.amountRange != null ? this.amountRange.getMax() : null;
    }

    public final Float getPaymentAmount() {
        return this.paymentAmount;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final ArrayList<PaymentOptions> getPaymentOptions() {
        return this.paymentOptions;
    }

    public final String getUid() {
        return this.uid;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentPreparation)) {
            return false;
        }
        PaymentPreparation paymentPreparation = (PaymentPreparation) obj;
        if (!Intrinsics.areEqual(this.uid, paymentPreparation.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentOptions, paymentPreparation.paymentOptions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentAmount, paymentPreparation.paymentAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amountRange, paymentPreparation.amountRange)) {
            return false;
        }
        return true;
    }

    /**
     * Folds uid, paymentOptions, paymentAmount and amountRange in that order with factor 31. Uid
     * and paymentOptions must be non-null, and a null amount or range counts as 0. Float.hashCode
     * and Float.equals both work on the bit pattern, so 0.0f and -0.0f differ in both hash and
     * equality.
     */
    public final int hashCode() {
        int hashCode = (this.paymentOptions.hashCode() + (this.uid.hashCode() * 31)) * 31;
        Float paymentAmount = this.paymentAmount;
        int rangeHash = 0;
        int amountHash = (hashCode + (paymentAmount == null ? 0 : paymentAmount.hashCode())) * 31;
        PaymentAmountRange paymentAmountRange = this.amountRange;
        if (paymentAmountRange != null) {
            rangeHash = paymentAmountRange.hashCode();
        }
        return amountHash + rangeHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("PaymentPreparation(uid=");
        builder.append(this.uid);
        builder.append(", paymentOptions=");
        builder.append(this.paymentOptions);
        builder.append(", paymentAmount=");
        builder.append(this.paymentAmount);
        builder.append(", amountRange=");
        builder.append(this.amountRange);
        builder.append(')');
        return builder.toString();
    }
}
