/*
 * Request body carrying two ID lists under the JSON keys gymIds and serviceKindIds. The lists are
 * stored by reference, so later changes by the caller show up in equals, hashCode and toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EmployeesListRequest {

    @SerializedName("gymIds")
    private final List<String> gymIds;

    @SerializedName("serviceKindIds")
    private final List<String> serviceKindIds;

    public EmployeesListRequest(ArrayList gymIds, ArrayList serviceKindIds) {
        this.gymIds = gymIds;
        this.serviceKindIds = serviceKindIds;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj)
            return true;
        if (!(obj instanceof EmployeesListRequest))
            return false;

        EmployeesListRequest employeesListRequest = (EmployeesListRequest) obj;
        // List equality goes element by element in order, so the same IDs in another order are not
        // equal.
        if (!Intrinsics.areEqual(this.gymIds, employeesListRequest.gymIds)) {
            return false;
        }
        return Intrinsics.areEqual(this.serviceKindIds, employeesListRequest.serviceKindIds);
    }

    @Override
    public final int hashCode() {

        // gymIds may be null and then adds 0, but serviceKindIds must be non-null. With null gyms
        // and an empty second list the result is 0*31 + 1 = 1.
        int result = this.gymIds == null ? 0 : this.gymIds.hashCode();

        return  (result * 31) + this.serviceKindIds.hashCode();

    }

    @Override
    public final String toString() {
        return "EmployeesListRequestObject(gyms=" + this.gymIds + ", filters=" + this.serviceKindIds
                + ")";
    }
}
