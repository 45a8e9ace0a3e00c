/*
 * Full-screen image viewer. It loads the image named under KEY_URL in the fragment arguments into
 * the image view with Glide, routes the back button through a ClickDispatcher carrying this
 * fragment, and hides the soft keyboard once the view exists. The binding is created in
 * onCreateView and onViewCreated reaches views only through it, so its null-safe calls skip work
 * when it is absent.
 */
package systems.belsalio.chats_core.ui.photo

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

import app.valnedor.ClickDispatcher

import systems.belsalio.chats_core.databinding.FragmentPhotoBinding

internal class FragmentPhoto : Fragment() {

	companion object {

		const val KEY_URL = "KEY_URL"

	}

	private var binding: FragmentPhotoBinding? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = FragmentPhotoBinding.inflate(inflater, container, false)
		return binding?.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding?.chatsIvImage?.let {
			val requestManager = Glide.with(it)
			// Read untyped from the arguments. When the key is missing, null goes to Glide as the
			// model.
			val url = arguments?.get(KEY_URL)
			// drawable request built from the request manager
			requestManager.asDrawable()
				.load(url)
				.into(it)
		}
		binding?.chatsIvBack?.setOnClickListener(
			ClickDispatcher(
				20,
				this
			)
		)
		(activity?.getSystemService(
			Context.INPUT_METHOD_SERVICE
		) as? InputMethodManager)?.hideSoftInputFromWindow(
			binding?.root?.windowToken,
			0
		)
	}

}
