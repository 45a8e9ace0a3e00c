package app.bankloan

import android.text.Editable
import android.text.TextWatcher

/**
 * Passes the text of an input field to onChanged after each edit.
 */
class AgeRangePickerListener(private val onChanged: (String) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        onChanged(s?.toString() ?: "")
    }
}
