/*
 * Gson type token for deserializing an ArrayList of LoyaltyLevel.
 */
package app.loyalty

import app.model.LoyaltyLevel
import com.google.gson.reflect.TypeToken

class LoyaltyListType : TypeToken<ArrayList<LoyaltyLevel>>()
