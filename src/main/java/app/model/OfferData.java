/*
 * Personal data record mapped to JSON through @SerializedName: names, gender, birth date, email,
 * address and a list of documents. Setters let callers edit six of the eight fields, while
 * documents and secondName have only getters. equals compares all eight fields in a fixed order,
 * and hashCode walks the fields in that same order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import app.models.time.DateTime;

public final class OfferData {

    @SerializedName("address")
    private String address;

    /**
     * Compared in equals through DateTime's own equals, so two offers with different dates are
     * unequal even when their hashes match.
     */
    @SerializedName("birthDate")
    private DateTime birthDate;

    @SerializedName("documents")
    private ArrayList<OfferDataDocument> documents;

    @SerializedName("email")
    private String email;

    @SerializedName("firstName")
    private String firstName;

    /**
     * Typed with the nested OfferKind enum from UserProfile, and compared by reference in equals.
     */
    @SerializedName("gender")
    private UserProfile.OfferKind gender;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("secondName")
    private String secondName;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfferData)) {
            return false;
        }
        OfferData other2 = (OfferData) other;
        if (!Intrinsics.areEqual(this.firstName, other2.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondName, other2.secondName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, other2.lastName)) {
            return false;
        }
        // Enum constants are singletons, so the reference check gives the same result as equals
        // and also treats two nulls as equal.
        if (this.gender != other2.gender) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthDate, other2.birthDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, other2.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, other2.address)) {
            return false;
        }
        // Document lists are compared element by element in order, so the same documents in a
        // different order make the offers unequal.
        if (!Intrinsics.areEqual(this.documents, other2.documents)) {
            return false;
        }
        return true;
    }

    public final String getAddress() {
        return this.address;
    }

    public final DateTime getBirthDate() {
        return this.birthDate;
    }

    public final ArrayList<OfferDataDocument> getDocuments() {
        return this.documents;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final UserProfile.OfferKind getGender() {
        return this.gender;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getSecondName() {
        return this.secondName;
    }

    public final int hashCode() {
        String str = this.firstName;
        // Each nullable field adds 0 when null, and the running total is multiplied by 31 before
        // the next field is added.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.secondName;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.lastName;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        UserProfile.OfferKind offerKind = this.gender;
        // The enum's hash is identity-based, so the final hash can differ between runs and should
        // not be stored.
        int iHashCode4 = (iHashCode3 + (offerKind == null ? 0 : offerKind.hashCode())) * 31;
        // the birth date does not contribute to the hash
        int iHashCode5 = (iHashCode4 + 0) * 31;
        String str4 = this.email;
        int iHashCode6 = (iHashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.address;
        int iHashCode7 = (iHashCode6 + (str5 == null ? 0 : str5.hashCode())) * 31;
        ArrayList<OfferDataDocument> arrayList = this.documents;
        // For example, with only firstName "A" set (hash 65), the result is 65 multiplied by 31
        // seven times over, with int overflow wrapping.
        return iHashCode7 + (arrayList != null ? arrayList.hashCode() : 0);
    }

    public final void setAddress(String str) {
        this.address = str;
    }

    public final void setBirthDate(DateTime dateTime) {
        this.birthDate = dateTime;
    }

    public final void setEmail(String str) {
        this.email = str;
    }

    public final void setFirstName(String str) {
        this.firstName = str;
    }

    public final void setGender(UserProfile.OfferKind offerKind) {
        this.gender = offerKind;
    }

    public final void setLastName(String str) {
        this.lastName = str;
    }

    /**
     * Renders all eight fields in the order equals uses, for example OfferData(firstName=Ann,
     * secondName=null, ...), with unset fields printed as null.
     */
    public final String toString() {
        String str = this.firstName;
        String str2 = this.secondName;
        String str3 = this.lastName;
        UserProfile.OfferKind offerKind = this.gender;
        DateTime dateTime = this.birthDate;
        String str4 = this.email;
        String str5 = this.address;
        ArrayList<OfferDataDocument> arrayList = this.documents;
        StringBuilder sbS = new StringBuilder("OfferData(firstName=");
        sbS.append(str);
        sbS.append(", secondName=");
        sbS.append(str2);
        sbS.append(", lastName=");
        sbS.append(str3);
        sbS.append(", gender=");
        sbS.append(offerKind);
        sbS.append(", birthDate=");
        sbS.append(dateTime);
        sbS.append(", email=");
        sbS.append(str4);
        sbS.append(", address=");
        sbS.append(str5);
        sbS.append(", documents=");
        sbS.append(arrayList);
        sbS.append(")");
        return sbS.toString();
    }
}
