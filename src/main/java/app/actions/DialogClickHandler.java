/*
 * Runs the OK action of a confirmation dialog, chosen by kind. For kind 14 the owner is the
 * notification list screen. Its unread notifications are stored on the view model, and a coroutine
 * holding that view model is launched in the view model's scope. The same items are then marked
 * read locally and redrawn. Every kind then dismisses the dialog.
 */
package app.actions;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import app.dialog.MessageDialogFragment;
import app.model.NotificationItem;
import app.notifications.NotificationListFragment;
import app.notifications.NotificationListViewModel;
import app.notifications.ReadNotificationsCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * OK of a confirmation dialog; the kind tells which. Kind 14: "read all" on the notification
 * list: every unread notification is sent as read and shown as read.
 */
public final class DialogClickHandler implements View.OnClickListener {
    public final int kind;
    public final MessageDialogFragment dialog;
    /**
     * Must be a NotificationListFragment when kind is 14.
     */
    public final Object owner;

    public DialogClickHandler(int kind, MessageDialogFragment dialog, Object owner) {
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 14: {
                NotificationListFragment fragment = (NotificationListFragment) owner;
                NotificationListViewModel viewModel = fragment.viewModel;
                // A null list and null entries are skipped; five notifications with two unread
                // leave two here.
                ArrayList<NotificationItem> unread = new ArrayList<>();
                ArrayList<NotificationItem> all = viewModel.getNotifications().getValue();
                if (all != null) {
                    for (NotificationItem notification : all) {
                        if (notification != null && !notification.isRead()) {
                            unread.add(notification);
                        }
                    }
                }
                viewModel.items = unread;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new ReadNotificationsCoroutine(viewModel, null));
                // These are the objects the adapter shows, so the redraw shows them as read
                // without waiting for the coroutine.
                for (NotificationItem notification : unread) {
                    notification.markAsRead();
                }
                fragment.adapter.notifyDataSetChanged();
                dialog.dismiss();
                return;
            }
            default:
                dialog.dismiss();
        }
    }
}
