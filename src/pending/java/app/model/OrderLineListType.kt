package app.model

import e9.a_2

/**
 * Named subclass keeps ArrayList<Customer> in the a_2 supertype signature despite erasure.
 */
class OrderLineListType : a_2<ArrayList<Customer>>()
