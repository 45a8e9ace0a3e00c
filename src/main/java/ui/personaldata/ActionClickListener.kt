package ui.personaldata

import android.app.Activity
import android.view.View

/**
 * Buttons of the personal-data screen. Kind 0: save the form. Kind 1: skip, closing the screen
 * with RESULT_OK as the menu's skip does.
 */
class ActionClickListener(private val fragment: PersonalDataFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 0) {
            fragment.viewModel.save()
        } else {
            fragment.activity?.setResult(Activity.RESULT_OK)
            fragment.activity?.finish()
        }
    }
}
