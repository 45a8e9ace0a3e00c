/*
 * Keeps the ArrayList<Membership> type at runtime so Gson can parse lists.
 */
package app.membership

import app.model.Membership
import com.google.gson.reflect.TypeToken

class SubscriptionListTypeToken : TypeToken<ArrayList<Membership>>() {

}
