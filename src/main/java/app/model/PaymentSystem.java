/*
 * Payment method constants that Gson reads and writes by the exact strings in @SerializedName,
 * which here match the constant names. Gson turns a string that matches no constant into null, not
 * into any constant.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum PaymentSystem {

    @SerializedName(value = "qr")
    qr,

    @SerializedName(value = "bankCard")
    bankCard,

    @SerializedName(value = "googlePay")
    googlePay,

    @SerializedName(value = "mir")
    mir,

    @SerializedName(value = "americanExpress")
    americanExpress,

    @SerializedName(value = "jcb")
    jcb,

    @SerializedName(value = "international")
    international,

    @SerializedName(value = "dinersClub")
    dinersClub,

    @SerializedName(value = "visa")
    visa,

    @SerializedName(value = "masterCard")
    masterCard,

    @SerializedName(value = "maestro")
    maestro,

    @SerializedName(value = "chinaUnionPay")
    chinaUnionPay,

    @SerializedName(value = "discover")
    discover,

    @SerializedName(value = "universalElectronicCard")
    universalElectronicCard,

    @SerializedName(value = "sbp")
    sbp,

    /**
     * none is a value the payload names outright, so it differs from that null.
     */
    @SerializedName(value = "none")
    none
}
