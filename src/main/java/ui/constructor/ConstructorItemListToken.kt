/*
 * Captures the generic List<PriceConstructorAdd> type so Gson can parse add-on replies.
 */
package ui.constructor

import com.google.gson.reflect.TypeToken
import app.model.PriceConstructorAdd

class ConstructorItemListToken : TypeToken<List<PriceConstructorAdd>>()
