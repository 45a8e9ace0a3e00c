package app.model

import com.google.gson.reflect.TypeToken

/**
 * Named subclass keeps ArrayList<AvailableSection> in the TypeToken supertype signature despite erasure.
 */
class PaymentCardListAltType : TypeToken<ArrayList<AvailableSection>>()
