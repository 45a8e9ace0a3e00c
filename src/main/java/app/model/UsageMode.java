/*
 * Usage choice that Gson maps from the JSON strings "forUse" and "forTransfer".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum UsageMode {
    @SerializedName("forUse")
    forUse,
    @SerializedName("forTransfer")
    forTransfer;

    private UsageMode() {
    }
}
