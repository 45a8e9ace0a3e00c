/*
 * Holds one titled block of text read from JSON, a section string and a list of description
 * strings, with value equality over both fields.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class EmployeePresentation {
    @SerializedName("section")
    private String section;
    @SerializedName("description")
    private ArrayList<String> description;

    public final ArrayList<String> getDescription() {
        return this.description;
    }

    public final String getSection() {
        return this.section;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmployeePresentation)) {
            return false;
        }
        EmployeePresentation employeePresentation = (EmployeePresentation) obj;
        // List equality is element by element in order, so the same lines in a different order
        // make two objects unequal.
        return Intrinsics.areEqual(this.section, employeePresentation.section) && Intrinsics.areEqual(this.description, employeePresentation.description);
    }

    public final int hashCode() {
        // Example: a section hashing to 2 and a description hashing to 5 give 2 * 31 + 5 = 67.
        return this.description.hashCode() + (this.section.hashCode() * 31);
    }

    public final String toString() {
        return FormatHelper.close(new StringBuilder("EmployeePresentation(section=").append(this.section).append(", description="), this.description, ')');
    }
}
