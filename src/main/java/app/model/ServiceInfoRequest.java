/*
 * Request body that pairs a uid with a list of ServiceEntry items, serialized under "uid" and
 * "entryList". Both values may be null.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceInfoRequest {

    @SerializedName("entryList")
    private final ArrayList<ServiceEntry> entryList;

    @SerializedName("uid")
    private final String uid;

    public ServiceInfoRequest(String str, ArrayList<ServiceEntry> arrayList) {
        this.uid = str;
        // The list is stored as given, not copied. Later changes to the caller's list therefore
        // change this request's equals, hashCode and serialized body.
        this.entryList = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceInfoRequest)) {
            return false;
        }
        ServiceInfoRequest serviceInfoRequest = (ServiceInfoRequest) obj;
        return Intrinsics.areEqual(this.uid, serviceInfoRequest.uid) && Intrinsics.areEqual(this.entryList, serviceInfoRequest.entryList);
    }

    public final int hashCode() {
        String str = this.uid;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        ArrayList<ServiceEntry> arrayList = this.entryList;
        // Each missing field adds 0, so a request with neither a uid nor a list hashes to 0.
        return iHashCode + (arrayList != null ? arrayList.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ServiceInfoRequestObject(uid=");
        sb.append(this.uid);
        sb.append(", entryList=");
        return FormatHelper.close(sb, this.entryList, ')');
    }
}
