/*
 * Describes one input field sent by the server: a name, a header, a prefix and a postfix around
 * the entry, a value length, and a current value. Every field is read-only except value, which
 * setValue replaces. Because equals and hashCode include value, editing it changes both.
 */
package app.model;

import app.models.time.FormatHelper;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class InputField {

    @SerializedName("header")
    private String header;

    @SerializedName("name")
    private String name;

    @SerializedName("postfix")
    private String postfix;

    @SerializedName("prefix")
    private String prefix;

    @SerializedName("value")
    private String value;

    @SerializedName("valueLength")
    private int valueLength;

    public final String getHeader() {
        return this.header;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPostfix() {
        return this.postfix;
    }

    public final String getPrefix() {
        return this.prefix;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputField)) {
            return false;
        }
        InputField inputField = (InputField) obj;
        return Intrinsics.areEqual(this.name, inputField.name) && Intrinsics.areEqual(this.header, inputField.header) && this.valueLength == inputField.valueLength && Intrinsics.areEqual(this.prefix, inputField.prefix) && Intrinsics.areEqual(this.postfix, inputField.postfix) && Intrinsics.areEqual(this.value, inputField.value);
    }

    public final int hashCode() {
        // Chains name, header, valueLength, prefix and postfix through FormatHelper.hashStep with
        // multiplier 31, then adds value's hash, or 0 for null. name is dereferenced and must be
        // present.
        int iHashCode = FormatHelper.hashStep(this.postfix, FormatHelper.hashStep(this.prefix, (Integer.hashCode(this.valueLength) + FormatHelper.hashStep(this.header, this.name.hashCode() * 31, 31)) * 31, 31), 31);
        String str = this.value;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    public final int getValueLength() {
        return this.valueLength;
    }

    public final void setValue(String str) {
        // Changing value also changes hashCode. An InputField held in a HashSet, or used as a
        // HashMap key, must be removed before this call and added back after it, or lookups will
        // miss it.
        this.value = str;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("InputField(name=");
        sb.append(this.name);
        sb.append(", header=");
        sb.append(this.header);
        sb.append(", valueLength=");
        sb.append(this.valueLength);
        sb.append(", prefix=");
        sb.append(this.prefix);
        sb.append(", postfix=");
        sb.append(this.postfix);
        sb.append(", value=");
        return FormatHelper.close(sb, this.value, ')');
    }
}
