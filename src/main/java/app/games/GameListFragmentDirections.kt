package app.games

import android.os.Bundle
import androidx.navigation.NavDirections
import com.nfg.wpushkinsky.R

/**
 * Navigation directions from the game list (the kind Safe Args generates): the game screen, with
 * the game as a JSON string in "gameData".
 */
class GameListFragmentDirections private constructor() {
    private data class ActionGamesListToGameFragment(val gameData: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_gamesList_to_gameFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("gameData", this.gameData)
            return result
        }
    }

    companion object {
        fun actionGamesListToGameFragment(gameData: String): NavDirections =
            ActionGamesListToGameFragment(gameData)
    }
}
