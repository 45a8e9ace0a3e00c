/*
 * Employee profile mapped to JSON through @SerializedName: names, photos, categories, tags and
 * presentation entries, some of them exposed through getters. Two derived methods build display
 * names from the first and last name. toSummary packs the uid together with the last-name-first
 * form into a SimpleData. equals and hashCode both cover all ten fields in the same order, so two
 * instances are equal only when every field matches.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class Employee {

    @SerializedName("aboutSelf")
    private ArrayList<String> aboutSelf;

    @SerializedName("categoryList")
    private ArrayList<EmployeeCategory> categoryList;

    @SerializedName("firstName")
    private String firstName;

    /**
     * Boxed Boolean, so a value absent from the JSON stays null instead of becoming false; null,
     * true and false are all distinct in equals and hashCode.
     */
    @SerializedName("isMyCoach")
    private Boolean isMyCoach;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("photo")
    private String photo;

    @SerializedName("photos")
    private ArrayList<String> photos;

    @SerializedName("presentation")
    private ArrayList<EmployeePresentation> presentation;

    @SerializedName("tagList")
    private ArrayList<Tag> tagList;

    @SerializedName("uid")
    private String uid;

    public final ArrayList<EmployeeCategory> getCategoryList() {
        return this.categoryList;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    /**
     * Returns an empty string only when both names are null or empty; otherwise it joins
     * firstName, a space and lastName, so Ann and Lee give "Ann Lee".
     */
    public final String getFullName() {
        String str = this.lastName;
        if (str == null || str.length() == 0) {
            String str2 = this.firstName;
            if (str2 == null || str2.length() == 0) {
                return "";
            }
        }
        return this.firstName + " " + this.lastName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final ArrayList<String> getPhotos() {
        return this.photos;
    }

    public final ArrayList<EmployeePresentation> getPresentation() {
        return this.presentation;
    }

    /**
     * Same empty check as getFullName, but with the last name first, so Ann and Lee give "Lee
     * Ann"; toSummary uses this form.
     */
    public final String getReversedFullName() {
        String str = this.lastName;
        if (str == null || str.length() == 0) {
            String str2 = this.firstName;
            if (str2 == null || str2.length() == 0) {
                return "";
            }
        }
        return this.lastName + " " + this.firstName;
    }

    public final String getUid() {
        return this.uid;
    }

    public final int hashCode() {
        // Classic 31-multiplier hash over the fields in the order equals compares them: uid,
        // firstName and lastName first, then the nullable fields, each counting as 0 when null.
        int iHashCode = ((this.uid.hashCode() * 31) + this.firstName.hashCode()) * 31;
        int iC = (this.lastName.hashCode() + iHashCode) * 31;
        ArrayList<String> arrayList0 = this.aboutSelf;
        // Each step adds the next field's hash and then multiplies by 31, so swapping two field
        // values usually changes the result; int overflow simply wraps.
        int iHashCode1 = (iC + (arrayList0 == null ? 0 : arrayList0.hashCode())) * 31;
        String str = this.photo;
        int iHashCodePhoto = (iHashCode1 + (str == null ? 0 : str.hashCode())) * 31;
        ArrayList<String> arrayList = this.photos;
        int iHashCode2 = (iHashCodePhoto + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        Boolean bool = this.isMyCoach;
        int iHashCode3 = (iHashCode2 + (bool == null ? 0 : bool.hashCode())) * 31;
        ArrayList<EmployeeCategory> arrayList2 = this.categoryList;
        int iHashCode4 = (iHashCode3 + (arrayList2 == null ? 0 : arrayList2.hashCode())) * 31;
        ArrayList<Tag> arrayList3 = this.tagList;
        int iHashCode5 = (iHashCode4 + (arrayList3 == null ? 0 : arrayList3.hashCode())) * 31;
        ArrayList<EmployeePresentation> arrayList4 = this.presentation;
        // The last field is added without a final multiply, which ends the chain.
        return iHashCode5 + (arrayList4 != null ? arrayList4.hashCode() : 0);
    }

    /**
     * An employee Ann Lee with uid "e1" yields a SimpleData built from "e1" and "Lee Ann".
     */
    public final SimpleData toSummary() {
        return new SimpleData(this.uid, getReversedFullName());
    }

    /**
     * Compares field by field and returns false at the first mismatch. Intrinsics.areEqual treats
     * two nulls as equal and otherwise uses each value's equals, so the lists are compared element
     * by element in order.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Employee)) {
            return false;
        }
        Employee other2 = (Employee) other;
        if (!Intrinsics.areEqual(this.uid, other2.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, other2.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, other2.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aboutSelf, other2.aboutSelf)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, other2.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photos, other2.photos)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isMyCoach, other2.isMyCoach)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryList, other2.categoryList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagList, other2.tagList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.presentation, other2.presentation)) {
            return false;
        }
        return true;
    }

    /**
     * Lists all ten fields in the order equals uses; StringBuilder.append prints a null field as
     * the text null.
     */
    public final String toString() {
        String str = this.uid;
        String str2 = this.firstName;
        String str3 = this.lastName;
        ArrayList<String> arrayList = this.aboutSelf;
        String str4 = this.photo;
        ArrayList<String> arrayList2 = this.photos;
        Boolean bool = this.isMyCoach;
        ArrayList<EmployeeCategory> arrayList3 = this.categoryList;
        ArrayList<Tag> arrayList4 = this.tagList;
        ArrayList<EmployeePresentation> arrayList5 = this.presentation;
        StringBuilder sbS = new StringBuilder("Employee(uid=");
        sbS.append(str);
        sbS.append(", firstName=");
        sbS.append(str2);
        sbS.append(", lastName=");
        sbS.append(str3);
        sbS.append(", aboutSelf=");
        sbS.append(arrayList);
        sbS.append(", photo=");
        sbS.append(str4);
        sbS.append(", photos=");
        sbS.append(arrayList2);
        sbS.append(", isMyCoach=");
        sbS.append(bool);
        sbS.append(", categoryList=");
        sbS.append(arrayList3);
        sbS.append(", tagList=");
        sbS.append(arrayList4);
        sbS.append(", presentation=");
        sbS.append(arrayList5);
        sbS.append(")");
        return sbS.toString();
    }
}
