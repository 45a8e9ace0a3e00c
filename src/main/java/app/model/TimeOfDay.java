/*
 * Three parts of the day, each bound to an Android string resource ID that getNameRes returns for
 * display text.
 */
package app.model;

import com.nfg.wpushkinsky.R;

public enum TimeOfDay {

    morning(R.string.day_time_morning),
    day(R.string.day_time_day),
    evening(R.string.day_time_evening);

    TimeOfDay(int nameRes) {
        this.nameRes = nameRes;
    }

    private final int nameRes;

    public final int getNameRes() {
        return this.nameRes;
    }
}
