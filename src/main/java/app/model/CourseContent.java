/*
 * Holds one course content entry as Gson fills it from JSON, and compares entries by value across
 * all eight fields, so two entries match only when every field matches. There are no setters, so
 * Gson sets the fields through reflection. Getters exist for six fields but not for type or
 * availableForDownload, which are only reachable through equals, hashCode and toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class CourseContent {

    @SerializedName("groupName")
    private String groupName;

    @SerializedName("uid")
    private String uid;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private CourseContentType type;

    @SerializedName("size")
    private String size;

    @SerializedName("availableForDownload")
    private Boolean availableForDownload;

    @SerializedName("photo")
    private String photo;

    @SerializedName("order")
    private Integer order;

    public final String getGroupName() {
        return this.groupName;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getOrder() {
        return this.order;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final String getSize() {
        return this.size;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false without any field
        // access.
        if (!(object instanceof CourseContent)) {
            return false;
        }
        CourseContent that = (CourseContent) object;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so fields
        // missing from the JSON compare without a NullPointerException.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.groupName, that.groupName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.uid, that.uid)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        // type is an enum, so comparing by identity is exact, and two null types count as equal.
        if (this.type != that.type) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.size, that.size)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.availableForDownload, that.availableForDownload)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.photo, that.photo)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.order, that.order)) {
            return false;
        }
        return true;
    }

    public final String getUid() {
        return this.uid;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in the same order equals checks them, with multiplier 31 and null
        // counted as 0, so equal entries always hash alike. Example: with only order set to 5 and
        // every other field null, each step stays 0 and the result is 5.
        int hash = (this.groupName == null ? 0 : this.groupName.hashCode()) * 31;
        hash = (hash + (this.uid == null ? 0 : this.uid.hashCode())) * 31;
        hash = (hash + (this.name == null ? 0 : this.name.hashCode())) * 31;
        hash = (hash + (this.type == null ? 0 : this.type.hashCode())) * 31;
        hash = (hash + (this.size == null ? 0 : this.size.hashCode())) * 31;
        hash = (hash + (this.availableForDownload == null ? 0 : this.availableForDownload.hashCode())) * 31;
        hash = (hash + (this.photo == null ? 0 : this.photo.hashCode())) * 31;
        Integer num = this.order;
        return hash + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints all eight fields, including type and availableForDownload, which have no getters.
        return "CourseContent(groupName=" + this.groupName + ", uid=" + this.uid + ", name=" + this.name + ", type=" + this.type + ", size=" + this.size + ", availableForDownload=" + this.availableForDownload + ", photo=" + this.photo + ", order=" + this.order + ")";
    }
}
