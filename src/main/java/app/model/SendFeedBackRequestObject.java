/*
 * Request body for a feedback message, which Gson serializes under the annotated keys. The
 * constructor sets last name, first name and phone, and sets the other eleven fields to null. The
 * setters then fill gym, request type, department and content. The remaining seven fields
 * (requestSubjectId, membershipTypeId, company, userId, secondName, email and referer) have no
 * setter here, so they stay null for any instance made through the constructor.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SendFeedBackRequestObject {
    @SerializedName(
            value = "lastName"
    )
    private final String lastName;
    @SerializedName(
            value = "firstName"
    )
    private final String firstName;
    @SerializedName(
            value = "phone"
    )
    private final String phone;
    /**
     * Non-final, unlike the three constructor fields, so the setters below can change it after
     * construction.
     */
    @SerializedName(
            value = "gymId"
    )
    private String gymId;
    @SerializedName(
            value = "requestTypeId"
    )
    private String requestTypeId;
    @SerializedName(
            value = "departmentId"
    )
    private String departmentId;
    @SerializedName(
            value = "requestSubjectId"
    )
    private String requestSubjectId;
    @SerializedName(
            value = "membershipTypeId"
    )
    private String membershipTypeId;
    @SerializedName(
            value = "content"
    )
    private String content;
    @SerializedName(
            value = "company"
    )
    private String company;
    @SerializedName(
            value = "userId"
    )
    private String userId;
    @SerializedName(
            value = "secondName"
    )
    private String secondName;
    @SerializedName(
            value = "email"
    )
    private String email;
    @SerializedName(
            value = "referer"
    )
    private String referer;

    /**
     * Nothing is null-checked here. lastName and firstName may arrive null, but hashCode then
     * fails on them; only phone is guarded there.
     */
    public SendFeedBackRequestObject(
            String lastName, String firstName, String phone
    ) {
        this.lastName = lastName;
        this.firstName = firstName;
        this.phone = phone;
        // The nulls are set explicitly so each optional field starts empty until its setter, if it
        // has one, runs.
        this.gymId = null;
        this.requestTypeId = null;
        this.departmentId = null;
        this.requestSubjectId = null;
        this.membershipTypeId = null;
        this.content = null;
        this.company = null;
        this.userId = null;
        this.secondName = null;
        this.email = null;
        this.referer = null;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    /**
     * The argument is stored in departmentId and therefore serialized under the "departmentId"
     * key.
     */
    public final void setDepartmentId(String requestDirectionId) {
        this.departmentId = requestDirectionId;
    }

    public final void setGymId(String gymId) {
        this.gymId = gymId;
    }

    public final void setRequestTypeId(String requestTypeId) {
        this.requestTypeId = requestTypeId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof SendFeedBackRequestObject) {
                SendFeedBackRequestObject that = (SendFeedBackRequestObject)other;
                // All fourteen fields are compared null-safe. Two objects built from the same
                // constructor arguments, with the same setter calls, are therefore equal.
                if (Intrinsics.areEqual(this.lastName, that.lastName) && Intrinsics.areEqual(this.firstName, that.firstName) && Intrinsics.areEqual(this.phone, that.phone) && Intrinsics.areEqual(this.gymId, that.gymId) && Intrinsics.areEqual(this.requestTypeId, that.requestTypeId) && Intrinsics.areEqual(this.departmentId, that.departmentId) && Intrinsics.areEqual(this.requestSubjectId, that.requestSubjectId) && Intrinsics.areEqual(this.membershipTypeId, that.membershipTypeId) && Intrinsics.areEqual(this.content, that.content) && Intrinsics.areEqual(this.company, that.company) && Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.secondName, that.secondName) && Intrinsics.areEqual(this.email, that.email) && Intrinsics.areEqual(this.referer, that.referer)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Setters change fields used here, so mutating an instance while it sits in a hashed
        // collection changes its hash. For lastName "a", firstName "b" and everything else null,
        // the first two steps give 97 * 31 + 98 = 3105, and each following null field multiplies
        // by 31 and adds 0.
        int result = this.lastName.hashCode();
        result = result * 31 + this.firstName.hashCode();
        result = result * 31 + (this.phone == null ? 0 : this.phone.hashCode());
        result = result * 31 + (this.gymId == null ? 0 : this.gymId.hashCode());
        result = result * 31 + (this.requestTypeId == null ? 0 : this.requestTypeId.hashCode());
        result = result * 31 + (this.departmentId == null ? 0 : this.departmentId.hashCode());
        result = result * 31 + (this.requestSubjectId == null ? 0 : this.requestSubjectId.hashCode());
        result = result * 31 + (this.membershipTypeId == null ? 0 : this.membershipTypeId.hashCode());
        result = result * 31 + (this.content == null ? 0 : this.content.hashCode());
        result = result * 31 + (this.company == null ? 0 : this.company.hashCode());
        result = result * 31 + (this.userId == null ? 0 : this.userId.hashCode());
        result = result * 31 + (this.secondName == null ? 0 : this.secondName.hashCode());
        result = result * 31 + (this.email == null ? 0 : this.email.hashCode());
        result = result * 31 + (this.referer == null ? 0 : this.referer.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // The departmentId value is labelled directionId in this text, unlike its JSON key.
        return "SendFeedBackRequestObject(lastName="
                + this.lastName
                + ", firstName="
                + this.firstName
                + ", phone="
                + this.phone
                + ", gymId="
                + this.gymId
                + ", requestTypeId="
                + this.requestTypeId
                + ", directionId="
                + this.departmentId
                + ", requestSubjectId="
                + this.requestSubjectId
                + ", membershipTypeId="
                + this.membershipTypeId
                + ", content="
                + this.content
                + ", company="
                + this.company
                + ", userId="
                + this.userId
                + ", secondName="
                + this.secondName
                + ", email="
                + this.email
                + ", referer="
                + this.referer
                + ')';
    }
}
