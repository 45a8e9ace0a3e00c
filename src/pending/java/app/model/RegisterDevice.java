package app.model;

import mf.i_2;

/**
 * Equality and hash depend on token alone, the only field.
 */
public final class RegisterDevice {

    @b9.b_2("token")
    private String token;

    public final String getToken() {
        return this.token;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterDevice)) {
            return false;
        }
        RegisterDevice arg = (RegisterDevice) obj;
        return i_2.b(this.token, arg.token);
    }

    public int hashCode() {
        return this.token.hashCode();
    }

    public String toString() {
        return androidx.fragment.app.n.h(new StringBuilder("RegisterDevice(token="), this.token, ')');
    }
}
