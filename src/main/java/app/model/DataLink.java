/*
 * Gson-read link record of ten nullable values: a uid and uid list, a gym id and gym list, a
 * description, a document id, start and end dates, and two further uids. Getters expose eight of
 * these. marketingCompanyUid and interactionSourceUid are read only by equals, hashCode and
 * toString. All three of those methods walk the fields in the same order, starting from uid.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DataLink {
    /**
     * No member writes these fields, so each holds what deserialization set and is null when its
     * key is absent.
     */
    @SerializedName("docId")
    private String docId;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("gymId")
    private String gymId;
    @SerializedName("gymList")
    private List<String> gymList;
    @SerializedName("interactionSourceUid")
    private String interactionSourceUid;
    @SerializedName("marketingCompanyUid")
    private String marketingCompanyUid;
    /**
     * Dates stay raw strings. Nothing here parses them, checks their format, or checks that
     * startDate comes before endDate.
     */
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("uid")
    private String uid;
    @SerializedName("uidDescription")
    private String uidDescription;
    @SerializedName("uidList")
    private List<String> uidList;

    public final String getDocId() {
        return this.docId;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getGymId() {
        return this.gymId;
    }

    public final List<String> getGymList() {
        return this.gymList;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataLink)) {
            return false;
        }
        DataLink dataLink = (DataLink) obj;
        // All ten fields go through areEqual, so null matches null. The two lists match only when
        // they hold equal elements in the same order.
        return Intrinsics.areEqual(this.uid, dataLink.uid) && Intrinsics.areEqual(this.uidList, dataLink.uidList) && Intrinsics.areEqual(this.gymId, dataLink.gymId) && Intrinsics.areEqual(this.gymList, dataLink.gymList) && Intrinsics.areEqual(this.uidDescription, dataLink.uidDescription) && Intrinsics.areEqual(this.docId, dataLink.docId) && Intrinsics.areEqual(this.startDate, dataLink.startDate) && Intrinsics.areEqual(this.endDate, dataLink.endDate) && Intrinsics.areEqual(this.marketingCompanyUid, dataLink.marketingCompanyUid) && Intrinsics.areEqual(this.interactionSourceUid, dataLink.interactionSourceUid);
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getUidDescription() {
        return this.uidDescription;
    }

    public final List<String> getUidList() {
        return this.uidList;
    }

    /**
     * Starts from uid, then for each later field multiplies by 31 and adds that field's hash, or 0
     * when it is null. Int overflow wraps silently. Example: with only uid set, the result is
     * uid.hashCode() times 31 to the ninth power, because nine multiplications follow it.
     */
    public final int hashCode() {
        String str = this.uid;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        List<String> list = this.uidList;
        int hashCode2 = (hashCode + (list == null ? 0 : list.hashCode())) * 31;
        String str2 = this.gymId;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        List<String> list2 = this.gymList;
        int hashCode4 = (hashCode3 + (list2 == null ? 0 : list2.hashCode())) * 31;
        String str3 = this.uidDescription;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.docId;
        int hashCode6 = (hashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.startDate;
        int hashCode7 = (hashCode6 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.endDate;
        int hashCode8 = (hashCode7 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.marketingCompanyUid;
        int hashCode9 = (hashCode8 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.interactionSourceUid;
        // interactionSourceUid is the last field, so its hash is added with no multiply after it.
        if (str8 != null) {
            i = str8.hashCode();
        }
        return hashCode9 + i;
    }

    public final String toString() {
        StringBuilder q = new StringBuilder("DataLink(uid=");
        q.append(this.uid);
        q.append(", uidList=");
        q.append(this.uidList);
        q.append(", gymId=");
        q.append(this.gymId);
        q.append(", gymList=");
        q.append(this.gymList);
        q.append(", uidDescription=");
        q.append(this.uidDescription);
        q.append(", docId=");
        q.append(this.docId);
        q.append(", startDate=");
        q.append(this.startDate);
        q.append(", endDate=");
        q.append(this.endDate);
        q.append(", marketingCompanyUid=");
        q.append(this.marketingCompanyUid);
        q.append(", interactionSourceUid=");
        // The builder, interactionSourceUid and ')' are passed to FormatHelper.close, and its
        // result is returned.
        return FormatHelper.close(q, this.interactionSourceUid, ')');
    }
}
