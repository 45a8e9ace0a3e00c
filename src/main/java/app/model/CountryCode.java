/*
 * Describes a phone country code and its input mask, read from JSON by Gson. The no-argument
 * constructor sets defaults. Gson calls it and then overwrites only the keys present in the JSON,
 * so a missing key keeps its default.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import app.models.time.FormatHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CountryCode {

    @SerializedName("code")
    private final String code;

    @SerializedName("mask")
    private final String mask;

    /**
     * These defaults are what remain when the JSON omits code or mask.
     */
    public CountryCode() {
        this.code = "+7";
        this.mask = "(###)###-##-##";
    }

    public final String getCode() {
        return this.code;
    }

    public final String getMask() {
        return this.mask;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryCode)) {
            return false;
        }
        CountryCode obj2 = (CountryCode) obj;
        return Intrinsics.areEqual(this.code, obj2.code) && Intrinsics.areEqual(this.mask, obj2.mask);
    }

    public int hashCode() {
        // The result equals 31 * code.hashCode() + mask.hashCode(), so it needs both fields to be
        // non-null.
        return this.mask.hashCode() + (this.code.hashCode() * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("CountryCode(code=");
        sb.append(this.code);
        sb.append(", mask=");
        return FormatHelper.close(sb, this.mask, ')');
    }
}
