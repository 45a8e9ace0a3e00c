/*
 * A gym tied to a membership, read as a uid, a name and a main flag. toCustomer repackages the uid
 * and name as SimpleData.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipGym {

    @SerializedName("main")
    private boolean main;

    @SerializedName("name")
    private String name;

    @SerializedName("uid")
    private String uid;

    public final boolean getMain() {
        return this.main;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUid() {
        return this.uid;
    }

    public final SimpleData toCustomer() {
        // The main flag is dropped; only uid and name carry over into the SimpleData.
        return new SimpleData(this.uid, this.name);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipGym)) {
            return false;
        }
        MembershipGym membershipGym = (MembershipGym) obj;
        return Intrinsics.areEqual(this.uid, membershipGym.uid) && Intrinsics.areEqual(this.name, membershipGym.name) && this.main == membershipGym.main;
    }

    public final int hashCode() {
        // uid is dereferenced, so a gym that has no uid cannot be hashed.
        int iHashCode = FormatHelper.hashStep(this.name, this.uid.hashCode() * 31, 31);
        int i = this.main ? 1 : 0;
        // main adds 1 when true and 0 when false, so two gyms that differ only in main have hashes
        // exactly one apart.
        return iHashCode + (i != 0 ? 1 : i);
    }

    public final String toString() {
        return "MembershipGym(uid=" + this.uid + ", name=" + this.name + ", main=" + this.main + ')';
    }
}
