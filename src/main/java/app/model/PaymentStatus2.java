package app.model;

import com.google.gson.annotations.SerializedName;

public enum PaymentStatus2 {

    @SerializedName(value = "paid")
    paid,

    @SerializedName(value = "waiting")
    waiting,

    @SerializedName(value = "confirming")
    confirming
}
