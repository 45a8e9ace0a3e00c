/*
 * Gson type token for parsing responses as GameListResponse.
 */
package app.dispatch

import app.model.GameListResponse
import com.google.gson.reflect.TypeToken

class GameListTypeToken : TypeToken<GameListResponse>()
