/*
 * Turns a list of QrCode entries into pager pages, each showing the entry's code as a QR image
 * with the entry's name beneath. Each page is inflated from item_qr and encoded with
 * QrCodeGenerator in two theme colors. The image is loaded through Glide without disk caching. The
 * inflated layout itself is the page key handed back to the pager.
 */
package app.barcode

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import app.model.QrCode
import app.models.time.QrCodeGenerator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.zxing.BarcodeFormat
import com.nfg.wpushkinsky.R

class BarcodePagerAdapter(context: Context, val items: ArrayList<QrCode>) : PagerAdapter() {
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * A page matches its key only when it is the same instance that instantiateItem returned.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean =
        view === `object` as ConstraintLayout

    override fun getCount(): Int = items.size

    @Suppress("DEPRECATION")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = inflater.inflate(R.layout.item_qr, container, false) as ConstraintLayout

        // If encoding or loading throws, the error is printed and the page still shows the name
        // without an image.
        try {
            val encoder = QrCodeGenerator().apply {
                foregroundColor = view.context.getColor(R.color.backgroundMain)
                backgroundColor = view.context.getColor(R.color.backgroundMainOnInversion)
            }
            val barcode: Bitmap = encoder.encode(items[position].userCode, BarcodeFormat.QR_CODE)
            Glide.with(view)
                .asDrawable()
                .load(barcode)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(view.findViewById<ImageView>(R.id.imgBarcode))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        view.findViewById<TextView>(R.id.tvName).text = items[position].name
        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as ConstraintLayout)
    }
}
