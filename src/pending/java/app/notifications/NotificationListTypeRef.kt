package app.notifications

import e9.a_2

import app.model.Notification2

/**
 * Fixes ArrayList<Notification2> as the superclass type argument, where erasure cannot drop it.
 */
class NotificationListTypeRef : a_2<ArrayList<Notification2>>()
