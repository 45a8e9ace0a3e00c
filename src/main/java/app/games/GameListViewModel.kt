/*
 * Loads the game list through the app's request queue and exposes it as LiveData, along with the
 * game the user picks. A load starts once when the view model is created and again on each
 * loadGames call.
 */
package app.games

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.Game
import app.model.GameListResponse
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import java.util.ArrayList

class GameListViewModel(application: Application) : BaseViewModel(application) {

    val games = MutableLiveData<ArrayList<Game>>()

    val selectedGame = MutableLiveData<Game>()

    init {
        loadGames(showProgress = true)
    }

    fun loadGames(showProgress: Boolean) {
        refreshing.set(false)

        loading.set(showProgress)
        // On success, a response without games keeps the previous list, and the loading flag is
        // cleared either way. Failures go to the inherited errorListener.
        val request = ApiRequest<GameListResponse>(
            getApplication<Application>(),
            RequestType.GameList,
            GameListTypeToken().type,
            null,
            { response ->
                response.games?.let { list ->
                    games.value = ArrayList(list)
                }
                loading.set(false)
            },
            errorListener
        )
        App.requestQueue.add(request)
    }
}
