package app.model

import com.google.gson.reflect.TypeToken

/**
 * Named subclass keeps ArrayList<RelatedCustomer> in the TypeToken supertype signature despite erasure.
 */
class CouponListType : TypeToken<ArrayList<RelatedCustomer>>()
