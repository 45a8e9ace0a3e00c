/*
 * An immutable uid and name pair whose constructor rejects nulls, which lets hashCode use both
 * fields without null checks.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleData {

    @SerializedName(value = "uid")
    private final String uid;

    @SerializedName(value = "name")
    private final String name;

    public final String getName() {
        return name;
    }

    public final String getUid() {
        return uid;
    }

    public SimpleData(String uid, String name) {
        super();
        // checkNotNullParameter throws right away, naming the parameter, when either argument is
        // null. So no instance built through this constructor holds a null field.
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(name, "name");
        this.uid = uid;
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SimpleData)) {
            return false;
        }
        SimpleData other = (SimpleData) o;
        if (!Intrinsics.areEqual(uid, other.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: uid "a" and name "b" gives 97*31 = 3007, plus 98 = 3105.
        int result = uid.hashCode() * 31;
        return name.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "SimpleData(uid=" + uid + ", name=" + name + ")";
    }
}
