package app.requests

import app.dispatch.ScheduleViewModel
import app.membership3.ProfileViewModel
import app.model.SharingMode
import app.model.GameListResponse
import com.android.volley.Response

/**
 * Answer handler; [kind] picks what it does. Kind 6: from the game list, the game with uid [uid]
 * is shown on the game details view model [owner]; no match leaves it unchanged.
 */
class ResponseHandler @JvmOverloads constructor(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val uid: String? = null
) : Response.Listener<Any> {
    override fun onResponse(response: Any?) {
        when (kind) {
            6 -> {
                val viewModel = owner as ScheduleViewModel
                viewModel.loading.set(false)
                val game = (response as GameListResponse?)?.games?.firstOrNull { it?.uid == uid } ?: return
                viewModel.updateSchedule(game)
            }
            13 -> {
                // The membership was activated: loading ends and the list is asked for again, so
                // it shows the membership's new state.
                val viewModel = owner as ProfileViewModel
                viewModel.loading.set(false)
                viewModel.loadMemberships(viewModel.customerType.value ?: SharingMode.self)
            }
        }
    }
}
