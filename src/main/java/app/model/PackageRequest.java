/*
 * Wraps a list of uids as the JSON body of a package request; equality and hash follow ArrayList's
 * element-by-element rules, so order matters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PackageRequest {
    @SerializedName("uidList")
    private final ArrayList<String> uidList;

    /**
     * The list is stored by reference, so later changes by the caller show up in this request and
     * its hash.
     */
    public PackageRequest(ArrayList<String> uidList) {
        this.uidList = uidList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PackageRequest)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.uidList, ((PackageRequest) obj).uidList)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.uidList.hashCode();
    }

    @Override
    public final String toString() {
        return "PackageRequestObject(uidList=" + this.uidList + ')';
    }
}
