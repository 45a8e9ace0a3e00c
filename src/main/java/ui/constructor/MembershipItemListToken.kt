/*
 * Captures the generic List<MembershipPriceItem> type so Gson can parse price-list replies.
 */
package ui.constructor

import com.google.gson.reflect.TypeToken
import app.model.MembershipPriceItem

class MembershipItemListToken : TypeToken<List<MembershipPriceItem>>()
