/*
 * Carries a password-restore request of optional uid, required phone and an integer chain code in
 * public final fields. Equality and hashing cover all three, with the chain code compared as a
 * primitive.
 */
package app.model;

import app.models.time.FormatHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RestorePasswordRequest {
    public final String uid;
    public final String phone;
    public final int chainCode;

    /**
     * The parameter order is uid, chainCode, phone, unlike the field order; phone is the only
     * argument checked for null.
     */
    public RestorePasswordRequest(String uid, int chainCode, String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.uid = uid;
        this.phone = phone;
        this.chainCode = chainCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RestorePasswordRequest)) {
                return false;
            }
            RestorePasswordRequest restorePasswordRequest = (RestorePasswordRequest) obj;
            String otherUid = restorePasswordRequest.uid;
            if (!Intrinsics.areEqual(this.uid, otherUid)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.phone, restorePasswordRequest.phone)) {
                return false;
            }
            return this.chainCode == restorePasswordRequest.chainCode;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String uid = this.uid;
        int uidHash = 0;
        if (uid != null) {
            uidHash = uid.hashCode();
        }
        // Integer.hashCode returns the value itself, so chainCode 7 with a null uid adds 7 to the
        // hashStep result built from 0 and phone.
        return Integer.hashCode(this.chainCode) + FormatHelper.hashStep(this.phone, uidHash * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RestorePasswordRequest(uid=");
        sb.append(this.uid);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", chainCode=");
        sb.append(this.chainCode);
        sb.append(")");
        return sb.toString();
    }
}
