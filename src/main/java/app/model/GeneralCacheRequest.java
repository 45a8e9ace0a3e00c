/*
 * Wraps a list of home sections under the JSON key types as a request body. Two requests are equal
 * when their lists hold equal sections in the same order.
 */
package app.model;

import java.util.ArrayList;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralCacheRequest {
    @SerializedName("types")
    private final ArrayList<HomeSection> types;

    public GeneralCacheRequest(ArrayList<HomeSection> types) {
        this.types = types;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeneralCacheRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.types, ((GeneralCacheRequest) other).types);
    }

    @Override
    public final int hashCode() {
        // The hash is the list's own hash, so it changes if the list is changed after
        // construction.
        return this.types.hashCode();
    }

    @Override
    public final String toString() {
        return FormatHelper.close(new StringBuilder("GeneralCacheRequestObject(types="), this.types, ')');
    }
}
