package app.notifications

import com.google.gson.reflect.TypeToken

import app.model.Notification2

/**
 * Fixes ArrayList<Notification2> as the superclass type argument, where erasure cannot drop it. It
 * is used as typeRef for the list request.
 */
class NotificationListType : TypeToken<ArrayList<Notification2>>()
