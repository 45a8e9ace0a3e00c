/*
 * Single or multiple selection, which Gson writes as oneOf and severalOf.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum SelectionMode {
    @SerializedName("oneOf")
    oneOf,
    @SerializedName("severalOf")
    severalOf
}
