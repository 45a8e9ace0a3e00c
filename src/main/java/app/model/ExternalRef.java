/*
 * Represents a link to an external resource: a SocialPlatform value naming the platform and the
 * link string, both read from JSON by Gson. The platform value carries the string and drawable
 * resource ids tied to that platform.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ссылка на внешний ресурс, например, инстаграм, youtube или другое
 *
 * @property type Тип ссылки
 * @property ref Ссылка
 */
public final class ExternalRef {
    @SerializedName("type")
    private SocialPlatform type;
    @SerializedName("ref")
    private String ref;

    public final String getRef() {
        return this.ref;
    }

    public final SocialPlatform getType() {
        return this.type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExternalRef)) {
            return false;
        }
        ExternalRef externalRef = (ExternalRef) obj;
        // Enum constants are singletons, so reference comparison is enough for type, and it also
        // treats two null types as equal.
        if (this.type != externalRef.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ref, externalRef.ref)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is type * 31 + ref, with each null counted as 0. Enum hashCode is identity-based,
     * so the result can differ between runs of the program.
     */
    public final int hashCode() {
        SocialPlatform socialPlatform = this.type;
        int hashCode = (socialPlatform == null ? 0 : socialPlatform.hashCode()) * 31;
        String ref = this.ref;
        int refHash = 0;
        if (ref != null) {
            refHash = ref.hashCode();
        }
        return hashCode + refHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ExternalRef(type=");
        builder.append(this.type);
        builder.append(", ref=");
        builder.append(this.ref);
        builder.append(')');
        return builder.toString();
    }
}
