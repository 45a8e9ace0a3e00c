/*
 * A room identified by uid and name and serialized under "uid", "name" and "type". The constructor
 * always leaves type null.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Room {

    @SerializedName("name")
    private final String name;

    @SerializedName("type")
    private final String type;

    @SerializedName("uid")
    private final String uid;

    public Room(String str, String str2) {
        // A null uid or name throws here, which lets hashCode call uid.hashCode() with no guard.
        Intrinsics.checkNotNullParameter(str, "uid");
        Intrinsics.checkNotNullParameter(str2, "name");
        this.uid = str;
        this.name = str2;
        // type is not a constructor parameter, so rooms created through this constructor compare
        // and hash by uid and name alone.
        this.type = null;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUid() {
        return this.uid;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Room)) {
            return false;
        }
        Room room = (Room) obj;
        return Intrinsics.areEqual(this.uid, room.uid) && Intrinsics.areEqual(this.name, room.name) && Intrinsics.areEqual(this.type, room.type);
    }

    public final int hashCode() {
        int iHashCode = FormatHelper.hashStep(this.name, this.uid.hashCode() * 31, 31);
        String str = this.type;
        // type adds its hash, or 0 when it is null.
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Room(uid=");
        sb.append(this.uid);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", type=");
        return FormatHelper.close(sb, this.type, ')');
    }
}
