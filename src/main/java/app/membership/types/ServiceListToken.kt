/*
 * Gives gson the full ArrayList<RelatedCustomer> type, which erasure hides.
 */
package app.membership.types

import app.model.RelatedCustomer
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class ServiceListToken : TypeToken<ArrayList<RelatedCustomer>>()
