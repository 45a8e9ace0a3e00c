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

    /** True when the text parses as JSON (an object, array or value); blank text is not valid. */
    @JvmStatic
    fun String.isValid(): Boolean = isNotBlank() && try {
        JsonParser.parseString(this)
        true
    } catch (e: Exception) {
        false
    }

    /** Attaches the snap helper to the list and reports the snapped position to the listener. */
    @JvmStatic
    fun attachSnapHelperWithListener(
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        snapHelper: androidx.recyclerview.widget.SnapHelper,
        listener: app.models.time.PositionListener,
        behavior: app.models.time.SnapOnScrollListener.NotifyMode
    ) {
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(app.models.time.SnapOnScrollListener(snapHelper, behavior, listener))
    }

    /**
     * Writes the event into the device's first writable calendar and remembers the row under the
     * event's id, so removeFromCalendar can take it out again. Without the calendar permission, or
     * with no calendar on the device, nothing is written.
     */
    @JvmStatic
    fun addToCalendar(context: android.content.Context, event: app.models.time.CalendarEvent) {
        if (!hasCalendarPermission(context)) return
        val resolver = context.contentResolver
        val calendarId = resolver.query(
            android.provider.CalendarContract.Calendars.CONTENT_URI,
            arrayOf(android.provider.CalendarContract.Calendars._ID),
            android.provider.CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " >= ?",
            arrayOf(android.provider.CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString()),
            null
        )?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return
        val values = android.content.ContentValues().apply {
            put(android.provider.CalendarContract.Events.CALENDAR_ID, calendarId)
            put(android.provider.CalendarContract.Events.DTSTART, event.startDateMillis)
            put(android.provider.CalendarContract.Events.DTEND, event.endDateMillis)
            put(android.provider.CalendarContract.Events.TITLE, event.title)
            put(android.provider.CalendarContract.Events.DESCRIPTION, event.description)
            put(android.provider.CalendarContract.Events.EVENT_LOCATION, event.location)
            put(android.provider.CalendarContract.Events.EVENT_TIMEZONE, java.util.TimeZone.getDefault().id)
        }
        val uri = resolver.insert(android.provider.CalendarContract.Events.CONTENT_URI, values) ?: return
        calendarRows(context).edit().putLong(event.eventId, android.content.ContentUris.parseId(uri)).apply()
    }

    /** Deletes the calendar row that addToCalendar wrote for this event id, if there is one. */
    @JvmStatic
    fun removeFromCalendar(context: android.content.Context, eventId: String?) {
        if (eventId == null || !hasCalendarPermission(context)) return
        val rows = calendarRows(context)
        if (!rows.contains(eventId)) return
        context.contentResolver.delete(
            android.provider.CalendarContract.Events.CONTENT_URI,
            android.provider.CalendarContract.Events._ID + " = ?",
            arrayOf(rows.getLong(eventId, -1L).toString())
        )
        rows.edit().remove(eventId).apply()
    }

    @JvmStatic
    fun removeFromCalendar(context: android.content.Context, event: app.models.time.CalendarEvent) =
        removeFromCalendar(context, event.eventId)

    private fun calendarRows(context: android.content.Context) =
        context.getSharedPreferences("calendar_events", android.content.Context.MODE_PRIVATE)

    private fun hasCalendarPermission(context: android.content.Context): Boolean =
        androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_CALENDAR) ==
            android.content.pm.PackageManager.PERMISSION_GRANTED

    /** Colours [view]'s text with the colour resource [colorRes]. */
    @JvmStatic
    fun setTextColorRes(view: android.widget.TextView, colorRes: Int) =
        view.setTextColor(androidx.core.content.ContextCompat.getColor(view.context, colorRes))

    /** The tab of the layout whose tag equals the given one, or null. */
    @JvmStatic
    fun findTabByTag(tabLayout: com.google.android.material.tabs.TabLayout, tag: Any?): com.google.android.material.tabs.TabLayout.Tab? {
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            if (tab != null && tab.tag == tag) return tab
        }
        return null
    }

    /** A date as the JSON the pickers return it in (read back with gson as a DateTime). */
    @JvmStatic
    fun formatDate(date: app.models.time.DateTime?): String = date.toJson()

    /** [dp] in pixels on [view]'s screen, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(view: android.view.View, dp: Float): Int = (dp * view.resources.displayMetrics.density + 0.5f).toInt()

    /** Sets [textView]'s text colour from the colour resource [colorRes]. */
    @JvmStatic
    fun applyColor(textView: android.widget.TextView, colorRes: Int) =
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(textView.context, colorRes))
}
