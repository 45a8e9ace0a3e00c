/*
 * Value kinds string, date, number and gyms, which Gson maps to JSON strings spelled the same way.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum DataType {
    @SerializedName("string")
    string,
    @SerializedName("date")
    date,
    @SerializedName("number")
    number,
    @SerializedName("gyms")
    gyms
}
