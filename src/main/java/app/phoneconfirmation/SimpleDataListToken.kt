/*
 * Gson type token that keeps the ArrayList of RelatedCustomer element type at runtime.
 */
package app.phoneconfirmation

import com.google.gson.reflect.TypeToken
import app.model.RelatedCustomer
import java.util.ArrayList

class SimpleDataListToken : TypeToken<ArrayList<RelatedCustomer>>()
