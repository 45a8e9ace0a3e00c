/*
 * Subclassing TypeToken keeps ArrayList<RelatedCustomer> available to gson at runtime.
 */
package app.zalvetix

import app.model.RelatedCustomer
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class CustomerListToken : TypeToken<ArrayList<RelatedCustomer>>()
