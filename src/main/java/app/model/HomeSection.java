/*
 * Enumerates section identifiers read from JSON. Each constant's serialized name is fixed by its
 * annotation, so renaming a constant in code does not change the strings Gson matches.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum HomeSection {
    @SerializedName("bannerList") bannerList,
    @SerializedName("balance") balance,
    @SerializedName("bonus") bonus,
    @SerializedName("paymentPackage") paymentPackage,
    @SerializedName("nearestService") nearestService,
    @SerializedName("packageInfo") packageInfo,
    @SerializedName("membershipInfo") membershipInfo,
    @SerializedName("availableServices") availableServices,
    @SerializedName("rentedLockerList") rentedLockerList
}
