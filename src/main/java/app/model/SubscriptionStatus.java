package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Subscription states that Gson reads by name. Each constant's JSON string matches its own name,
 * but the annotation keeps the JSON fixed if a constant is renamed.
 */
public enum SubscriptionStatus {

    @SerializedName("active")
    active,

    @SerializedName("frozen")
    frozen,

    @SerializedName("paused")
    paused,

    @SerializedName("inactive")
    inactive,

    @SerializedName("locked")
    locked,

    @SerializedName("pending")
    pending,

    @SerializedName("expired")
    expired;
}
