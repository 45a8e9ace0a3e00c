package typetokens

import app.model.Gym
import e9.a_2

/**
 * Subclassing keeps the ArrayList<Gym> type argument available through reflection.
 */
class BookingListTypeToken : a_2<ArrayList<Gym>>()
