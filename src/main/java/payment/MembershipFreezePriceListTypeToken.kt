package payment

import app.model.MembershipFreezePriceList
import com.google.gson.reflect.TypeToken

/**
 * this is a workaround for type erasure in Java
 */
class MembershipFreezePriceListTypeToken : TypeToken<ArrayList<MembershipFreezePriceList>>()
