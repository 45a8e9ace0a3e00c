/*
 * Maps the JSON values "video" and "file" to constants; each constant carries a string resource
 * id, which getNameRes returns.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.nfg.wpushkinsky.R;

public enum CourseContentType {
    @SerializedName("video") video(R.string.course_content_video),
    @SerializedName("file") file(R.string.course_content_file);

    private final int nameRes;

    CourseContentType(int nameRes) {
        this.nameRes = nameRes;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
