package app.observers

import androidx.lifecycle.Observer
import app.gym.list.GymListFragment

/**
 * Shared LiveData observer; [kind] selects which screen [target] is and how the value is handled.
 * Kind 21: the gym list of a [GymListFragment] goes into its adapter.
 */
class TargetObserver(@JvmField val kind: Int, @JvmField val target: Any) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            21 -> {
                val fr = target as GymListFragment
                val v = value as ArrayList<*>? ?: return
                fr.adapter.setItems(v)
            }
        }
    }
}
