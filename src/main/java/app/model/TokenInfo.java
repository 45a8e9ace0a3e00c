/*
 * Carries app and device details, a chain code and a list of AvailableSection values, each bound
 * to a JSON key by Gson's SerializedName. Only appVersion and availableSections have getters.
 * equals, hashCode and toString cover all eight fields in declaration order, and hashCode adds
 * each field's hash and multiplies by 31 between steps.
 */
package app.model;

import app.models.time.FormatHelper;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TokenInfo {
    @SerializedName("appType")
    private String appType;

    /**
     * appVersion and chainCode are primitive ints, so a key missing from the JSON leaves 0.
     */
    @SerializedName("appVersion")
    private int appVersion;

    @SerializedName("chainCode")
    private int chainCode;

    @SerializedName("deviceModel")
    private String deviceModel;

    @SerializedName("deviceToken")
    private String deviceToken;

    @SerializedName("systemType")
    private String systemType;

    @SerializedName("systemVersion")
    private String systemVersion;

    @SerializedName("availableSections")
    private ArrayList<AvailableSection> availableSections;

    public ArrayList<AvailableSection> getAvailableSections() {
        return availableSections;
    }

    public int getAppVersion() {
        return appVersion;
    }

    /**
     * The two ints are compared by value; the six object fields go through Intrinsics.areEqual,
     * which treats two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if(this==other) return true;
        if(!(other instanceof TokenInfo)) return false;
        TokenInfo tokenInfo = (TokenInfo) other;
        if(!Intrinsics.areEqual(this.appType,tokenInfo.appType)) return false;
        if(this.appVersion!=tokenInfo.appVersion) return false;
        if(this.chainCode!=tokenInfo.chainCode) return false;
        if(!Intrinsics.areEqual(this.deviceModel,tokenInfo.deviceModel)) return false;
        if(!Intrinsics.areEqual(this.deviceToken,tokenInfo.deviceToken)) return false;
        if(!Intrinsics.areEqual(this.systemType,tokenInfo.systemType)) return false;
        if(!Intrinsics.areEqual(this.systemVersion,tokenInfo.systemVersion)) return false;
        if(!Intrinsics.areEqual(this.availableSections,tokenInfo.availableSections)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        // Calls hashCode directly on appType, deviceModel, deviceToken, systemType and
        // systemVersion, so these must be non-null; only availableSections may be null. For
        // example, appType "a", appVersion 1 and chainCode 2 give (2 + (1 + 97 * 31) * 31) * 31 =
        // 2890750 before the strings are folded in.
        int i = (Integer.hashCode(this.chainCode) + ((Integer.hashCode(this.appVersion) + ((this.appType.hashCode()) * 31)) * 31)) * 31;
        int j = (this.deviceModel.hashCode() + i) * 31;
        int k = (this.deviceToken.hashCode() + j) * 31;
        int l = (this.systemType.hashCode() + k) * 31;
        int m = (this.systemVersion.hashCode() + l) * 31;
        ArrayList<AvailableSection> sections = this.availableSections;
        return m + (sections == null ? 0 : sections.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TokenInfo(appType=");
        sb.append(this.appType);
        sb.append(", appVersion=");
        sb.append(this.appVersion);
        sb.append(", chainCode=");
        sb.append(this.chainCode);
        sb.append(", deviceModel=");
        sb.append(this.deviceModel);
        sb.append(", deviceToken=");
        sb.append(this.deviceToken);
        sb.append(", systemType=");
        sb.append(this.systemType);
        sb.append(", systemVersion=");
        sb.append(this.systemVersion);
        sb.append(", availableSections=");
        return FormatHelper.close(sb, this.availableSections, ')');
    }
}
