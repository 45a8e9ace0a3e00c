/*
 * Carries the full generic type ArrayList<Gym> so Gson can deserialize such lists.
 */
package app.types

import app.model.Gym
import com.google.gson.reflect.TypeToken

class PhotoListType : TypeToken<ArrayList<Gym>>()
