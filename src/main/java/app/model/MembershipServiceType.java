/*
 * Service kinds; Gson reads the JSON value "package" as the constant segment.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Тип услуги
 */
public enum MembershipServiceType {
    @SerializedName("service")
    service,
    @SerializedName("package")
    segment
}
