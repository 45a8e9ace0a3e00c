/*
 * Lists service benefit kinds, each read and written by Gson under its own lowercase name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum ServiceBenefit {
    @SerializedName("freezing") freezing,
    @SerializedName("access") access,
    @SerializedName("customer") customer,
    @SerializedName("towel") towel
}
