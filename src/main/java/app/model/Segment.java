/*
 * A named segment with a color string, filled by Gson. Only name has a getter, but color still
 * counts in equals, hashCode and toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Segment {
    @SerializedName("name")
    private String name;
    @SerializedName("color")
    private String color;

    public final String getName() {
        return name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof Segment) {
                Segment that = (Segment)other;
                if (Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.color, that.color)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Both name and color are dereferenced, so each must be non-null; name "a" and color "b"
        // give 97 * 31 + 98 = 3105.
        return this.name.hashCode() * 31 + this.color.hashCode();
    }

    @Override
    public final String toString() {
        return "Segment(name=" + this.name + ", color=" + this.color + ')';
    }
}
