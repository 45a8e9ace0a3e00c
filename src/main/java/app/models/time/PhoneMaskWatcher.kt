package app.models.time

import android.text.Editable
import android.text.TextWatcher

/**
 * Formats a phone field by [mask] while it is typed: each slot character ('#', '_', 'X', '0'-'9')
 * takes one digit, the other characters are written as they stand. [listener] hears whether
 * every slot is filled.
 */
class PhoneMaskWatcher : TextWatcher {

    interface StateListener {
        fun onStateChanged(closed: Boolean)
    }

    @JvmField
    var mask: String? = null
    var listener: StateListener? = null
    private var editing = false

    private fun isSlot(c: Char) = c == '#' || c == '_' || c == 'X' || c.isDigit()

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s ?: return
        val currentMask = mask
        if (editing || currentMask.isNullOrEmpty()) {
            if (!editing) listener?.onStateChanged(false)
            return
        }
        val digits = text.filter { it.isDigit() }
        val formatted = StringBuilder()
        var next = 0
        for (c in currentMask) {
            if (next >= digits.length) break
            if (isSlot(c)) {
                formatted.append(digits[next++])
            } else {
                formatted.append(c)
            }
        }
        editing = true
        if (formatted.toString() != text.toString()) {
            text.replace(0, text.length, formatted)
        }
        editing = false
        val slots = currentMask.count { isSlot(it) }
        listener?.onStateChanged(slots > 0 && next >= slots)
    }
}
