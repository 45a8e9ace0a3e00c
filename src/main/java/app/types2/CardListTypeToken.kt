/*
 * Carries the ArrayList<PreBookingDateList> generic type for Gson deserialization.
 */
package app.types2

import app.model.PreBookingDateList
import com.google.gson.reflect.TypeToken

class CardListTypeToken: TypeToken<ArrayList<PreBookingDateList>>()
