package app.model

import e9.a_2

/**
 * Named subclass keeps ArrayList<ScheduleItem> in the a_2 supertype signature despite erasure.
 */
class PaymentItemListType : a_2<java.util.ArrayList<ScheduleItem>>()
