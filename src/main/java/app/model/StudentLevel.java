/*
 * Four skill levels, each carrying a name and a description as Android string resource ids from
 * the app's R class, fixed per constant.
 */
package app.model;

import com.nfg.wpushkinsky.R;

public enum StudentLevel {
    any(R.string.student_level_any, R.string.student_level_any_level_description),
    beginner(R.string.student_level_beginner, R.string.student_level_beginner_level_description),
    medium(R.string.student_level_medium, R.string.student_level_medium_level_description),
    high(R.string.student_level_high, R.string.student_level_high_level_description);

    /**
     * Holds a resource id, not text; its value comes from generated R constants, so it should not
     * be stored across builds.
     */
    private final int descriptionRes;

    private final int nameRes;

    StudentLevel(int nameRes, int descriptionRes) {
        this.nameRes = nameRes;
        this.descriptionRes = descriptionRes;
    }

    public final int getDescriptionRes() {
        return this.descriptionRes;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
