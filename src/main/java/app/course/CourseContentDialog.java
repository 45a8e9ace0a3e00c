/*
 * A full-screen dialog tied to a course content screen: pressing back first takes that screen out
 * of full-screen mode when it is in it, then runs the dialog's normal back handling.
 */
package app.course;

import android.app.Dialog;

import hammer.system.onsport.screens.courses.courseDetails.courseContent.CourseContentActivity;

public final class CourseContentDialog extends Dialog {
    public final CourseContentActivity activity;

    public CourseContentDialog(CourseContentActivity activity) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.activity = activity;
    }

    @Override
    public final void onBackPressed() {
        if (this.activity.isFullScreen) {
            this.activity.exitFullScreen();
        }

        super.onBackPressed();
    }
}
