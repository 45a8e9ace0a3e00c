/*
 * Holds the user's payment options from JSON: saved cards and FPS payment methods, two nullable
 * lists filled by Gson and read through getters that return the stored lists themselves. Equality
 * and hashing compare both lists element by element in order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

// ДТО данных способов оплаты
public final class PaymentMethods {

    // Список сохраненных карт
    @SerializedName("cards")
    private ArrayList<PaymentCardMethod> cards;

    // Список способов оплаты FPS
    @SerializedName("fps")
    private ArrayList<PaymentFpsMethod> fps;

    public final ArrayList<PaymentCardMethod> getCards() {
        return this.cards;
    }

    public final ArrayList<PaymentFpsMethod> getFps() {
        return this.fps;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof PaymentMethods)) {
            return false;
        } else {
            PaymentMethods thatPaymentMethods = (PaymentMethods) that;
            if (!Intrinsics.areEqual(this.cards, thatPaymentMethods.cards)) {
                return false;
            }
            return Intrinsics.areEqual(this.fps, thatPaymentMethods.fps);
        }
    }

    @Override
    public final int hashCode() {
        // When both lists are null the hash is 0; when only fps is null it is the cards hash times
        // 31.
        ArrayList<PaymentCardMethod> cards = this.cards;
        int fpsHash = 0;
        int result = cards == null ? 0 : cards.hashCode();
        result *= 31;
        ArrayList<PaymentFpsMethod> fps = this.fps;
        if (fps != null) {
            fpsHash = fps.hashCode();
        }

        return result + fpsHash;
    }

    @Override
    public final String toString() {
        return "PaymentMethods(cards=" + this.cards + ", fps=" + this.fps + ')';
    }
}
