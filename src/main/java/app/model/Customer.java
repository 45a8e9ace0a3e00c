package app.model;

import android.content.Context;
import com.google.gson.annotations.SerializedName;

/**
 * A customer, or any uid and name pair the screens pass around the same way (a gym picked for a
 * gift or a locker). load gives the signed-in customer from the stored profile.
 */
public final class Customer {
    public static final Companion Companion = new Companion();

    @SerializedName("uid")
    private final String uid;
    @SerializedName("name")
    private final String name;
    @SerializedName("phone")
    private final String phone;

    public Customer(String uid, String name) {
        this(uid, name, null);
    }

    public Customer(String uid, String name, String phone) {
        this.uid = uid;
        this.name = name;
        this.phone = phone;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    /** The uid and name as the SimpleData the pickers return; a null name becomes "". */
    public final SimpleData toSimpleData(Type type) {
        return new SimpleData(this.uid, this.name != null ? this.name : "");
    }

    /** What the customer was picked for. */
    public enum Type {
        Search
    }

    public static final class Companion {
        /** The signed-in customer from the stored profile, or null when none is stored. */
        public final Customer load(Context context) {
            UserProfile profile = UserProfile.Companion.load(context);
            if (profile == null) {
                return null;
            }
            return new Customer(profile.getUid(), profile.getFullName(), profile.getPhone());
        }
    }
}
