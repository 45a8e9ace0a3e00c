/*
 * Lists booking entry kinds; Gson reads and writes each under its own lowercase name, including
 * none.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum EntryType {
    @SerializedName("personal") personal,
    @SerializedName("group") group,
    @SerializedName("course") course,
    @SerializedName("lesson") lesson,
    @SerializedName("none") none
}
