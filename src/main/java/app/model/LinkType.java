/*
 * Enumerates nine link kinds; Gson reads and writes each constant as the string in its
 * @SerializedName annotation, which here matches the constant's own name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum LinkType {
    @SerializedName("scheduleLink")
    scheduleLink,
    @SerializedName("employeeLink")
    employeeLink,
    @SerializedName("servicePriceLink")
    servicePriceLink,
    @SerializedName("packagePriceLink")
    packagePriceLink,
    @SerializedName("membershipPriceLink")
    membershipPriceLink,
    @SerializedName("packageLink")
    packageLink,
    @SerializedName("membershipLink")
    membershipLink,
    @SerializedName("eventLink")
    eventLink,
    @SerializedName("webLink")
    webLink
}
