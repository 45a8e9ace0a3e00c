/*
 * Gives Gson the generic list type needed to parse a payment schedule array.
 */
package app.payments

import app.model.MembershipPaymentSchedule
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class PaymentScheduleTypeToken : TypeToken<ArrayList<MembershipPaymentSchedule>>() {
}
