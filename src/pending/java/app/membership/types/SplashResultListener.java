package app.membership.types;

import hammer.system.onsport.screens.splashScreen.SplashScreenActivity;

import tasks.CompleteListener;
import tasks.TaskResult;

/**
 * Completion callback that leaves the task result unread and changes no state.
 */
public final class SplashResultListener implements CompleteListener {
    @Override
    public final void onComplete(TaskResult result) {
        int defaultCode = SplashScreenActivity.DEFAULT_CODE;
    }
}
