/*
 * Gson-read pair of a department and a request type, each with an id and a name. All four strings
 * are exposed through getters and compared by value.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Feedback {
    /**
     * No member writes these fields. They come from deserialization and are null where the JSON
     * lacks a key.
     */
    @SerializedName("departmentId")
    private String departmentId;
    @SerializedName("departmentName")
    private String departmentName;
    @SerializedName("requestTypeId")
    private String requestTypeId;
    @SerializedName("requestTypeName")
    private String requestTypeName;

    public final String getDepartmentId() {
        return this.departmentId;
    }

    public final String getDepartmentName() {
        return this.departmentName;
    }

    public final String getRequestTypeId() {
        return this.requestTypeId;
    }

    public final String getRequestTypeName() {
        return this.requestTypeName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Feedback)) {
            return false;
        }
        Feedback feedback = (Feedback) obj;
        // The order here is departmentId, requestTypeId, departmentName, requestTypeName, which
        // differs from declaration order. hashCode and toString use the same order as this method.
        return Intrinsics.areEqual(this.departmentId, feedback.departmentId) && Intrinsics.areEqual(this.requestTypeId, feedback.requestTypeId) && Intrinsics.areEqual(this.departmentName, feedback.departmentName) && Intrinsics.areEqual(this.requestTypeName, feedback.requestTypeName);
    }

    public final int hashCode() {
        // Read inside out. departmentId*31 seeds the value, then FormatHelper.hashStep folds in
        // requestTypeId and then departmentName, each with factor 31. requestTypeName's hash is
        // added last with no multiply.
        return this.requestTypeName.hashCode() + FormatHelper.hashStep(this.departmentName, FormatHelper.hashStep(this.requestTypeId, this.departmentId.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder q = new StringBuilder("Feedback(departmentId=");
        q.append(this.departmentId);
        q.append(", requestTypeId=");
        q.append(this.requestTypeId);
        q.append(", departmentName=");
        q.append(this.departmentName);
        q.append(", requestTypeName=");
        return FormatHelper.close(q, this.requestTypeName, ')');
    }
}
