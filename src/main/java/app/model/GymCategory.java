/*
 * Gym category enum. Each constant maps to a lowercase JSON value and carries an int fixed at
 * declaration, which getTitleRes returns.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.nfg.wpushkinsky.R;

public enum GymCategory {
    @SerializedName("fitness")
    fitness(R.string.common_fitness),
    @SerializedName("spa")
    spa(R.string.common_spa),
    @SerializedName("course")
    course(R.string.common_course);
    
    private final int titleRes;

    private GymCategory(int i) {
        this.titleRes = i;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
