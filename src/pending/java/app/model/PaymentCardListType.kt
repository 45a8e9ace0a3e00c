package app.model

import e9.a_2

/**
 * Declaring a named subclass keeps ArrayList<AvailableSection> in the supertype signature, where
 * erasure would drop it.
 */
class PaymentCardListType : a_2<ArrayList<AvailableSection>>()
