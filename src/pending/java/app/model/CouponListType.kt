package app.model

import e9.a_2

/**
 * Named subclass keeps ArrayList<RelatedCustomer> in the a_2 supertype signature despite erasure.
 */
class CouponListType : a_2<ArrayList<RelatedCustomer>>()
