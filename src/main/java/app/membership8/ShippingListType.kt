/*
 * Gives Gson the list element type ArrayList<Membership> when parsing.
 */
package app.membership8

import app.model.Membership
import com.google.gson.reflect.TypeToken

class ShippingListType : TypeToken<ArrayList<Membership>>()
