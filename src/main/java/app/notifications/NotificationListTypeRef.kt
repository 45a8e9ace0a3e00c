package app.notifications

import com.google.gson.reflect.TypeToken

import app.model.Notification2

/**
 * Fixes ArrayList<Notification2> as the superclass type argument, where erasure cannot drop it.
 */
class NotificationListTypeRef : TypeToken<ArrayList<Notification2>>()
