/*
 * Task completion listener that leaves the finished task unexamined; its only step reads the
 * splash screen's default code into a local.
 */
package app.membership.types;

import hammer.system.onsport.screens.splashScreen.SplashScreenActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SplashResultListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task result) {
        int defaultCode = SplashScreenActivity.DEFAULT_CODE;
    }
}
