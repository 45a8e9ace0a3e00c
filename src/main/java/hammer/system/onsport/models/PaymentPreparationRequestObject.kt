/*
 * Gson request body pairing payment objects with an account for payment preparation.
 */
package hammer.system.onsport.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import app.model.Account
import app.model.PaymentObject

@Keep
data class PaymentPreparationRequestObject(
        @SerializedName("paymentObject") val paymentObject: ArrayList<PaymentObject>?,
        @SerializedName("account") val account: Account?,
        @SerializedName("amount") var amount: Float? = null)
