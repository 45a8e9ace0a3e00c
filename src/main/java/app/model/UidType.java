/*
 * Uid kinds. The constant pack stands for JSON "package", which is a reserved word in Java.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum UidType {
    @SerializedName("package")
    pack,
    @SerializedName("invoice")
    invoice
}
