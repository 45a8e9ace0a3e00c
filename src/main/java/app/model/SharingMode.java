/*
 * Gson maps each constant by its JSON name; guest reads as self&other.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum SharingMode {

    @SerializedName("self")
    self,

    @SerializedName("other")
    other,

    @SerializedName("self&other")
    guest;
}
