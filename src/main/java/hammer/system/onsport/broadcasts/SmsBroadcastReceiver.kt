/*
 * Handles the SMS Retriever broadcast and hands the listener either the code pulled from the
 * message or a timeout signal.
 */
package hammer.system.onsport.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {
    /**
     * Stays null until the owner assigns it; while null, a received code is dropped.
     */
    var listener: SmsCodeListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // Assumes extras are present; any status other than SUCCESS or TIMEOUT is ignored.
            val status = extras!![SmsRetriever.EXTRA_STATUS] as Status

            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val message = extras!![SmsRetriever.EXTRA_SMS_MESSAGE] as String
                    if (listener != null) {
                        // Strips the fixed prefix and keeps the first line, e.g. "<#> Your
                        // ExampleApp code is: 123456\nXYZ" gives "123456"; without the prefix, the
                        // whole first line is passed.
                        listener!!.onCodeReceived(message.replace("<#> Your ExampleApp code is: ", "").split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])

                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    // Waiting for SMS timed out
                    listener?.onTimeout()
                }
            }
        }
    }

    interface SmsCodeListener {
        fun onCodeReceived(code: String)
        fun onTimeout()
    }
}
