/*
 * Describes one category read from JSON: an identifier, a name, a sex value, an age range given as
 * nullable minimum and maximum, and two nullable registration flags. Every field is a nullable
 * reference type, so the getters return boxed values and callers must handle null. toPair turns
 * the category into a Customer built from uid and name, while equals, hashCode and toString cover
 * all seven fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class GameCategory {
    @SerializedName("uid")
    private String uid;
    @SerializedName("name")
    private String name;
    @SerializedName("sex")
    private String sex;
    @SerializedName("ageMin")
    private Integer ageMin;
    @SerializedName("ageMax")
    private Integer ageMax;
    @SerializedName("registered")
    private Boolean registered;
    @SerializedName("registrationIsAvailable")
    private Boolean registrationIsAvailable;

    public final Integer getAgeMax() {
        return this.ageMax;
    }

    public final Integer getAgeMin() {
        return this.ageMin;
    }

    public final String getName() {
        return this.name;
    }

    public final Boolean getRegistrationIsAvailable() {
        return this.registrationIsAvailable;
    }

    public final String getUid() {
        return this.uid;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameCategory)) {
            return false;
        }
        GameCategory gameCategory = (GameCategory) obj;
        // Each check goes through Intrinsics.areEqual, where two nulls match, so categories
        // missing the same fields can still be equal.
        if (!Intrinsics.areEqual(this.uid, gameCategory.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, gameCategory.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sex, gameCategory.sex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ageMin, gameCategory.ageMin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ageMax, gameCategory.ageMax)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.registered, gameCategory.registered)) {
            return false;
        }
        return Intrinsics.areEqual(this.registrationIsAvailable, gameCategory.registrationIsAvailable);
    }

    public final Customer toPair() {
        String uid = this.uid;
        // A missing uid yields null rather than a Customer, so callers must check the result; a
        // missing name alone does not.
        if (uid == null) {
            return null;
        }
        String name = this.name;
        if (name == null) {
            // Example: uid "a" with no name yields Customer("a", "").
            name = "";
        }
        return new Customer(uid, name);
    }

    /** The category as a picker entry: its uid and name, a missing name as an empty string. */
    public final SimpleData toSimpleData() {
        return new SimpleData(this.uid, this.name != null ? this.name : "");
    }

    public final int hashCode() {
        String uid = this.uid;
        // Each step adds the next field's hash, with null counting as 0, and multiplies by 31
        // except after the last field; a category whose seven fields are all null hashes to 0.
        int uidHash = (uid == null ? 0 : uid.hashCode()) * 31;
        String name = this.name;
        int nameHash = (uidHash + (name == null ? 0 : name.hashCode())) * 31;
        String sex = this.sex;
        int sexHash = (nameHash + (sex == null ? 0 : sex.hashCode())) * 31;
        Integer ageMin = this.ageMin;
        int ageMinHash = (sexHash + (ageMin == null ? 0 : ageMin.hashCode())) * 31;
        Integer ageMax = this.ageMax;
        int ageMaxHash = (ageMinHash + (ageMax == null ? 0 : ageMax.hashCode())) * 31;
        Boolean registered = this.registered;
        int registeredHash = (ageMaxHash + (registered == null ? 0 : registered.hashCode())) * 31;
        Boolean registrationIsAvailable = this.registrationIsAvailable;
        return registeredHash + (registrationIsAvailable != null ? registrationIsAvailable.hashCode() : 0);
    }

    public final String toString() {
        // String concatenation prints a missing field as the text null, for example
        // GameCategory(uid=null, ...).
        return "GameCategory(uid=" + this.uid + ", name=" + this.name + ", sex=" + this.sex + ", ageMin=" + this.ageMin + ", ageMax=" + this.ageMax + ", registered=" + this.registered + ", registrationIsAvailable=" + this.registrationIsAvailable + ')';
    }
}
