/*
 * Gives Gson the generic GameListResponse type for parsing the game list response.
 */
package app.games

import app.model.GameListResponse
import com.google.gson.reflect.TypeToken

class GameListTypeToken : TypeToken<GameListResponse>()
