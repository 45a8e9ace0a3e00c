/*
 * Immutable request body, serialized by Gson, built from a gym id, an id stored as uid, and a list
 * of package entries typed as plain Object. equals, hashCode and toString cover all three fields,
 * and list equality uses each element's own equals.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PackageConstructorRequestObject {
    @SerializedName("gymId")
    private final String gymId;
    @SerializedName("uid")
    private final String uid;
    @SerializedName("packageList")
    private final ArrayList<Object> packageList;

    public PackageConstructorRequestObject(
            String gymId, String employeeId, ArrayList<Object> packageList
    ) {
        // A null gymId throws here, before any field is set; the other two arguments are stored
        // without checks.
        Intrinsics.checkNotNullParameter(
                gymId, "gymId"
        );

        this.gymId = gymId;
        // The employeeId argument is written to uid, so it is serialized under the "uid" key.
        uid = employeeId;
        this.packageList = packageList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof PackageConstructorRequestObject) {
                PackageConstructorRequestObject that = (PackageConstructorRequestObject) other;
                // packageList compares element by element in order, and two null lists are equal.
                if (Intrinsics.areEqual(
                                this.gymId,
                                that.gymId
                        ) && Intrinsics.areEqual(
                        this.uid,
                        that.uid
                ) && Intrinsics.areEqual(this.packageList, that.packageList)
                ) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Reads gymId directly; a null uid or packageList hashes as 0.
     * Only gymId is checked in the constructor.
     */
    @Override
    public final int hashCode() {
        int result = gymId.hashCode();
        result = result * 31 + (uid == null ? 0 : uid.hashCode());
        // An empty packageList contributes 1 and a null one contributes 0, so the two hash
        // differently, just as equals tells them apart.
        return result * 31
                + (packageList == null ? 0 : packageList.hashCode());
    }

    @Override
    public final String toString() {
        return "PackageConstructorRequestObject(gymId="
                + gymId
                + ", uid="
                + uid
                + ", packageList="
                + packageList
                + ')';
    }
}
