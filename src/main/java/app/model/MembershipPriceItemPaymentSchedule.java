/*
 * Holds one row of a paid membership's payment schedule: its number, the amount due, the
 * discounted amount and the discount percent, all nullable boxed values filled by Gson. Nothing
 * here derives one amount from another; each arrives as its own field. equals and hashCode cover
 * all four fields and treat null safely.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

// Данные графика платежей платного абонемента
public final class MembershipPriceItemPaymentSchedule {

    // Номер платежа
    @SerializedName("paymentNumber")
    private Integer paymentNumber;

    // Сумма к оплате за платеж
    @SerializedName("amount")
    private Float amount;

    // Сумма к оплате с учетом скидки
    @SerializedName("amountDiscount")
    private Float amountDiscount;

    // Процент скидки
    @SerializedName("percentDiscount")
    private Float percentDiscount;

    public final Float getAmount() {
        return this.amount;
    }

    public final Float getAmountDiscount() {
        return this.amountDiscount;
    }

    public final Integer getPaymentNumber() {
        return this.paymentNumber;
    }

    public final Float getPercentDiscount() {
        return this.percentDiscount;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof MembershipPriceItemPaymentSchedule)) {
            return false;
        } else {
            MembershipPriceItemPaymentSchedule thatMembershipPriceItemPaymentSchedule =
                    (MembershipPriceItemPaymentSchedule) that;
            // The three Float fields compare through Float.equals, so 0.0 and -0.0 count as
            // different and NaN matches NaN.
            if (!Intrinsics.areEqual(this.paymentNumber, thatMembershipPriceItemPaymentSchedule.paymentNumber)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.amount, thatMembershipPriceItemPaymentSchedule.amount)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.amountDiscount,
                    thatMembershipPriceItemPaymentSchedule.amountDiscount)) {
                return false;
            }
            return Intrinsics.areEqual(this.percentDiscount,
                    thatMembershipPriceItemPaymentSchedule.percentDiscount);
        }
    }

    @Override
    public final int hashCode() {
        Integer paymentNumber = this.paymentNumber;
        // Stays 0 when percentDiscount is null.
        int percentDiscountHash = 0;
        int result = paymentNumber == null ? 0 : paymentNumber.hashCode();
        // Each step adds a field's hash, with null as 0, and multiplies by 31. Example:
        // paymentNumber 2 and the rest null gives 2, 62, 1922, 59582, and 59582 is returned.
        result *= 31;
        Float value = this.amount;
        int partial = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.amountDiscount;
        result = (partial + (value == null ? 0 : value.hashCode())) * 31;
        value = this.percentDiscount;
        if (value != null) {
            percentDiscountHash = value.hashCode();
        }

        return result + percentDiscountHash;
    }

    @Override
    public final String toString() {
        return "MembershipPriceItemPaymentSchedule(paymentNumber=" + this.paymentNumber + ", amount=" + this.amount + ", amountDiscount=" + this.amountDiscount + ", percentDiscount=" + this.percentDiscount + ')';
    }
}
