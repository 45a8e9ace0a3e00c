/*
 * Shows items as an AlertDialog list, each labelled by its toString(); a tap passes its index,
 * which matches the index in items, to listener and then dismisses.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A titled list of labels; a tap tells [listener] the position picked and dismisses. */
class PickerDialog(
    private val title: String?,
    private val items: ArrayList<*>,
    private val listener: Listener
) : DialogFragment() {

    interface Listener {
        fun onItemSelected(position: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val labels = items.map { it.toString() }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setItems(labels) { _, which ->
                listener.onItemSelected(which)
                // Runs after the listener returns, so the listener still sees the dialog showing.
                dismiss()
            }
            .create()
    }
}
