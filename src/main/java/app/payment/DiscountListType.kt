package app.payment

import app.model.CustomerOrder
import com.google.gson.reflect.TypeToken

/**
 * Named subclass keeps ArrayList<CustomerOrder> in the TypeToken supertype signature despite erasure.
 */
class DiscountListType : TypeToken<ArrayList<CustomerOrder>>()
