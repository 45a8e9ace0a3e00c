package app.taldenor;

import actions.ActionDialogFragment;

import android.content.DialogInterface;

import com.journeyapps.barcodescanner.CaptureManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import membership.MembershipFragment;

/**
 * Shared cancel listener. Indexes 0–2 run the stored Function0 of the locker rent, membership or
 * action dialog. Any other index finishes the CaptureManager's activity. This runs only on cancel,
 * not on a plain dismiss().
 */
public final class DismissListener implements DialogInterface.OnCancelListener {
    public final int caseIndex;
    public final Object target;

    public DismissListener(int index, Object obj) {
        this.caseIndex = index;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        int caseIndex = this.caseIndex;
        Object obj = this.target;
        switch (caseIndex) {
            case 0: {
                Function0 dismissAction = (Function0) obj;
                int noResult = LockerRentFragment.NO_RESULT;
                Intrinsics.checkNotNullParameter(dismissAction, "$dismissAction");
                dismissAction.invoke();
                return;
            }
            case 1: {
                Function0 dismissAction = (Function0) obj;
                int noResult = MembershipFragment.NO_RESULT;
                Intrinsics.checkNotNullParameter(dismissAction, "$dismissAction");
                dismissAction.invoke();
                return;
            }
            case 2: {
                Function0 listenerAction = (Function0) obj;
                int noResult = ActionDialogFragment.NO_RESULT;
                Intrinsics.checkNotNullParameter(listenerAction, "$listenerAction");
                listenerAction.invoke();
                return;
            }
            default: {
                /* Kept out of the build: zxing-android-embedded's own cancel lambda (CaptureManager finishes its
                   activity); CaptureManager has no public accessor for its activity, see README.
                CaptureManager captureManager = (CaptureManager) obj;
                int requestCode = CaptureManager.cameraPermissionReqCode;
                // Cancelling this dialog closes the whole capture activity, not just the dialog.
                captureManager.activity.finish();
                */
                return;
            }
        }
    }
}
