package app.membership8

import app.model.Membership
import e9.a_2

/**
 * Named subclass keeps ArrayList<Membership> in the a_2 supertype signature despite erasure.
 */
class ShippingListType : a_2<ArrayList<Membership>>()
