/*
 * Device registration body that carries a token and a list of Gym objects. Both are filled by Gson
 * and read through getters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.models.time.FormatHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash depend on token alone. gyms are the chain's clubs, sent with the token.
 */
public final class RegisterDevice {

    @SerializedName("token")
    private String token;

    @SerializedName("gyms")
    private ArrayList<Gym> gyms;

    public final String getToken() {
        return this.token;
    }

    /**
     * Returns the stored list itself, so a caller's edits change what is later serialized.
     */
    public final ArrayList<Gym> getGyms() {
        return this.gyms;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterDevice)) {
            return false;
        }
        RegisterDevice arg = (RegisterDevice) obj;
        return Intrinsics.areEqual(this.token, arg.token);
    }

    /**
     * token must be non-null here, because it is hashed without a guard.
     */
    public int hashCode() {
        return this.token.hashCode();
    }

    /**
     * Only the token is printed; gyms never appear in this text.
     */
    public String toString() {
        return FormatHelper.close(new StringBuilder("RegisterDevice(token="), this.token, ')');
    }
}
