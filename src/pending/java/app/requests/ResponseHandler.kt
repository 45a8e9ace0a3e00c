package app.requests

import app.dispatch.ScheduleViewModel
import app.model.GameListResponse
import com.android.volley.Response

/**
 * Answer handler; [kind] picks what it does. Kind 6: from the game list, the game with uid [uid]
 * is shown on the game details view model [owner]; no match leaves it unchanged.
 */
class ResponseHandler(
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
        }
    }
}
