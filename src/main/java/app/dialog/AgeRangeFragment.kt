package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import app.clicks.ClickDispatcher
import app.clicks.ClickHandler
import com.nfg.wpushkinsky.R

/**
 * Dialog with two pickers for an age range, both offering every age from [minAge] to [maxAge]
 * (in months). An age that is a whole number of years (12 months or more) is labelled in years,
 * any other in months. OK (ClickDispatcher kind 2) checks the range and hands it to [listener];
 * Cancel (ClickHandler kind 1) just closes the dialog.
 */
class AgeRangeFragment(
    val minAge: Int,
    val maxAge: Int,
    @JvmField val listener: Listener
) : DialogFragment() {

    /** Receives the chosen bounds in months; null leaves that bound open. */
    interface Listener {
        fun onTimeRangeSelected(min: Int?, max: Int?)
    }

    lateinit var pickerMin: NumberPicker
    lateinit var pickerMax: NumberPicker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val labels = (minAge..maxAge).map { ageLabel(it) }.toTypedArray()

        pickerMin = agePicker(labels, 0)
        pickerMax = agePicker(labels, labels.size - 1)

        val pickers = LinearLayout(context)
        pickers.orientation = LinearLayout.HORIZONTAL
        pickers.addView(pickerMin, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        pickers.addView(pickerMax, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))

        val cancelButton = Button(context)
        cancelButton.setText(android.R.string.cancel)
        cancelButton.setOnClickListener(ClickHandler(1, this))
        val okButton = Button(context)
        okButton.setText(android.R.string.ok)
        okButton.setOnClickListener(ClickDispatcher(2, this))
        val buttons = LinearLayout(context)
        buttons.orientation = LinearLayout.HORIZONTAL
        buttons.addView(cancelButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(okButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))

        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.addView(pickers)
        root.addView(buttons)
        return root
    }

    private fun agePicker(labels: Array<String>, selected: Int): NumberPicker {
        val picker = NumberPicker(requireContext())
        picker.minValue = 0
        picker.maxValue = maxOf(labels.size - 1, 0)
        picker.displayedValues = labels
        picker.wrapSelectorWheel = false
        picker.value = maxOf(selected, 0)
        return picker
    }

    /** "3 years" for 36 months, "5 months" for 5. */
    private fun ageLabel(months: Int): String =
        if (months >= 12 && months % 12 == 0) {
            resources.getQuantityString(R.plurals.common_plural_year, months / 12, months / 12)
        } else {
            resources.getQuantityString(R.plurals.common_plural_month, months, months)
        }
}
