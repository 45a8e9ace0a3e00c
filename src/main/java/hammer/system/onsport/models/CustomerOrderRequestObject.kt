/*
 * Gson request body for a customer order. Each part is optional and defaults to null, and Gson
 * skips null fields by default, so unset parts are left out of the JSON.
 */
package hammer.system.onsport.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import app.model.OrderAddPackage
import app.model.OrderBasket
import app.model.OrderLocker
import app.model.OrderPackage
import app.model.OrderService
import app.model.PromoCode

@Keep
data class CustomerOrderRequestObject(
    @SerializedName("packages") val packages: OrderPackage? = null,
    @SerializedName("addPackage") val addPackage: OrderAddPackage? = null,
    @SerializedName("rentedLocker") val rentedLocker: OrderLocker? = null,
    @SerializedName("services") val services: ArrayList<OrderService>? = null,
    @SerializedName("basket") val basket: OrderBasket? = null,
    @SerializedName("promoCode") val promoCode: PromoCode? = null)
