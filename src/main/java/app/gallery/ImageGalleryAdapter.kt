/*
 * Shows a list of image sources as ViewPager pages, each a zoomable PhotoView filled by Glide.
 */
package app.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.nfg.wpushkinsky.R

class ImageGalleryAdapter(context : Context, private val mImages: ArrayList<String>) : PagerAdapter() {

    private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Read in instantiateItem, so set it before pages are created; pages already built keep their
     * old listener.
     */
    var onItemClickListener : View.OnClickListener? = null

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // instantiateItem returns the page view itself, so the page key and its view must be the
        // same object.
        return view == any as LinearLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without attaching, because the page is added to the container by hand below.
        val itemView = layoutInflater.inflate(R.layout.item_image_gallery, container, false) as LinearLayout
        Glide
            .with(itemView)
            .load(mImages[position])
            .into(itemView.findViewById<PhotoView>(R.id.image))
        container.addView(itemView)
        onItemClickListener?.let {
            itemView.findViewById<PhotoView>(R.id.image)
                .setOnClickListener(it)
        }

        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // The key is the inflated LinearLayout, removed to match the addView in instantiateItem.
        container.removeView(any as LinearLayout)
    }

    override fun getCount(): Int {
        return mImages.size
    }

}
