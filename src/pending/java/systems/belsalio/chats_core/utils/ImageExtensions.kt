package systems.belsalio.chats_core.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.b_2
import com.bumptech.glide.l_2

import d2.e
import d2.f_2

import e2.g_2

import l1.a_2

import n1.r_2

import u1.h_2
import u1.w_2

fun Context.convertDpToPixels(dp: Float): Float {
	return dp * resources.displayMetrics.density
}

fun Context.convertDpToPixels(dp: Int): Int {
	// Truncates toward zero: 10 dp at density 2.625 gives 26 px.
	return (dp * resources.displayMetrics.density).toInt()
}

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
	// For a Uri only its path is loaded, so scheme and authority are dropped.
	val url = if (model is Uri) {
		model.path
	} else {
		model
	}
	val requestManager = b_2.e(context)
	// drawable request built from the request manager
	l_2(requestManager.n, requestManager, Drawable::class.java, requestManager.o)
		.D(url)
		.x(
			f_2()
				.s(
					l1.g_2(
						h_2(),
						w_2(radius)
					),
					true
				)
		)
		.w(object : e<Drawable> {

			override fun onLoadFailed(
				e: r_2?,
				model: Any?,
				target: g_2<Drawable>,
				isFirstResource: Boolean
			): Boolean {
				// Returning false lets the request still update the target itself.
				onFailed.invoke()
				return false
			}

			override fun onResourceReady(
				resource: Drawable,
				model: Any?,
				target: g_2<Drawable>,
				dataSource: a_2,
				isFirstResource: Boolean
			): Boolean {
				onSuccess.invoke()
				return false
			}

		})
		.A(this)
}
