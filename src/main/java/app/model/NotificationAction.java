/*
 * Gson maps the JSON string registerDevice to this single constant.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum NotificationAction {

    @SerializedName(value = "registerDevice")
    registerDevice
}
