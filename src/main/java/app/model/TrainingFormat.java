/*
 * Lists training formats; Gson maps each constant to its own lowercase JSON name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum TrainingFormat {
    @SerializedName("gym") gym,
    @SerializedName("online") online,
    @SerializedName("studio") studio,
    @SerializedName("outdoor") outdoor
}
