package app.membership.types

import app.model.RelatedCustomer
import e9.a_2
import java.util.ArrayList

/**
 * A concrete subclass keeps ArrayList<RelatedCustomer> readable at runtime despite generic
 * erasure.
 */
class ServiceListToken : a_2<ArrayList<RelatedCustomer>>()
