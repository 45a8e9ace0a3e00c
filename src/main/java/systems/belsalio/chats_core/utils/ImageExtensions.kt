/*
 * Converts between dp and pixels using the display density. Also loads images into an ImageView
 * through Glide, center-cropped with rounded corners, and reports load success or failure through
 * the given callbacks.
 */
package systems.belsalio.chats_core.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.request.target.Target

import com.bumptech.glide.load.DataSource

import com.bumptech.glide.load.engine.GlideException

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

fun Context.convertDpToPixels(dp: Float): Float {
	return dp * resources.displayMetrics.density
}

/**
 * Int variants truncate: at density 2.625, 10 dp gives 26.25, stored as 26.
 */
fun Context.convertDpToPixels(dp: Int): Int {
	return (dp * resources.displayMetrics.density).toInt()
}

/**
 * Likewise, 100 pixels at density 2.625 give 38.
 */
fun Context.convertPixelsToDp(pixels: Int): Int {
	return (pixels / resources.displayMetrics.density).toInt()
}

fun Context.convertPixelsToDp(pixels: Float): Float {
	return (pixels / resources.displayMetrics.density)
}

internal fun <T> ImageView.setRoundedRect(
	model: T,
	radius: Int,
	onSuccess: () -> Unit = {},
	onFailed: () -> Unit = {}
) {
	// A Uri is replaced by its path string, and every other model goes to Glide unchanged.
	val url = if (model is Uri) {
		model.path
	} else {
		model
	}
	// The crop runs before the rounding, so the corners are cut on the already-cropped image.
	val requestManager = Glide.with(context)
	// drawable request built from the request manager
	requestManager.asDrawable()
		.load(url)
		.apply(
			RequestOptions()
				.transform(
					com.bumptech.glide.load.MultiTransformation(
						CenterCrop(),
						RoundedCorners(radius)
					)
				)
		)
		.listener(object : RequestListener<Drawable> {

			override fun onLoadFailed(
				e: GlideException?,
				model: Any?,
				target: Target<Drawable>,
				isFirstResource: Boolean
			): Boolean {
				onFailed.invoke()
				// Returning false lets Glide go on with its usual failure handling for the target.
				return false
			}

			override fun onResourceReady(
				resource: Drawable,
				model: Any?,
				target: Target<Drawable>,
				dataSource: DataSource,
				isFirstResource: Boolean
			): Boolean {
				onSuccess.invoke()
				// Returning false here also lets Glide put the loaded drawable into the view.
				return false
			}

		})
		.into(this)
}
