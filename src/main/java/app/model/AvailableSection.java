/*
 * Names the sections that Chain and TokenInfo hold in their availableSections lists. Each constant
 * is bound by Gson's SerializedName to a JSON string spelled exactly like the constant, so
 * renaming a constant in code does not change what Gson reads or writes.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum AvailableSection {

    @SerializedName("availableServiceList")
    availableServiceList,

    @SerializedName("balance")
    balance,

    @SerializedName("bonus")
    bonus,

    @SerializedName("bannerList")
    bannerList,

    @SerializedName("employees")
    employees,

    @SerializedName("financialHistory")
    financialHistory,

    @SerializedName("fitness")
    fitness,

    @SerializedName("membershipInfo")
    membershipInfo,

    @SerializedName("nearestService")
    nearestService,

    @SerializedName("packageInfo")
    packageInfo,

    @SerializedName("paymentPackage")
    paymentPackage,

    @SerializedName("personalBooking")
    personalBooking,

    @SerializedName("rating")
    rating,

    @SerializedName("attachBankCard")
    attachBankCard,

    @SerializedName("faqList")
    faqList,

    @SerializedName("gymList")
    gymList,

    @SerializedName("personalManager")
    personalManager,

    @SerializedName("rentedLockerList")
    rentedLockerList,

    /**
     * Gson reads a string that matches none of these names as null, so parsed lists may contain
     * null entries.
     */
    @SerializedName("certificates")
    certificates, ;

}
