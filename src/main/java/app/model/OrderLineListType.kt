package app.model

import com.google.gson.reflect.TypeToken

/**
 * Named subclass keeps ArrayList<Customer> in the TypeToken supertype signature despite erasure.
 */
class OrderLineListType : TypeToken<ArrayList<Customer>>()
