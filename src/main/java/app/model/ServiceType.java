/*
 * Enumerates the two service kinds, each matched to its JSON string.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum ServiceType {

    @SerializedName(value = "service")
    service,

    /**
     * "package" is a Java keyword, so this constant is named pack.
     */
    @SerializedName(value = "package")
    pack;
}
