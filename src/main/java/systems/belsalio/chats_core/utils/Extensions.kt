package systems.belsalio.chats_core.utils

import android.content.Context
import android.content.DialogInterface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import java.util.regex.Pattern

import com.nfg.wpushkinsky.R

/**
 * Binary multiples: K is 1024, MB is 1048576 and GB is 1073741824, which still fits in Int.
 */
private const val K = 1024
private const val MB = K * K
private const val GB = MB * K

fun parseUrl(text: String): SpannableString {
	val urlPattern = Pattern.compile(
		"[Hh][Tt][Tt][Pp][Ss]?://"
				+ "[-a-zA-Z0-9+&@#/%?\\[\\]=~_|!:,.;]*"
				+ "[-a-zA-Z0-9\\[\\]+&@#/%=~_|]"
	)
	val spannableString = SpannableString(text)
	val matcher = urlPattern.matcher(spannableString)

	while (matcher.find()) {
		spannableString.setSpan(
			URLSpan(matcher.group()),
			matcher.start(),
			matcher.end(),
			Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		)
	}

	return spannableString
}

fun Context.showAlert(
	@StringRes titleResId: Int? = null,
	message: String,
	@StringRes positiveResId: Int,
	@StringRes negativeResId: Int? = null,
	positiveAction: (() -> Unit)? = null,
	negativeAction: (() -> Unit)? = null
) {
	AlertDialog.Builder(this).run {
		// title, negative button and message are written straight into the builder params
		titleResId?.let { setTitle(it) }
		// The negative button is added only when its text is given, and without an action it gets
		// a null listener.
		negativeResId?.let {
			setNegativeButton(it, negativeAction?.let { action -> DialogInterface.OnClickListener { _, _ -> action.invoke() } })
		}
		setMessage(message)
		setPositiveButton(positiveResId) { _, _ -> positiveAction?.invoke() }
		create()
	}.apply {
		// Registered before show, so the recolor runs on the first display, once the buttons
		// exist.
		setOnShowListener {
			getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
				context.getColor(R.color.blue29)
			)
			getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(
				context.getColor(R.color.blue29)
			)
		}
		show()
	}
}

fun Context.showErrorAlert(error: Throwable) {
	showAlert(
		message = error.message ?: "Unknown error",
		positiveResId = R.string.chats_ok,
		positiveAction = {}
	)
}

internal fun TextView.showSize(
	size: Long?
) {
	// Null, zero and negative sizes all show size_empty. Division truncates, so 1536 gives 1
	// kilobyte and 5000000 gives 4 megabytes.
	text = if (size == null || size <= 0) {
		resources.getString(R.string.size_empty)
	} else {
		when {
			size < K -> {
				"$size ${resources.getString(R.string.size_bytes)}"
			}

			size < MB -> {
				"${size / K} ${resources.getString(R.string.size_kilobytes)}"
			}

			size < GB -> {
				"${size / MB} ${resources.getString(R.string.size_megabytes)}"
			}

			else -> {
				"${size / GB} ${resources.getString(R.string.size_gigabytes)}"
			}
		}
	}
}

fun String.toUtf16String(): String {
	return buildString {
		toCharArray().forEach { char ->
			append("\\u")
			append(String.format("%04x", char.code))
		}
	}
}
