/*
 * Holds the result string and optional retry time from a JSON response, compared by value. No
 * constructor or setter assigns the fields, so their values come only from reflective
 * deserialization keyed by the @SerializedName names, and either may stay null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Auth {

    @SerializedName("result")
    private String result;

    /**
     * Boxed Integer, so a missing retryTime key leaves null rather than zero.
     */
    @SerializedName("retryTime")
    private Integer retryTime;

    public final String getResult() {
        return this.result;
    }

    public final Integer getRetryTime() {
        return this.retryTime;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Auth)) {
            return false;
        }
        Auth auth = (Auth) obj;
        if (!Intrinsics.areEqual(this.result, auth.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.retryTime, auth.retryTime)) {
            return false;
        }
        return true;
    }

    /**
     * Null-safe hash equal to h(result) * 31 + h(retryTime), with 0 for a null field; for result
     * "ok" (3548) and retryTime 5 this gives 109988 + 5 = 109993.
     */
    public final int hashCode() {
        String result = this.result;
        int retryTimeHash = 0;
        int hash = (result == null ? 0 : result.hashCode()) * 31;
        Integer retryTime = this.retryTime;
        if (retryTime != null) {
            retryTimeHash = retryTime.hashCode();
        }
        return hash + retryTimeHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Auth(result=");
        sb.append(this.result);
        sb.append(", retryTime=");
        sb.append(this.retryTime);
        sb.append(')');
        return sb.toString();
    }
}
