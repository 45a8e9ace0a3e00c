/*
 * Builds a fixed request body that always names the app type Customer and the system type Android.
 * As a result every instance equals every other and they all share one hash code.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigRequestBody {
    @SerializedName("appType")
    private final String appType;
    @SerializedName("systemType")
    private final String systemType;

    // The int argument is not used.
    public ConfigRequestBody(int unused) {
        this.appType = "Customer";
        this.systemType = "Android";
    }

    /**
     * Delegates to the int constructor; the value 0 has no effect on the result.
     */
    public ConfigRequestBody() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfigRequestBody)) {
            return false;
        }
        ConfigRequestBody configRequestBody = (ConfigRequestBody) other;
        return Intrinsics.areEqual(this.appType, configRequestBody.appType) && Intrinsics.areEqual(this.systemType, configRequestBody.systemType);
    }

    @Override
    public final int hashCode() {
        // Every constructor sets both fields to non-null text, so no null checks are needed here.
        return this.systemType.hashCode() + (this.appType.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConfigRequestBody(appType=");
        sb.append(this.appType);
        sb.append(", systemType=");
        return FormatHelper.close(sb, this.systemType, ')');
    }
}
