package hammer.system.onsport.screens.pdfView

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.nfg.wpushkinsky.R
import java.io.File
import java.io.IOException
import java.net.URL

/**
 * FragmentType.PdfView: the PDF file of the bundle's "pdfUrl" (a course's file, opened by the
 * content screen through ObserverDispatcher kind 11), loaded into the cache and shown page under
 * page with PdfRenderer. The tree names the screen but doesn't hold it; written with just what its
 * caller hands it.
 */
class PdfViewFragment : Fragment() {

    lateinit var pages: LinearLayout

    /** The file once loaded. */
    var file: File? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        pages = LinearLayout(requireContext())
        pages.orientation = LinearLayout.VERTICAL
        val scroll = ScrollView(requireContext())
        scroll.addView(pages)
        arguments?.getString("pdfUrl")?.let { load(it) }
        return scroll
    }

    /** Copies the file at [url] into the cache off the main thread, then shows it. */
    private fun load(url: String) {
        val target = File(requireContext().cacheDir, "course-file.pdf")
        val main = Handler(Looper.getMainLooper())
        Thread {
            val loaded = try {
                URL(url).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
                true
            } catch (e: IOException) {
                false
            }
            main.post {
                if (view == null) return@post
                if (loaded) show(target) else Toast.makeText(requireContext(), R.string.common_network_error_unknown, Toast.LENGTH_LONG).show()
            }
        }.start()
    }

    /**
     * Draws each page of [loaded] into an image, one under the other. A file PdfRenderer can't open
     * (damaged or protected; any file where there's no renderer, as under Robolectric) shows no pages.
     */
    private fun show(loaded: File) {
        file = loaded
        val renderer = try {
            PdfRenderer(ParcelFileDescriptor.open(loaded, ParcelFileDescriptor.MODE_READ_ONLY))
        } catch (e: Exception) {
            return
        }
        val width = resources.displayMetrics.widthPixels
        for (index in 0 until renderer.pageCount) {
            val page = renderer.openPage(index)
            val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            page.close()
            val image = ImageView(requireContext())
            image.setImageBitmap(bitmap)
            image.adjustViewBounds = true
            pages.addView(image)
        }
        renderer.close()
    }
}
