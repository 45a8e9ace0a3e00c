/*
 * Ties the camera preview to the activity's surface. When the surface is created, the activity's
 * camera source is started on it if the camera permission is granted; otherwise the permission is
 * requested. When the surface is destroyed, the camera is stopped. A failure to start is shown to
 * the user as a toast and not thrown.
 */
package app.barcode2;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.nfg.wpushkinsky.R;

import hammer.system.onsport.screens.qrScanner.BarcodeCaptureActivity;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
public final class CameraSurfaceCallback implements SurfaceHolder.Callback {
    public final BarcodeCaptureActivity activity;

    public CameraSurfaceCallback(BarcodeCaptureActivity barcodeCaptureActivity) {
        this.activity = barcodeCaptureActivity;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        BarcodeCaptureActivity barcodeCaptureActivity = this.activity;
        Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
        try {
            // A result of 0 is PERMISSION_GRANTED; if the camera source is null, nothing starts
            // and no error is shown.
            if (androidx.core.content.ContextCompat.checkSelfPermission(barcodeCaptureActivity, "android.permission.CAMERA") == 0) {
                com.google.android.gms.vision.CameraSource cameraSource = barcodeCaptureActivity.cameraSource;
                if (cameraSource != null) {
                    SurfaceView surfaceView = barcodeCaptureActivity.surfaceView;
                    cameraSource.start(surfaceView != null ? surfaceView.getHolder() : null);
                }
            } else {
                // The request code 201 identifies this request in the activity's permission result
                // callback.
                androidx.core.app.ActivityCompat.requestPermissions(barcodeCaptureActivity, new String[]{"android.permission.CAMERA"}, 201);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The IOException from start is caught here, so the surface stays up but shows no
            // camera preview.
            Toast.makeText(barcodeCaptureActivity, R.string.scanner_camera_start_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
        com.google.android.gms.vision.CameraSource cameraSource = this.activity.cameraSource;
        // A null source makes this a no-op, so tearing down the surface before the source exists
        // does nothing.
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }
}
