package app.notifications

import com.google.gson.reflect.TypeToken

import app.model.NotificationItem

/**
 * Fixes ArrayList<NotificationItem> as the superclass type argument, where erasure cannot drop it. It
 * is used as typeRef for the list request.
 */
class NotificationListType : TypeToken<ArrayList<NotificationItem>>()
