/*
 * Single request type, which Gson writes as the string firstActual.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum MembershipRequestType {
    @SerializedName("firstActual")
    firstActual
}
