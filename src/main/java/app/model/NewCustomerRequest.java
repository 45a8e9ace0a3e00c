/*
 * Outgoing Gson body for registering a person: three name parts, phone, email, a DateTime
 * birthdate, a UserProfile.OfferKind stored as gender, and an optional RelationType. The
 * constructor takes seven values, and relation is set later through setRelation. Equality covers
 * all eight fields.
 */
package app.model;

import app.models.time.DateTime;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class NewCustomerRequest {
    @SerializedName("birthdate")
    private DateTime birthdate;
    @SerializedName("email")
    private String email;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("gender")
    private UserProfile.OfferKind gender;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("relation")
    private RelationType relation;
    @SerializedName("secondName")
    private String secondName;

    /**
     * No argument is null-checked. Each parameter is assigned by position, so callers must pass
     * firstName, lastName, secondName, phoneNumber, email, birthdate and gender in that order.
     * Relation stays null here.
     */
    public NewCustomerRequest(String str, String str2, String str3, String str4, String str5, DateTime dateTime, UserProfile.OfferKind offerKind) {
        this.firstName = str;
        this.lastName = str2;
        this.secondName = str3;
        this.phoneNumber = str4;
        this.email = str5;
        this.birthdate = dateTime;
        this.gender = offerKind;
    }

    /**
     * Relation is the only field that can change after construction. Setting it changes the hash,
     * so calling this after the object has gone into a hash-based set or map breaks lookup there.
     */
    public final void setRelation(RelationType relationType) {
        this.relation = relationType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewCustomerRequest)) {
            return false;
        }
        NewCustomerRequest newCustomerRequest = (NewCustomerRequest) obj;
        // gender and relation are enums compared with ==. birthdate is compared through DateTime's
        // own equals via areEqual.
        return Intrinsics.areEqual(this.firstName, newCustomerRequest.firstName) && Intrinsics.areEqual(this.lastName, newCustomerRequest.lastName) && Intrinsics.areEqual(this.secondName, newCustomerRequest.secondName) && Intrinsics.areEqual(this.phoneNumber, newCustomerRequest.phoneNumber) && Intrinsics.areEqual(this.email, newCustomerRequest.email) && Intrinsics.areEqual(this.birthdate, newCustomerRequest.birthdate) && this.gender == newCustomerRequest.gender && this.relation == newCustomerRequest.relation;
    }

    /**
     * Folds the fields in declaration order, multiplying by 31 between steps, and each null adds
     * 0. Example: with only firstName set, the result is its hash times 31 to the seventh power.
     * Two requests that differ only in birthdate share a hash but are still unequal.
     */
    public final int hashCode() {
        String str = this.firstName;
        int i = 0;
        int hashCode2 = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.lastName;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.secondName;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.phoneNumber;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.email;
        int hashCode6 = (hashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
        // birthdate contributes nothing to the hash
        int i2 = hashCode6 * 31;
        UserProfile.OfferKind offerKind = this.gender;
        int hashCode7 = (i2 + (offerKind == null ? 0 : offerKind.hashCode())) * 31;
        RelationType relationType = this.relation;
        if (relationType != null) {
            i = relationType.hashCode();
        }
        return hashCode7 + i;
    }

    public final String toString() {
        StringBuilder q = new StringBuilder("NewCustomerRequestObject(firstName=");
        q.append(this.firstName);
        q.append(", lastName=");
        q.append(this.lastName);
        q.append(", secondName=");
        q.append(this.secondName);
        q.append(", phoneNumber=");
        q.append(this.phoneNumber);
        q.append(", email=");
        q.append(this.email);
        q.append(", birthdate=");
        q.append(this.birthdate);
        q.append(", gender=");
        q.append(this.gender);
        q.append(", relation=");
        q.append(this.relation);
        q.append(')');
        return q.toString();
    }
}
