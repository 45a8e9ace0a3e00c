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
import com.google.android.gms.internal.vision.h1_2
import com.google.android.gms.internal.vision.z_2
import com.nfg.wpushkinsky.R
import androidx.appcompat.app.AppCompatActivity
import g6.a_2
import h6.b_2

class BarcodeCaptureActivity:AppCompatActivity() {

    private var barcodeDetector: b_2? = null
    private var cameraSource: a_2? = null
    private var surfaceView: SurfaceView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_barcode_capture)
        surfaceView = findViewById(R.id.surface_view)

        // 256 selects the QR code format
        val options = z_2()
        options.n = 256
        val detector = b_2(h1_2(this, options))
        barcodeDetector = detector
        val source = a_2()
        source.a = this
        source.f = 1920
        source.g = 1080
        source.h = true
        source.j = source.b_2(detector)
        cameraSource = source
        // The camera is started from the surface callback, not here.
        surfaceView?.holder?.addCallback(CameraSurfaceCallback(this))
        barcodeDetector?.let { current ->
            // Swap the detector's processor under its lock, releasing the previous one
            synchronized(current.a) {
                current.b?.a()
                current.b = BarcodeDetectorListener(this)
            }
        }

        findViewById<ImageView>(R.id.btnClose).setOnClickListener(ClickHandler(
            7,
            this
        ))
    }

    /**
     * Only request code 201 is handled here, and any other code goes to the superclass.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Unit = if (requestCode == 201) {
        // An empty grantResults, as when the request is interrupted, counts as a denial and shows
        // the rationale dialog.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val detector = barcodeDetector
            // On grant, a new source is built with the same settings as in onCreate and replaces
            // the earlier one. The detector must already exist, or an IllegalArgumentException is
            // thrown.
            val source = a_2()
            if (detector == null) {
                throw IllegalArgumentException("No detector supplied.")
            }
            source.a = this
            source.f = 1920
            source.g = 1080
            source.h = true
            source.j = source.b_2(detector)
            cameraSource = source
            source.a(surfaceView?.holder)
        } else {
            MessageDialogFragment(getString(R.string.scanner_permission_camera_rationale), optionCancelVisible = true).apply {
                // Choosing OK closes the scanner, and cancelling is handled by
                // CancelDialogListener.
                optionOkListener = { _, _ -> finish() }
                cancelListener = CancelDialogListener(
                    this,
                    this@BarcodeCaptureActivity
                )
            }.show(supportFragmentManager, "PermissionDialog")
        }
    } else {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        supportActionBar?.f()
    }

    override fun onPause() {
        super.onPause()
        supportActionBar?.f()
    }
}
