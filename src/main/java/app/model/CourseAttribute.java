/*
 * Describes one course attribute by type, name and order, filled from JSON by Gson and exposed
 * through read-only getters. Equality and hashing cover all three fields, and each field may be
 * null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Атрибут курса
 *
 * @property type Тип атрибута
 * @property name Имя атрибута
 * @property order Порядок расположения
 */
public final class CourseAttribute {
    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    /**
     * A boxed Integer is null when never set, where an int field would read 0.
     */
    @SerializedName("order")
    private Integer order;

    public final String getName() {
        return this.name;
    }

    public final Integer getOrder() {
        return this.order;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CourseAttribute)) {
            return false;
        }
        CourseAttribute courseAttribute = (CourseAttribute) obj;
        if (!Intrinsics.areEqual(this.type, courseAttribute.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, courseAttribute.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.order, courseAttribute.order)) {
            return false;
        }
        return true;
    }

    /**
     * The fields fold as ((type * 31) + name) * 31 + order, with each null field counted as 0.
     * Example: all three null gives 0, and only order = 5 set gives 5.
     */
    public final int hashCode() {
        String type = this.type;
        int hashCode = (type == null ? 0 : type.hashCode()) * 31;
        String name = this.name;
        int nameHash = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        Integer order = this.order;
        int orderHash = 0;
        if (order != null) {
            orderHash = order.hashCode();
        }
        return nameHash + orderHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("CourseAttribute(type=");
        builder.append(this.type);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", order=");
        builder.append(this.order);
        builder.append(')');
        return builder.toString();
    }
}
