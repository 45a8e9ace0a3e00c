/*
 * Holds a course author's first name, last name and identifier as read from JSON by Gson, with a
 * getter for each. Equality, hashing and the text form use all three fields, and any of them may
 * be null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Автор курса
 *
 * @property firstName Имя
 * @property lastName Фамилия
 * @property uid Идентификатор
 */
public final class CourseAuthor {
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("uid")
    private String uid;

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getUid() {
        return this.uid;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CourseAuthor)) {
            return false;
        }
        CourseAuthor courseAuthor = (CourseAuthor) obj;
        if (!Intrinsics.areEqual(this.firstName, courseAuthor.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, courseAuthor.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uid, courseAuthor.uid)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is ((firstName * 31) + lastName) * 31 + uid, with nulls counted as 0. So the same
     * name pair with a different uid hashes differently. Example: only uid "a" set gives 97.
     */
    public final int hashCode() {
        String firstName = this.firstName;
        int hashCode = (firstName == null ? 0 : firstName.hashCode()) * 31;
        String lastName = this.lastName;
        int lastNameHash = (hashCode + (lastName == null ? 0 : lastName.hashCode())) * 31;
        String uid = this.uid;
        int uidHash = 0;
        if (uid != null) {
            uidHash = uid.hashCode();
        }
        return lastNameHash + uidHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("CourseAuthor(firstName=");
        builder.append(this.firstName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", uid=");
        builder.append(this.uid);
        builder.append(')');
        return builder.toString();
    }
}
