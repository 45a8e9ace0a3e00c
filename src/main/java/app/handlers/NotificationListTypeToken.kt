package app.handlers

import app.model.Debt
import com.google.gson.reflect.TypeToken

/**
 * A named subclass keeps the ArrayList<Debt> type argument at runtime for Gson, which a class
 * literal cannot carry.
 */
class NotificationListTypeToken : TypeToken<ArrayList<Debt>>()
