package app.observers

import androidx.lifecycle.Observer
import app.dialog.LoadingDialog
import hammer.system.onsport.screens.courses.courseDetails.courseContent.CourseContentActivity

/**
 * Shared LiveData observer; [kind] selects which screen [target] is and how the value is handled.
 * Kind 11: the loading flag of a [CourseContentActivity] shows (true) or dismisses (false) its
 * loading dialog; only the most recent dialog is kept for dismissal.
 */
class ActivityObserver(@JvmField val kind: Int, @JvmField val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            11 -> {
                val act = target as CourseContentActivity
                val loading = value as Boolean? ?: return
                if (loading) {
                    act.loadingDialog = LoadingDialog(null)
                    act.loadingDialog.show(act.supportFragmentManager, "loadingDialog")
                } else {
                    act.loadingDialog?.dismiss()
                }
            }
        }
    }
}
