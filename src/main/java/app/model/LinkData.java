/*
 * Pairs a LinkType route with a string payload, both read from JSON; equals compares the route by
 * identity and the data null-safely.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class LinkData {

    @SerializedName(value = "route")
    private LinkType route;

    @SerializedName(value = "data")
    private String data;

    public final String getData() {
        return data;
    }

    public final LinkType getRoute() {
        return route;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LinkData)) {
            return false;
        }
        LinkData other = (LinkData) o;
        if (route != other.route) {
            return false;
        }
        if (!Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: route null and data "a" gives 0*31 + 97 = 97.
        int result = (route == null ? 0 : route.hashCode()) * 31;
        return result + (data != null ? data.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LinkData(route=" + route + ", data=" + data + ")";
    }
}
