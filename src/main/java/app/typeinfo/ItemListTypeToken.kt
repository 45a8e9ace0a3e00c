/*
 * Gives Gson the full generic type of a list of BookingDate, which erasure would otherwise lose.
 */
package app.typeinfo

import app.model.BookingDate
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class ItemListTypeToken : TypeToken<ArrayList<BookingDate>>()
