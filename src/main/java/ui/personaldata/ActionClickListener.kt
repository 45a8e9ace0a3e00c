package ui.personaldata

import android.app.DatePickerDialog
import android.view.View
import app.offer.FragmentDateSetListener
import java.util.Calendar

/**
 * Buttons of the personal-data screen. Kind 0: save the form. Kind 1: the birth date's dialog,
 * whose day FragmentDateSetListener (its personal-data kind) writes into the profile.
 */
class ActionClickListener(private val fragment: PersonalDataFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 0) {
            fragment.viewModel.save()
        } else {
            // Without a birth date the dialog opens on today's day and month in the year 2000.
            val calendar = fragment.viewModel.userProfile.value?.birthDate?.calendar
                ?: Calendar.getInstance().apply { set(Calendar.YEAR, 2000) }
            DatePickerDialog(
                view.context, FragmentDateSetListener(fragment, 1), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }
}
