/*
 * Family relation kinds that Gson reads and writes by the annotated names. Each carries an Android
 * string resource id, read through getNameRes for display.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.nfg.wpushkinsky.R;

public enum RelationType {
    @SerializedName("Other")
    Other(R.string.common_relation_type_other),
    @SerializedName("Mother")
    Mother(R.string.common_relation_type_mother),
    @SerializedName("Father")
    Father(R.string.common_relation_type_father),
    @SerializedName("Son")
    Son(R.string.common_relation_type_son),
    @SerializedName("Daughter")
    Daughter(R.string.common_relation_type_daugter);

    /**
     * Resource id from the app's R.string table, fixed for each constant.
     */
    private final int nameRes;

    private RelationType(int nameRes) {
        this.nameRes = nameRes;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
