/*
 * Gives Gson the full generic type of a nullable Chain list for parsing.
 */
package app.chains

import app.model.Chain
import com.google.gson.reflect.TypeToken

internal class ChainListTypeToken : TypeToken<ArrayList<Chain>?>()
