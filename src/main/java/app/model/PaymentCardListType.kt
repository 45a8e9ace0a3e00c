/*
 * Gives Gson the list element type ArrayList<AvailableSection> when parsing.
 */
package app.model

import com.google.gson.reflect.TypeToken

class PaymentCardListType : TypeToken<ArrayList<AvailableSection>>()
