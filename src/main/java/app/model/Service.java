/*
 * Holds one service or course record that Gson fills by the @SerializedName keys and that is read
 * back through plain getters. equals and hashCode walk all seventeen fields in declaration order,
 * which keeps the two consistent. Strings, lists, price and isMyCourse are compared null-safely
 * through their own equals, while serviceType is compared by reference. Lists match element by
 * element and in order through ArrayList.equals. toString prints every field in that same order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Gson-mapped service or course record. Fields have no initialisers, so absent keys stay null.
 * List getters return the stored lists themselves, so a caller that mutates one also changes this
 * object's equals and hashCode.
 */
public final class Service {

    @SerializedName(value = "uid")
    private String uid;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "shortDescription")
    private String shortDescription;

    @SerializedName(value = "photo")
    private String photo;

    /**
     * This is separate from photo, and equals checks the two fields on their own, so moving an
     * image from one to the other makes two records unequal.
     */
    @SerializedName(value = "photoList")
    private ArrayList<String> photoList;

    @SerializedName(value = "tagList")
    private ArrayList<Tag> tagList;

    /**
     * ArrayList.equals checks order as well as elements, so the same entries in another order make
     * two services unequal.
     */
    @SerializedName(value = "entryList")
    private ArrayList<ServiceEntry> entryList;

    @SerializedName(value = "fullDescription")
    private String fullDescription;

    @SerializedName(value = "addDescription")
    private String addDescription;

    /**
     * equals compares this field by reference, and hashCode takes its own hashCode, with null
     * counting 0.
     */
    @SerializedName(value = "serviceType")
    private GymCategory serviceType;

    /**
     * This is a free string, unlike serviceType, so whatever the server sends is kept and compared
     * as case-sensitive text.
     */
    @SerializedName(value = "serviceKind")
    private String serviceKind;

    /**
     * In equals, price goes through Float.equals: NaN equals NaN, while 0.0f and -0.0f compare
     * unequal. A missing price is null, not 0.
     */
    @SerializedName(value = "price")
    private Float price;

    @SerializedName(value = "author")
    private ArrayList<CourseAuthor> author;

    @SerializedName(value = "composition")
    private ArrayList<String> composition;

    @SerializedName(value = "attribute")
    private ArrayList<CourseAttribute> attribute;

    @SerializedName(value = "content")
    private ArrayList<CourseContentInfo> content;

    /**
     * A Boolean, not a boolean: null means the key was absent and is distinct from false.
     */
    @SerializedName(value = "isMyCourse")
    private Boolean isMyCourse;

    public final String getAddDescription() {
        return this.addDescription;
    }

    public final ArrayList<CourseAttribute> getAttribute() {
        // Returns null when the key was absent, so callers must check before iterating, and the
        // other list getters behave the same way.
        return this.attribute;
    }

    public final ArrayList<CourseAuthor> getAuthor() {
        return this.author;
    }

    public final ArrayList<String> getComposition() {
        return this.composition;
    }

    public final ArrayList<CourseContentInfo> getContent() {
        return this.content;
    }

    /**
     * Compares every field: serviceType by identity, the rest null-safely, so two null lists count
     * as equal.
     */
    @Override
    public final boolean equals(Object object) {
        // The same-instance shortcut skips all seventeen field comparisons.
        if (this == object) return true;
        // instanceof also rejects null, and because the class is final no subclass can make the
        // comparison asymmetric.
        if (!(object instanceof Service)) return false;
        Service that = (Service) object;
        // Fields are checked in declaration order and the first mismatch returns false, so later
        // fields are never read.
        if (!Intrinsics.areEqual(this.uid, that.uid)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.shortDescription, that.shortDescription)) return false;
        if (!Intrinsics.areEqual(this.photo, that.photo)) return false;
        if (!Intrinsics.areEqual(this.photoList, that.photoList)) return false;
        if (!Intrinsics.areEqual(this.tagList, that.tagList)) return false;
        if (!Intrinsics.areEqual(this.entryList, that.entryList)) return false;
        if (!Intrinsics.areEqual(this.fullDescription, that.fullDescription)) return false;
        if (!Intrinsics.areEqual(this.addDescription, that.addDescription)) return false;
        // Unlike the other fields, this one uses != instead of Intrinsics.areEqual, so only the
        // same object or two nulls pass.
        if (this.serviceType != that.serviceType) return false;
        if (!Intrinsics.areEqual(this.serviceKind, that.serviceKind)) return false;
        if (!Intrinsics.areEqual((Object) this.price, (Object) that.price)) return false;
        if (!Intrinsics.areEqual(this.author, that.author)) return false;
        if (!Intrinsics.areEqual(this.composition, that.composition)) return false;
        if (!Intrinsics.areEqual(this.attribute, that.attribute)) return false;
        if (!Intrinsics.areEqual(this.content, that.content)) return false;
        if (!Intrinsics.areEqual(this.isMyCourse, that.isMyCourse)) return false;
        return true;
    }

    public final ArrayList<ServiceEntry> getEntryList() {
        // Returns null when entryList was absent from the JSON.
        return this.entryList;
    }

    public final String getFullDescription() {
        return this.fullDescription;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Combines seventeen fields as h = h * 31 + fieldHash in field order, with nulls contributing
     * 0. With only isMyCourse true the result is 1231; with only isMyCourse false it is 1237. Any
     * field added to equals must be folded in here too.
     */
    @Override
    public final int hashCode() {
        int result;
        String uid = this.uid;
        // i stays 0 when isMyCourse is null, so an absent flag adds nothing in the last step.
        int i = 0;
        if (uid == null) {
            result = 0;
        } else {
            result = uid.hashCode();
        }
        // There is no seed, so a Service with every field null hashes to 0.
        int result2 = result * 31;
        String name = this.name;
        if (name == null) {
            result = 0;
        } else {
            result = name.hashCode();
        }
        // The one local result is reused for each field, so the order of these blocks is the order
        // of the fold, and moving one block changes every hash.
        int result3 = (result2 + result) * 31;
        String shortDescription = this.shortDescription;
        if (shortDescription == null) {
            result = 0;
        } else {
            result = shortDescription.hashCode();
        }
        int result4 = (result3 + result) * 31;
        String photo = this.photo;
        if (photo == null) {
            result = 0;
        } else {
            result = photo.hashCode();
        }
        int result5 = (result4 + result) * 31;
        ArrayList<String> photoList = this.photoList;
        if (photoList == null) {
            result = 0;
        } else {
            result = photoList.hashCode();
        }
        int result6 = (result5 + result) * 31;
        // tagList is hashed null-safely, matching equals, which accepts two null lists.
        ArrayList<Tag> tagList = this.tagList;
        if (tagList == null) {
            result = 0;
        } else {
            result = tagList.hashCode();
        }
        int result7 = (result6 + result) * 31;
        ArrayList<ServiceEntry> entryList = this.entryList;
        if (entryList == null) {
            result = 0;
        } else {
            result = entryList.hashCode();
        }
        // A multiply by 31 can pass Integer.MAX_VALUE, and int arithmetic then wraps around
        // without error, so large hashes can turn negative.
        int result8 = (result7 + result) * 31;
        String fullDescription = this.fullDescription;
        if (fullDescription == null) {
            result = 0;
        } else {
            result = fullDescription.hashCode();
        }
        int result9 = (result8 + result) * 31;
        String addDescription = this.addDescription;
        if (addDescription == null) {
            result = 0;
        } else {
            result = addDescription.hashCode();
        }
        int result10 = (result9 + result) * 31;
        GymCategory gymCategory = this.serviceType;
        if (gymCategory == null) {
            result = 0;
        } else {
            result = gymCategory.hashCode();
        }
        int result11 = (result10 + result) * 31;
        String serviceKind = this.serviceKind;
        if (serviceKind == null) {
            result = 0;
        } else {
            result = serviceKind.hashCode();
        }
        int result12 = (result11 + result) * 31;
        // Float.hashCode uses floatToIntBits, as Float.equals does, so 0.0f and -0.0f hash
        // differently while every NaN hashes alike.
        Float price = this.price;
        if (price == null) {
            result = 0;
        } else {
            result = price.hashCode();
        }
        int result13 = (result12 + result) * 31;
        // Each list hash comes from ArrayList.hashCode, which depends on element order and on each
        // element's own hashCode.
        ArrayList<CourseAuthor> author = this.author;
        if (author == null) {
            result = 0;
        } else {
            result = author.hashCode();
        }
        int result14 = (result13 + result) * 31;
        ArrayList<String> composition = this.composition;
        if (composition == null) {
            result = 0;
        } else {
            result = composition.hashCode();
        }
        int result15 = (result14 + result) * 31;
        ArrayList<CourseAttribute> attribute = this.attribute;
        if (attribute == null) {
            result = 0;
        } else {
            result = attribute.hashCode();
        }
        int result16 = (result15 + result) * 31;
        ArrayList<CourseContentInfo> content = this.content;
        if (content == null) {
            result = 0;
        } else {
            result = content.hashCode();
        }
        int result17 = (result16 + result) * 31;
        Boolean isMyCourse = this.isMyCourse;
        // Only a non-null flag replaces the 0 in i, so true, false and absent give three distinct
        // last terms.
        if (isMyCourse != null) {
            i = isMyCourse.hashCode();
        }
        // As a worked case, setting only uid to a string s gives s.hashCode() multiplied by 31
        // sixteen times, because each later field adds 0 before its multiply.
        return result17 + i;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final ArrayList<String> getPhotoList() {
        return this.photoList;
    }

    /**
     * Returns null when the key was absent, and unboxing that null into a float throws
     * NullPointerException, so check it first.
     */
    public final Float getPrice() {
        return this.price;
    }

    public final String getServiceKind() {
        return this.serviceKind;
    }

    public final GymCategory getServiceType() {
        return this.serviceType;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final ArrayList<Tag> getTagList() {
        return this.tagList;
    }

    public final String getUid() {
        return this.uid;
    }

    /**
     * Can return null, so callers that unbox it must handle the absent case first.
     */
    public final Boolean isMyCourse() {
        return this.isMyCourse;
    }

    @Override
    public final String toString() {
        // Lists print through ArrayList.toString and null fields print as the text null, so the
        // output grows with the contents of the lists.
        return "Service(uid=" + this.uid + ", name=" + this.name + ", shortDescription=" + this.shortDescription + ", photo=" + this.photo + ", photoList=" + this.photoList + ", tagList=" + this.tagList + ", entryList=" + this.entryList + ", fullDescription=" + this.fullDescription + ", addDescription=" + this.addDescription + ", serviceType=" + this.serviceType + ", serviceKind=" + this.serviceKind + ", price=" + this.price + ", author=" + this.author + ", composition=" + this.composition + ", attribute=" + this.attribute + ", content=" + this.content + ", isMyCourse=" + this.isMyCourse + ')';
    }
}
