/*
 * Two order scenarios; Gson maps default_ to and from "default", which is a Java keyword.
 */
package app.membership4;

import com.google.gson.annotations.SerializedName;

public enum OrderScenario {
    @SerializedName("bankLoan")
    bankLoan,
    @SerializedName("default")
    default_
}
