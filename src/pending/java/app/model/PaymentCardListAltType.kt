package app.model

import e9.a_2

/**
 * Named subclass keeps ArrayList<AvailableSection> in the a_2 supertype signature despite erasure.
 */
class PaymentCardListAltType : a_2<ArrayList<AvailableSection>>()
