/*
 * Describes a course file, filled by Gson, with name, url, type, description and a nullable
 * availableForDownload flag. Getters cover name, url, type and description. The flag has no
 * getter, but it still counts in equals, hashCode and toString, so two files that differ only in
 * that flag are not equal.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CourseFileInfo {
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("type")
    private CourseContentType type;
    @SerializedName("description")
    private String description;
    @SerializedName("availableForDownload")
    private Boolean availableForDownload;

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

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
            if (other instanceof CourseFileInfo) {
                CourseFileInfo that = (CourseFileInfo)other;
                // The fields are checked in the same order hashCode combines them. A field added
                // to one method must be added to the other, or equal objects could hash
                // differently.
                if (Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.url, that.url) && this.type == that.type && Intrinsics.areEqual(this.description, that.description) && Intrinsics.areEqual(this.availableForDownload, that.availableForDownload)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.name == null ? 0 : this.name.hashCode();
        result = result * 31 + (this.url == null ? 0 : this.url.hashCode());
        result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
        result = result * 31 + (this.description == null ? 0 : this.description.hashCode());
        // Boolean.hashCode gives 1231 for true and 1237 for false, and null adds 0, so each of the
        // three flag states contributes a different value.
        result = result * 31 + (this.availableForDownload == null ? 0 : this.availableForDownload.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "CourseFileInfo(name="
                + this.name
                + ", url="
                + this.url
                + ", type="
                + this.type
                + ", description="
                + this.description
                + ", availableForDownload="
                + this.availableForDownload
                + ')';
    }
}
