/*
 * Three payment kinds, account, bonus and certificate, each read and written by Gson under its own
 * name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum PaymentMethod {

    @SerializedName("account")
    account,

    @SerializedName("bonus")
    bonus,

    @SerializedName("certificate")
    certificate, ;

}
