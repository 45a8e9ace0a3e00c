package app.notifications

import com.google.gson.reflect.TypeToken

import app.model.NotificationItem

/**
 * Fixes ArrayList<NotificationItem> as the superclass type argument, where erasure cannot drop it.
 */
class NotificationListTypeRef : TypeToken<ArrayList<NotificationItem>>()
