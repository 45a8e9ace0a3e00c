/*
 * A fullscreen dialog with no title that passes the back key to its owning fragment. Full-screen
 * mode is left first, and then the default back handling still runs.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;

/**
 * Полноэкранный диалог.
 */
public final class FullscreenDialog extends Dialog {
    public final CourseAboutFragment fragment;

    public FullscreenDialog(CourseAboutFragment fragment, Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.fragment = fragment;
    }

    @Override
    public final void onBackPressed() {
        CourseAboutFragment fragment = this.fragment;

        if (fragment.isFullScreen) {
            fragment.exitFullScreen();
        }

        super.onBackPressed();
    }
}
