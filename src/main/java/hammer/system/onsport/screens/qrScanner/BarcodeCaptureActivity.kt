/*
 * Scans QR codes with the camera. onCreate builds a QR-only BarcodeDetector and a CameraSource
 * with a 1920x1080 requested preview and autofocus. It then registers a surface callback on the
 * SurfaceView and attaches a detector listener as the processor. If the camera permission result
 * for request 201 is granted, a new CameraSource is built from the same detector and started on
 * the surface. If it is denied, a rationale dialog appears, and its OK button closes the screen.
 */
package hammer.system.onsport.screens.qrScanner

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.SurfaceView
import android.widget.ImageView
import app.barcode2.BarcodeDetectorListener
import app.barcode2.CameraSurfaceCallback
import app.barcode2.CancelDialogListener
import app.dialog.MessageDialogFragment
import app.more.ClickHandler
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.nfg.wpushkinsky.R
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.vision.CameraSource

class BarcodeCaptureActivity:AppCompatActivity() {

    private var barcodeDetector: BarcodeDetector? = null
    @JvmField var cameraSource: CameraSource? = null
    @JvmField var surfaceView: SurfaceView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_barcode_capture)
        surfaceView = findViewById(R.id.surface_view)

        // 256 selects the QR code format
        val detector = BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.QR_CODE).build()
        barcodeDetector = detector
        val source = CameraSource.Builder(this, detector).setRequestedPreviewSize(1920, 1080)
            .setAutoFocusEnabled(true).build()
        cameraSource = source
        surfaceView?.holder?.addCallback(CameraSurfaceCallback(this))
        barcodeDetector?.let { current ->
            // Swap the detector's processor under its lock, releasing the previous one
            current.setProcessor(BarcodeDetectorListener(this))
        }

        findViewById<ImageView>(R.id.btnClose).setOnClickListener(ClickHandler(
            7,
            this
        ))
    }

    /**
     * The body is an expression, so both outer branches must evaluate to Unit; that is why the
     * granted path ends with an explicit Unit after start.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Unit = if (requestCode == 201) {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val detector = barcodeDetector
            // The detector from onCreate is reused here, and a null one throws instead of building
            // a source without a detector.
            if (detector == null) {
                throw IllegalArgumentException("No detector supplied.")
            }
            // Uses the same preview size and autofocus as onCreate, and this source replaces the
            // one held in the field.
            val source = CameraSource.Builder(this, detector).setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true).build()
            cameraSource = source
            source.start(surfaceView?.holder)
            Unit
        } else {
            // optionCancelVisible adds a cancel choice, which CancelDialogListener handles, while
            // OK finishes the activity.
            MessageDialogFragment(getString(R.string.scanner_permission_camera_rationale), optionCancelVisible = true).apply {
                okClickListener = android.view.View.OnClickListener { finish() }
                onCancelListener = CancelDialogListener(
                    this,
                    this@BarcodeCaptureActivity
                )
            }.show(supportFragmentManager, "PermissionDialog")
        }
    } else {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Hiding the bar on resume keeps it off whenever the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        supportActionBar?.hide()
    }

    override fun onPause() {
        super.onPause()
        supportActionBar?.hide()
    }

    companion object {
        /** Read by the click handler of this screen; it selects nothing. */
        const val DEFAULT_VALUE = 0
    }
}
