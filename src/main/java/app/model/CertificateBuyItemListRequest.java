/*
 * Request body carrying a required gym id and a filterList field, compared and hashed on both
 * fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class CertificateBuyItemListRequest {

    /**
     * Set to null in the declaration, and the constructor never assigns it, so objects built
     * through the constructor hold no filter list.
     */
    @SerializedName("filterList")
    private final ArrayList<String> filterList = null;

    @SerializedName("gymId")
    private final String gymId;

    public CertificateBuyItemListRequest(String gymId) {
        // A null gym id is rejected here, and hashCode relies on that when it calls
        // gymId.hashCode() directly.
        Intrinsics.checkNotNullParameter(gymId, "gymId");
        this.gymId = gymId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CertificateBuyItemListRequest) || !Intrinsics.areEqual(this.gymId, ((CertificateBuyItemListRequest) other).gymId)) {
            return false;
        }
        return Intrinsics.areEqual(this.filterList, ((CertificateBuyItemListRequest) other).filterList);
    }

    public final int hashCode() {
        // Gym id hash times 31, plus the list hash, with a null list counting as 0.
        int iHashCode = this.gymId.hashCode() * 31;
        ArrayList<String> arrayList = this.filterList;
        return iHashCode + (arrayList == null ? 0 : arrayList.hashCode());
    }

    public final String toString() {
        return "CertificateBuyItemListRequest(gymId=" + this.gymId + ", filterList=" + this.filterList + ")";
    }
}
