/*
 * Gson-read wrapper of a single int number, with value-based equality, hash and text.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class GymLoad {
    /**
     * Number is a primitive, so a missing key leaves it at 0.
     */
    @SerializedName("number")
    private int number;

    public final int getNumber() {
        return this.number;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof GymLoad) && this.number == ((GymLoad) obj).number;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so number 5 hashes to 5.
        return Integer.hashCode(this.number);
    }

    public final String toString() {
        StringBuilder q = new StringBuilder("GymLoad(number=");
        q.append(this.number);
        q.append(')');
        return q.toString();
    }
}
