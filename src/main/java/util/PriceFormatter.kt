package util

import com.google.gson.JsonParser
import hammer.system.onsport.network.gson
import java.security.MessageDigest

/**
 * The app-wide helpers: JSON through the shared Gson, and the device signature. Kotlin callers
 * import the members as extensions, Java callers call them on PriceFormatter.
 */
object PriceFormatter {

    @JvmStatic
    fun Any?.toJson(): String = gson.toJson(this)

    @JvmStatic
    fun serialize(value: Any?): String = value.toJson()

    /** True when the text parses as one JSON object, as an error body from the server does. */
    @JvmStatic
    val String.isJsonObject: Boolean
        get() = try {
            JsonParser.parseString(this).isJsonObject
        } catch (e: Exception) {
            false
        }

    /** The part of the signed text that carries the request time, in seconds. */
    @JvmStatic
    fun Long.toSignaturePart(): String = toString()

    /** SHA-256 of the text, as lower-case hex. */
    @JvmStatic
    fun String.toSignatureHash(): String =
        MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * The elements the predicate keeps for the value, as predicate(value, element). A null value,
     * or an empty collection, sets no criterion: the list comes back as it is.
     */
    @JvmStatic
    fun <E, V> filterBy(list: List<E>, value: V?, predicate: Function2<V, E, Boolean>): List<E> =
        if (value == null || (value is Collection<*> && value.isEmpty())) list
        else list.filter { predicate.invoke(value, it) }

    /**
     * A money amount as text: digits grouped in thousands, at most two decimals, and the rouble
     * sign after it when withCurrency is true (e.g. 1234.5 -> "1 234,5 ₽"). A null amount gives "".
     */
    @JvmStatic
    fun formatPrice(amount: Number?, context: android.content.Context, withCurrency: Boolean): String {
        if (amount == null) return ""
        val format = java.text.NumberFormat.getNumberInstance(java.util.Locale("ru"))
        format.maximumFractionDigits = 2
        format.minimumFractionDigits = 0
        val text = format.format(amount.toDouble())
        return if (withCurrency) text + " " + context.getString(com.nfg.wpushkinsky.R.string.ruble_symbol) else text
    }

    /** The same text as formatPrice, for a number as receiver. */
    @JvmStatic
    fun Number?.toPriceString(context: android.content.Context, withCurrency: Boolean): String =
        formatPrice(this, context, withCurrency)

    /** The same text as formatPrice, for a number as receiver. */
    @JvmStatic
    fun Number?.formatCurrency(context: android.content.Context, withCurrency: Boolean): String =
        formatPrice(this, context, withCurrency)
}
