/*
 * Turns barcode detections into a browser launch and closes the scanner activity. Each non-empty
 * batch uses only its first barcode. An http or https value is offered through a browser chooser,
 * and any other value is only logged. In both cases the activity is then finished on the main
 * thread.
 */
package app.barcode2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import com.nfg.wpushkinsky.R;

import hammer.system.onsport.screens.qrScanner.BarcodeCaptureActivity;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BarcodeDetectorListener implements Detector.Processor<Barcode> {
    public final BarcodeCaptureActivity activity;
    /**
     * The detector keeps delivering batches, so this flag makes sure the chooser is started at
     * most once for this listener.
     */
    private final AtomicBoolean browserOpened = new AtomicBoolean(false);

    public BarcodeDetectorListener(BarcodeCaptureActivity barcodeCaptureActivity) {
        this.activity = barcodeCaptureActivity;
    }

    @Override
    public final void release() {
        Log.e("BarcodeCapture", "Barcode detector released");
    }

    @Override
    public final void receiveDetections(Detector.Detections<Barcode> detections) {
        SparseArray sparseArray = detections.getDetectedItems();
        // Empty batches are ignored, so the activity stays open until something is decoded.
        if (sparseArray.size() != 0) {
            Log.e("BarcodeCapture", "Received barcodes: " + sparseArray);
            Object valueAt = sparseArray.valueAt(0);
            Intrinsics.checkNotNullExpressionValue(valueAt, "barcodes.valueAt(0)");
            Barcode barcode = (Barcode) valueAt;
            Context context = this.activity;
            // Opens the scanned web address in a browser picked by the user.
            Uri uri = barcode.rawValue != null ? Uri.parse(barcode.rawValue).normalizeScheme() : null;
            String scheme = uri != null ? uri.getScheme() : null;
            if ("http".equals(scheme) || "https".equals(scheme)) {
                Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
                viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                // compareAndSet turns the flag from false to true for the first caller only, so
                // later batches skip the chooser even if it has not yet appeared.
                if (browserOpened.compareAndSet(false, true)) {
                    context.startActivity(Intent.createChooser(viewIntent,
                            context.getString(R.string.home_browser_chooser_title)));
                }
            } else {
                Log.e("BarcodeCapture", "Unsupported barcode content scheme: " + scheme);
            }
            // Detections may arrive off the main thread, so finish is posted to the main looper.
            // It is posted for every non-empty batch, so several posts can queue up before the
            // activity closes.
            new Handler(Looper.getMainLooper()).post(this.activity::finish);
        }
    }
}
