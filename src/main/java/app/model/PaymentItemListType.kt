package app.model

import com.google.gson.reflect.TypeToken

/**
 * Named subclass keeps ArrayList<ScheduleItem> in the TypeToken supertype signature despite erasure.
 */
class PaymentItemListType : TypeToken<java.util.ArrayList<Schedule>>()
