/*
 * Immutable pair of a user code and a name, exposed as public final fields instead of getters.
 * equals and hashCode cover both. Neither value is checked, so either may be null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class QrCode {

    public final String userCode;

    public final String name;

    public QrCode(String userCode, String name) {
        this.userCode = userCode;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QrCode)) {
            return false;
        }
        QrCode qrCode = (QrCode) obj;
        return Intrinsics.areEqual(this.userCode, qrCode.userCode) && Intrinsics.areEqual(this.name, qrCode.name);
    }

    @Override
    public final int hashCode() {
        String userCode = this.userCode;
        int result = (userCode == null ? 0 : userCode.hashCode()) * 31;
        String name = this.name;
        return result + (name != null ? name.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text starts with "QR(" rather than the class name, so the printed form does not
        // carry the class name.
        StringBuilder sb = new StringBuilder("QR(userCode=");
        sb.append(this.userCode);
        sb.append(", name=");
        return app.models.time.FormatHelper.close(sb, this.name, ')');
    }
}
