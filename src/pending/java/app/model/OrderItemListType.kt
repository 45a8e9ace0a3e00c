package app.model

import e9.a_2

/**
 * Named subclass keeps ArrayList<Gym> in the a_2 supertype signature despite erasure.
 */
class OrderItemListType : a_2<ArrayList<Gym>>()
