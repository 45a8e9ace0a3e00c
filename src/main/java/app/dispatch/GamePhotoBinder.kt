/*
 * Binds one photo page. The item's string form is loaded with Glide into photoBase, and a listener
 * switches the backgroundPink and ivStandard placeholder views on when the load fails and off when
 * it succeeds.
 */
package app.dispatch

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.models.time.ItemAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.imageview.ShapeableImageView
import com.nfg.wpushkinsky.R

class GamePhotoBinder : ItemAdapter.ItemViewListener {

    override fun onBindItem(itemView: View, obj: Any, pos: Int, adapter: ItemAdapter) {
        val photoUrl = obj.toString()
        Glide.with(itemView.context).load(photoUrl).listener(object :
            RequestListener<Drawable>{
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                itemView.findViewById<FrameLayout>(R.id.backgroundPink).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.ivStandard).visibility = View.VISIBLE
                // Returning false lets Glide still run its normal failure handling on the target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {

                itemView.findViewById<FrameLayout>(R.id.backgroundPink).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.ivStandard).visibility = View.GONE
                itemView.findViewById<ShapeableImageView>(R.id.photoBase).setImageDrawable(resource)
                // Returning true tells Glide the result is already handled, so the drawable is set
                // here by hand. The placeholders are hidden explicitly because a recycled item
                // view may still be showing them.
                return true
            }
        }).into(itemView.findViewById<ShapeableImageView>(R.id.photoBase))
    }

}
