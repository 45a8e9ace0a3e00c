/*
 * Result of sending feedback, holding a result string, a description and a request token read by
 * Gson. No accessors are declared, so the fields are used here only by equals, hashCode and
 * toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SendFeedbackResponse {

    @SerializedName(value = "result")
    private String result = null;

    @SerializedName(value = "description")
    private String description = null;

    @SerializedName(value = "requestToken")
    private String requestToken = null;

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SendFeedbackResponse)) return false;
        SendFeedbackResponse that = (SendFeedbackResponse) object;
        if (!Intrinsics.areEqual(this.result, that.result)) return false;
        if (!Intrinsics.areEqual(this.description, that.description)) return false;
        if (!Intrinsics.areEqual(this.requestToken, that.requestToken)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result;
        int i = 0;
        if (this.result == null) {
            result = 0;
        } else {
            result = this.result.hashCode();
        }
        int result2 = result * 31;
        String description = this.description;
        if (description == null) {
            result = 0;
        } else {
            result = description.hashCode();
        }
        int result3 = (result2 + result) * 31;
        String requestToken = this.requestToken;
        if (requestToken != null) {
            i = requestToken.hashCode();
        }
        // Nulls count as 0 and the three strings fold as (result * 31 + description) * 31 +
        // requestToken; result "a" with the others null gives 97 * 31 * 31 = 93217.
        return result3 + i;
    }

    @Override
    public final String toString() {
        return "SendFeedbackResponse(result=" + this.result + ", description=" + this.description + ", requestToken=" + this.requestToken + ')';
    }
}
