/*
 * Bundles shared screen data from JSON: the banner list, balance, bonus, payment package and
 * nearest service, all nullable object types filled by Gson and read through getters. equals and
 * hashCode both cover all five fields and accept null in each of them.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

// ДТО общих данных
public final class GeneralCache {

    // Список баннеров
    @SerializedName("bannerList")
    private ArrayList<Banner> bannerList;

    // Баланс пользователя
    @SerializedName("balance")
    private Float balance;

    // Бонусы пользователя
    @SerializedName("bonus")
    private Float bonus;

    // Пакет оплаты
    @SerializedName("paymentPackage")
    private PaymentPackage paymentPackage;

    // Ближайшая услуга
    @SerializedName("nearestService")
    private NearestService nearestService;

    public final Float getBalance() {
        return this.balance;
    }

    public final ArrayList<Banner> getBannerList() {
        return this.bannerList;
    }

    public final Float getBonus() {
        return this.bonus;
    }

    public final NearestService getNearestService() {
        return this.nearestService;
    }

    public final PaymentPackage getPaymentPackage() {
        return this.paymentPackage;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof GeneralCache)) {
            return false;
        } else {
            GeneralCache thatGeneralCache = (GeneralCache) that;
            if (!Intrinsics.areEqual(this.bannerList, thatGeneralCache.bannerList)) {
                return false;
            }
            // balance and bonus are boxed Float, so Float.equals applies: it compares bit
            // patterns, which makes 0.0 and -0.0 differ and NaN equal to NaN.
            if (!Intrinsics.areEqual(this.balance, thatGeneralCache.balance)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bonus, thatGeneralCache.bonus)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.paymentPackage, thatGeneralCache.paymentPackage)) {
                return false;
            }
            return Intrinsics.areEqual(this.nearestService, thatGeneralCache.nearestService);
        }
    }

    @Override
    public final int hashCode() {
        ArrayList<Banner> bannerList = this.bannerList;
        // Starts at 0 so that a null nearestService adds nothing to the last step.
        int nearestServiceHash = 0;
        int result = bannerList == null ? 0 : bannerList.hashCode();
        result *= 31;
        // One variable is reused for balance and then bonus, and partial and result take turns
        // holding the running total; each field's hash is added and the sum is multiplied by 31.
        // When every field is null the hash is 0.
        Float amount = this.balance;
        int partial = (result + (amount == null ? 0 : amount.hashCode())) * 31;
        amount = this.bonus;
        result = (partial + (amount == null ? 0 : amount.hashCode())) * 31;
        PaymentPackage paymentPackage = this.paymentPackage;
        partial = (result + (paymentPackage == null ? 0 : paymentPackage.hashCode())) * 31;
        NearestService nearestService = this.nearestService;
        if (nearestService != null) {
            nearestServiceHash = nearestService.hashCode();
        }

        return partial + nearestServiceHash;
    }

    @Override
    public final String toString() {
        return "GeneralCache(bannerList=" + this.bannerList + ", balance=" + this.balance + ", bonus=" + this.bonus + ", paymentPackage=" + this.paymentPackage + ", nearestService=" + this.nearestService + ')';
    }
}
