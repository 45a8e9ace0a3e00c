package hammer.system.onsport.screens.webView

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * FragmentType.WebView: the page of the bundle's "urlString" (a webLink of a notification or a
 * push) in a web view. The tree names the screen but doesn't hold it; written with just what its
 * callers hand it.
 */
class WebViewFragment : Fragment() {

    lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        // Links of the page open in this view, not in a browser.
        webView.webViewClient = WebViewClient()
        arguments?.getString("urlString")?.let { webView.loadUrl(it) }
        return webView
    }
}
