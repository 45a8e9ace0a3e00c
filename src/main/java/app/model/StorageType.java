/*
 * Two storage kinds, each serialized under its own name as the JSON value.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum StorageType {
    @SerializedName("locker")
    locker,

    @SerializedName("safe")
    safe
}
