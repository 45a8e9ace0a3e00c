/*
 * Shows a payment form in a WebView and reports back to the calling screen when the flow ends.
 * onCreate reads the Payment sent as JSON in the "paymentObject" extra, sets up the WebView and
 * loads formUrl. PaymentWebClient then inspects each navigation the page starts: URLs containing
 * "bank" open in another app, and URLs matching the fail or return address close the activity with
 * the order id.
 */
package hammer.system.onsport.screens.payment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.model.Payment
import com.nfg.wpushkinsky.R
import androidx.appcompat.app.AppCompatActivity
import hammer.system.onsport.network.gson

class PaymentWebViewActivity : AppCompatActivity() {

    lateinit var webView: WebView

    /**
     * Back walks the page history first, so the activity closes only once the WebView has no
     * earlier page.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_web_view)

        webView = findViewById(R.id.webView);
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)

        val payment = gson.fromJson(intent.getStringExtra("paymentObject"), Payment::class.java)

        // When the extra is missing, Gson yields null and onCreate stops here, leaving an empty
        // WebView with no client.
        payment?:return

        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.domStorageEnabled = true

        webView.webViewClient = PaymentWebClient(progressBar, this, payment)

        payment.formUrl?.let { webView.loadUrl(it) }
    }

    class PaymentWebClient(private val bar:ProgressBar, private val activity:PaymentWebViewActivity, private val payment:Payment) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            bar.visibility = View.GONE
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // The bar is shown on every intercepted navigation and hidden again in onPageFinished,
            // or once the URL has been handed to another app.
            bar.visibility = View.VISIBLE
            // A null request gives a null url, which the checks below then match as the text
            // "null".
            val url = request?.url.also { Log.e("PaymentWeb", "Request url: ${it}") }
            // This is a case-sensitive substring test over the whole URL, so "bank" in the host or
            // in a query parameter takes this branch equally.
            return if(url.toString().contains("bank")){
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = url
                return try{
                    activity.startActivity(intent)
                    bar.visibility = View.GONE
                    true
                } catch (ex:ActivityNotFoundException){
                    // If no app can open the link, the caller gets RESULT_CANCELED with the view
                    // intent.
                    activity.setResult(Activity.RESULT_CANCELED, intent)
                    activity.finish()
                    false
                }
            }else {
                // These values are compared as plain substrings with contains, not as regular
                // expressions, and a null or empty value turns its check off.
                val failRegex = payment.failUrl
                val returnRegex = payment.returnUrl
                // The fail address is tested first, but both matches set the same result code and
                // orderId extra.
                return if(!failRegex.isNullOrEmpty() && url.toString().contains(failRegex)){
                    val intent = Intent()
                    intent.putExtra("orderId", payment.orderId)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                    false
                } else if (!returnRegex.isNullOrEmpty() && url.toString().contains(returnRegex)){
                    val intent = Intent()
                    intent.putExtra("orderId", payment.orderId)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                    false
                }else {
                    // Any other URL gets the default handling and loads inside this WebView.
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }
    }
}
