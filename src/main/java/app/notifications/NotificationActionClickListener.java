package app.notifications;

import android.view.View;

import app.model.Notification2;

/** The action button of a notification row: opens what the notification links to. */
public final class NotificationActionClickListener implements View.OnClickListener {
    public final NotificationAdapter.NotificationListener listener;
    public final Notification2 notification;

    public NotificationActionClickListener(NotificationAdapter.NotificationListener listener, Notification2 notification) {
        this.listener = listener;
        this.notification = notification;
    }

    @Override
    public void onClick(View view) {
        if (listener != null && notification != null) {
            listener.onItemRead(notification);
        }
    }
}
