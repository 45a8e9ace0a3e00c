/*
 * Two service kinds, fitness and spa, each read and written by Gson under its own name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum EmployeeServiceType {

    @SerializedName("fitness")
    fitness,

    @SerializedName("spa")
    spa,;

}
