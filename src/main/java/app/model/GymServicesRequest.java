/*
 * Outgoing Gson body built from a gym id alone. Its employee type list and service list are final
 * and set to null by the only constructor, so they stay null for the object's whole life.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class GymServicesRequest {
    @SerializedName("employeeTypeList")
    private final ArrayList<String> employeeTypeList;
    @SerializedName("gymId")
    private final String gymId;
    @SerializedName("serviceList")
    private final ArrayList<String> serviceList;

    public GymServicesRequest(String str) {
        Intrinsics.checkNotNullParameter(str, "gymId");
        this.gymId = str;
        this.employeeTypeList = null;
        this.serviceList = null;
    }
}
