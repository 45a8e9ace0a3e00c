package app.model

import com.google.gson.reflect.TypeToken

/**
 * Named subclass keeps ArrayList<Gym> in the TypeToken supertype signature despite erasure.
 */
class OrderItemListType : TypeToken<ArrayList<Gym>>()
