/*
 * Click listener for one notification row's action: a click hands that row's notification to the
 * adapter's listener through onItemRead.
 */
package app.notifications;

import android.view.View;

import app.model.NotificationItem;

/** The action button of a notification row: opens what the notification links to. */
public final class NotificationActionClickListener implements View.OnClickListener {
    public final NotificationAdapter.NotificationListener listener;
    public final NotificationItem notification;

    public NotificationActionClickListener(NotificationAdapter.NotificationListener listener, NotificationItem notification) {
        this.listener = listener;
        this.notification = notification;
    }

    @Override
    public void onClick(View view) {
        // A row made without a listener or without a notification ignores clicks instead of
        // failing.
        if (listener != null && notification != null) {
            listener.onItemRead(notification);
        }
    }
}
