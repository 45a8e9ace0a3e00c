/*
 * Holds a certificate as read from JSON: amount, code, customer, two descriptions, end date, name,
 * photo, status, type and two identifiers. Only seven fields have getters; code, customer,
 * description, photo and type are reached only through equals, hashCode and toString. Equality
 * compares all twelve fields, while the hash leaves out the end date, which still gives equal
 * objects equal hashes.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.models.time.DateTime;

public final class Certificate {
    @SerializedName("amount")
    private Integer amount;
    @SerializedName("code")
    private String code;
    @SerializedName("customer")
    private SimpleData customer;
    /**
     * The JSON key is spelled discription, and Gson matches keys exactly, so this field stays null
     * if a payload uses another spelling.
     */
    @SerializedName("discription")
    private String description;
    @SerializedName("endDate")
    private DateTime endDate;
    @SerializedName("name")
    private String name;
    @SerializedName("photo")
    private String photo;
    /**
     * Same rule as description: the key is read only as shortDiscription.
     */
    @SerializedName("shortDiscription")
    private String shortDescription;
    @SerializedName("status")
    private CodeStatus status;
    @SerializedName("type")
    private CertificateType type;
    @SerializedName("uid")
    private String uid;
    @SerializedName("uidSerialNumber")
    private String uidSerialNumber;

    public final Integer getAmount() {
        return this.amount;
    }

    public final DateTime getEndDate() {
        return this.endDate;
    }

    public final String getName() {
        return this.name;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final CodeStatus getStatus() {
        return this.status;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity test returns true at once; otherwise every field must match, with
        // Intrinsics.areEqual treating two nulls as equal.
        if (this != obj) {
            if (!(obj instanceof Certificate)) {
                return false;
            }
            Certificate certificate = (Certificate) obj;
            if (!Intrinsics.areEqual(this.amount, certificate.amount)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.code, certificate.code)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.customer, certificate.customer)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, certificate.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.endDate, certificate.endDate)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, certificate.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.photo, certificate.photo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.shortDescription, certificate.shortDescription)) {
                return false;
            }
            // Enum constants are single instances, so identity comparison is enough, and two null
            // statuses count as equal.
            if (this.status != certificate.status) {
                return false;
            }
            if (this.type != certificate.type) {
                return false;
            }
            if (!Intrinsics.areEqual(this.uid, certificate.uid)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.uidSerialNumber, certificate.uidSerialNumber)) {
                return false;
            }
        }
        return true;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getUidSerialNumber() {
        return this.uidSerialNumber;
    }

    @Override
    public final int hashCode() {
        Integer amount = this.amount;
        int serialNumberHash = 0;
        // Each step adds one field's hash, 0 for null, then multiplies by 31; for example amount 5
        // with all other fields null gives 5 multiplied by 31 eleven times, wrapping on int
        // overflow.
        int hashCode = (amount == null ? 0 : amount.hashCode()) * 31;
        String code = this.code;
        int withCode = (hashCode + (code == null ? 0 : code.hashCode())) * 31;
        SimpleData simpleData = this.customer;
        int withCustomer = (withCode + (simpleData == null ? 0 : simpleData.hashCode())) * 31;
        String description = this.description;
        int withDescription = (withCustomer + (description == null ? 0 : description.hashCode())) * 31;
        DateTime dateTime = this.endDate;
        // The end date adds nothing to the hash.
        if (dateTime != null) {
            dateTime.getClass();
        }
        // The multiply still runs for the date's slot, so fields after it keep the same weights
        // they would have if the date were hashed.
        int withEndDate = withDescription * 31;
        String name = this.name;
        int withName = (withEndDate + (name == null ? 0 : name.hashCode())) * 31;
        String photo = this.photo;
        int withPhoto = (withName + (photo == null ? 0 : photo.hashCode())) * 31;
        String shortDescription = this.shortDescription;
        int withShortDescription = (withPhoto + (shortDescription == null ? 0 : shortDescription.hashCode())) * 31;
        CodeStatus codeStatus = this.status;
        // Enum hashCode is identity based, so status and type contributions can differ between
        // runs and this hash is only meaningful within one process.
        int withStatus = (withShortDescription + (codeStatus == null ? 0 : codeStatus.hashCode())) * 31;
        CertificateType certificateType = this.type;
        int withType = (withStatus + (certificateType == null ? 0 : certificateType.hashCode())) * 31;
        String uid = this.uid;
        int withUid = (withType + (uid == null ? 0 : uid.hashCode())) * 31;
        String uidSerialNumber = this.uidSerialNumber;
        if (uidSerialNumber != null) {
            serialNumberHash = uidSerialNumber.hashCode();
        }
        return withUid + serialNumberHash;
    }

    @Override
    public final String toString() {
        Integer amount = this.amount;
        String code = this.code;
        SimpleData simpleData = this.customer;
        String description = this.description;
        DateTime dateTime = this.endDate;
        String name = this.name;
        String photo = this.photo;
        String shortDescription = this.shortDescription;
        CodeStatus codeStatus = this.status;
        CertificateType certificateType = this.type;
        String uid = this.uid;
        String uidSerialNumber = this.uidSerialNumber;
        // Fields are copied to locals and appended in declaration order, matching the order equals
        // compares them.
        StringBuilder sb = new StringBuilder("Certificate(amount=");
        sb.append(amount);
        sb.append(", code=");
        sb.append(code);
        sb.append(", customer=");
        sb.append(simpleData);
        sb.append(", description=");
        sb.append(description);
        sb.append(", endDate=");
        sb.append(dateTime);
        sb.append(", name=");
        sb.append(name);
        sb.append(", photo=");
        sb.append(photo);
        sb.append(", shortDescription=");
        sb.append(shortDescription);
        sb.append(", status=");
        sb.append(codeStatus);
        sb.append(", type=");
        sb.append(certificateType);
        sb.append(", uid=");
        sb.append(uid);
        sb.append(", uidSerialNumber=");
        return FormatHelper.close(sb, uidSerialNumber, ')');
    }
}
