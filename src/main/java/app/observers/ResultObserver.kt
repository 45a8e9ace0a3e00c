package app.observers

import android.os.Bundle
import androidx.lifecycle.Observer
import app.common.CourseAboutFragment
import app.model.CourseAuthor
import hammer.system.onsport.navigation.FragmentType
import hammer.system.onsport.navigation.HostActivityBuilder

/**
 * Shared LiveData observer; [kind] selects which screen [target] is and how the value is handled.
 * Kind 10: a course author picked on a [CourseAboutFragment] opens that author's (employee's)
 * details screen; the pick is then cleared.
 */
class ResultObserver(@JvmField val kind: Int, @JvmField val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            10 -> {
                val fr = target as CourseAboutFragment
                val author = value as CourseAuthor? ?: return
                val activity = fr.activity
                if (activity != null && author.uid != null) {
                    val bundle = Bundle()
                    bundle.putString("employeeId", author.uid)
                    HostActivityBuilder.setFragment(FragmentType.EmployeeDetails).setBundle(bundle).build().launch(activity)
                }
                fr.viewModel.resultData.setValue(null)
            }
        }
    }
}
