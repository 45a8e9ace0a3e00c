/*
 * Carries the generic type ArrayList<Debt> so Gson can parse a JSON array of debts.
 */
package ui.debt

import com.google.gson.reflect.TypeToken
import app.model.Debt

class DebtListTypeToken : TypeToken<ArrayList<Debt>>()
