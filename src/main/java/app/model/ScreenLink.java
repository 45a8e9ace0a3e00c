/*
 * Screen and link targets that Gson maps from the annotated JSON names. Each annotation value
 * spells its constant's name, and Gson reads the annotation rather than the constant name, so
 * renaming a constant without changing its annotation keeps the JSON the same.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum ScreenLink {
    @SerializedName("activityDetails")
    activityDetails,
    @SerializedName("personalBooking")
    personalBooking,
    @SerializedName("buyMembershipDetails")
    buyMembershipDetails,
    @SerializedName("buyServicePackDetails")
    buyServicePackDetails,
    @SerializedName("webLink")
    webLink,
    @SerializedName("employeeLink")
    employeeLink,
    @SerializedName("scheduleLink")
    scheduleLink,
    @SerializedName("packageLink")
    packageLink,
    @SerializedName("packagePriceLink")
    packagePriceLink,
    @SerializedName("membershipLink")
    membershipLink,
    @SerializedName("membershipPriceLink")
    membershipPriceLink,
    @SerializedName("chatLink")
    chatLink;
}
