package app.payment

import app.model.CustomerOrder
import e9.a_2

/**
 * Named subclass keeps ArrayList<CustomerOrder> in the a_2 supertype signature despite erasure.
 */
class DiscountListType : a_2<ArrayList<CustomerOrder>>()
