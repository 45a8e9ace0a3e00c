package app.zalvetix

import app.model.RelatedCustomer
import e9.a_2
import java.util.ArrayList

/**
 * Subclassing keeps ArrayList<RelatedCustomer> in the generic superclass, where reflection can
 * still read it.
 */
class CustomerListToken : a_2<ArrayList<RelatedCustomer>>()
