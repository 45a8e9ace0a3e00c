/*
 * Applies a notification-list response to a NotificationListViewModel, either replacing the list
 * with a first page or appending a further page. Both branches change the LiveData's list in place
 * and then set that same list back, so observers are told of the change.
 */
package app.notifications;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Collection;

import app.model.NotificationItem;

public final class NotificationResultCallback implements Response.Listener {
    /**
     * 0 selects the replace branch; any other value selects the append branch.
     */
    public final int callbackType;
    public final NotificationListViewModel viewModel;

    public NotificationResultCallback(NotificationListViewModel viewModel, int callbackType) {
        this.callbackType = callbackType;
        this.viewModel = viewModel;
    }

    @Override
    public final void onResponse(Object obj) {
        NotificationListViewModel viewModel = this.viewModel;
        switch (callbackType) {
            // 0: first page replaces the list, otherwise the next page is appended
            case 0: {
                Collection<NotificationItem> collection = (ArrayList) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.loading.set(false);
                MutableLiveData<ArrayList<NotificationItem>> notifications = viewModel.getNotifications();
                ArrayList<NotificationItem> current = notifications.getValue();
                if (current != null) {
                    // Old items are cleared before the empty check, so an empty or null response
                    // leaves an empty list and sets the empty flag.
                    current.clear();
                }
                if (!(collection == null || collection.isEmpty())) {
                    ArrayList<NotificationItem> list = notifications.getValue();
                    if (list != null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(collection, "it");
                        list.addAll(CollectionsKt.sortedWith(collection, new NotificationDateComparator<>()));
                    }
                } else {
                    viewModel.empty.set(true);
                }
                // Setting the same list back is what notifies observers, since the list was only
                // changed in place.
                notifications.setValue(notifications.getValue());
                return;
            }
            default: {
                ArrayList<NotificationItem> notificationList = (ArrayList) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Clearing refreshing2 lets the scroll listener request another page.
                viewModel.refreshing2.setValue(Boolean.FALSE);
                MutableLiveData<ArrayList<NotificationItem>> notifications = viewModel.getNotifications();
                ArrayList<NotificationItem> current = notifications.getValue();
                // Removes the last element, which the scroll listener adds as a null placeholder
                // before requesting this page; an empty list is left as it is.
                if (current != null && current.size() > 0) {
                    ArrayList<NotificationItem> list = notifications.getValue();
                    if (list != null) {
                        // Drops the loading placeholder at the end
                        NotificationItem removed = list.remove(kotlin.collections.CollectionsKt.getLastIndex(current));
                    }
                }
                ArrayList<NotificationItem> list = notifications.getValue();
                if (list != null) {
                    // The page is appended in the order received, without the date sort used for
                    // the first page.
                    list.addAll(notificationList);
                }
                // As in the first-page branch, re-setting the value publishes the in-place edits.
                notifications.setValue(notifications.getValue());
                return;
            }
        }
    }
}
