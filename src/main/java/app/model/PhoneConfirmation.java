/*
 * Gson-read result of a phone confirmation, holding a token, a list of SimpleData users and a
 * UserProfile. All three are exposed through getters and compared by value.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneConfirmation {
    /**
     * No member writes these fields. Deserialization fills them and leaves null where a key is
     * missing.
     */
    @SerializedName("token")
    private String token;
    @SerializedName("userList")
    private ArrayList<SimpleData> userList;
    @SerializedName("userProfile")
    private UserProfile userProfile;

    public final String getToken() {
        return this.token;
    }

    public final ArrayList<SimpleData> getUserList() {
        return this.userList;
    }

    public final UserProfile getUserProfile() {
        return this.userProfile;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneConfirmation)) {
            return false;
        }
        PhoneConfirmation phoneConfirmation = (PhoneConfirmation) obj;
        // Compares userProfile, userList and token, the same order hashCode and toString use. The
        // list matches only when it holds equal elements in the same order.
        return Intrinsics.areEqual(this.userProfile, phoneConfirmation.userProfile) && Intrinsics.areEqual(this.userList, phoneConfirmation.userList) && Intrinsics.areEqual(this.token, phoneConfirmation.token);
    }

    public final int hashCode() {
        int hashCode = this.userProfile.hashCode() * 31;
        ArrayList<SimpleData> arrayList = this.userList;
        // userProfile*31 seeds the value, the list hash (or 0 when null) is added, and the sum is
        // multiplied by 31 before token's hash is added. Example: with a null list the result is
        // userProfile.hashCode()*961 + token.hashCode().
        return this.token.hashCode() + ((hashCode + (arrayList == null ? 0 : arrayList.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder q = new StringBuilder("PhoneConfirmation(userProfile=");
        q.append(this.userProfile);
        q.append(", userList=");
        q.append(this.userList);
        q.append(", token=");
        return FormatHelper.close(q, this.token, ')');
    }
}
