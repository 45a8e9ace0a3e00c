/*
 * Describes one course content entry with uid, name, url and a CourseContentType, all filled by
 * Gson. Only type and url can be read from outside, yet equals, hashCode and toString use all four
 * fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CourseContentInfo {
    @SerializedName("uid")
    private String uid;
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("type")
    private CourseContentType type;

    public final CourseContentType getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof CourseContentInfo) {
                CourseContentInfo that = (CourseContentInfo)other;
                // The enum field is compared by identity, which matches equals for enum constants,
                // and the strings go through null-safe Intrinsics.areEqual.
                if (Intrinsics.areEqual(this.uid, that.uid) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.url, that.url) && this.type == that.type) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Every field may be null here, and each null adds 0 before the next multiply by 31, so an
        // instance with all four fields null hashes to 0.
        int result = this.uid == null ? 0 : this.uid.hashCode();
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.url == null ? 0 : this.url.hashCode());
        result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "CourseContentInfo(uid="
                + this.uid
                + ", name="
                + this.name
                + ", url="
                + this.url
                + ", type="
                + this.type
                + ')';
    }
}
