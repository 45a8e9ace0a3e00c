/*
 * Gson TypeToken for decoding JSON into an ArrayList of Gym.
 */
package typetokens

import app.model.Gym
import com.google.gson.reflect.TypeToken

class BookingListTypeToken : TypeToken<ArrayList<Gym>>()
