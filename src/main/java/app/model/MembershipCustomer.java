/*
 * Holds one customer linked to a membership: identifier, name and a flag marking the main
 * customer, read from JSON by Gson. Equality, hashing and the text form cover all three fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Клиент абонемента
 *
 * @property uid Идентификатор клиента
 * @property name Имя клиента
 * @property main Признак главного клиента
 */
public final class MembershipCustomer {
    @SerializedName("uid")
    private String uid;
    @SerializedName("name")
    private String name;
    /**
     * A primitive boolean, so it reads false unless set.
     */
    @SerializedName("main")
    private boolean main;

    public final boolean isMain() {
        return this.main;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUid() {
        return this.uid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipCustomer)) {
            return false;
        }
        MembershipCustomer membershipCustomer = (MembershipCustomer) obj;
        if (!Intrinsics.areEqual(this.uid, membershipCustomer.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, membershipCustomer.name)) {
            return false;
        }
        if (this.main != membershipCustomer.main) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is (uid * 31 + name) * 31 + (main ? 1 : 0), and both uid and name must be
        // non-null here. Example: uid "a", name "b", main true gives (97 * 31 + 98) * 31 + 1 =
        // 96256.
        int nameHash = (this.name.hashCode() + this.uid.hashCode() * 31) * 31;
        int mainHash = this.main ? 1 : 0;
        return nameHash + mainHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MembershipCustomer(uid=");
        builder.append(this.uid);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", main=");
        builder.append(this.main);
        builder.append(')');
        return builder.toString();
    }
}
