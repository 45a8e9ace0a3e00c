package app.model;

/** The status of a customer's membership, as the customer-registration screen holds it. */
public enum MembershipStatus {
    @com.google.gson.annotations.SerializedName("active") active,
    @com.google.gson.annotations.SerializedName("inactive") inactive
}
