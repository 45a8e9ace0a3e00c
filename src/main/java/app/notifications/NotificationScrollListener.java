/*
 * Runs on each scroll of the notification list and does two things. It launches a coroutine in the
 * view model's scope that collects the unread notifications above the last visible row. When the
 * user scrolls down near the end, it also requests the next page. A page load sets refreshing2 and
 * appends a null placeholder row; NotificationResultCallback with type 1 later clears refreshing2,
 * removes the placeholder and appends the page.
 */
package app.notifications;

import android.app.Application;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.NotificationItem;
import app.model.NotificationListRequestObject;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class NotificationScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final NotificationListFragment fragment;

    public NotificationScrollListener(LinearLayoutManager layoutManager, NotificationListFragment fragment) {
        this.layoutManager = layoutManager;
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, i, i2);
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        int totalItemCount = linearLayoutManager.getItemCount();
        // findLastVisibleItemPosition returns -1 when nothing is visible, which
        // SetNotificationsReadCoroutine ignores.
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

        NotificationListViewModel notificationListViewModel = this.fragment.viewModel;
        if (notificationListViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // This coroutine is launched on every scroll event, before any paging check.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(notificationListViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetNotificationsReadCoroutine(notificationListViewModel, lastVisibleItem, null));
        notificationListViewModel = this.fragment.viewModel;
        if (notificationListViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ArrayList<NotificationItem> list = notificationListViewModel.getNotifications().getValue();
        if (list != null) {
            notificationListViewModel = this.fragment.viewModel;
            if (notificationListViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // While refreshing2 is TRUE a page is already on its way, so further scroll events do
            // not start another.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(notificationListViewModel.refreshing2.getValue(), Boolean.TRUE)) {
                // Load the next page only when scrolling down near the end of the list
                if (totalItemCount > lastVisibleItem + 3 || list.size() <= 0 || i2 <= 0) {
                    return;
                }
                // If the last item is the null placeholder or has no date, no request is made.
                NotificationItem lastNotification = kotlin.collections.CollectionsKt.last(list);
                if (lastNotification != null) {
                    app.models.time.DateTime date = lastNotification.getDate();
                    if (date != null) {
                        // refreshing2 is set before the request is queued so that scroll events
                        // arriving meanwhile stop at the check above.
                        notificationListViewModel.refreshing2.setValue(Boolean.TRUE);
                        notificationListViewModel.getNotifications().setValue(notificationListViewModel.getNotifications().getValue());
                        ArrayList<NotificationItem> notificationList = notificationListViewModel.getNotifications().getValue();
                        if (notificationList != null) {
                            // This null entry is the placeholder that the type-1 callback removes
                            // as the list's last element.
                            notificationList.add(null);
                        }
                        NotificationListTypeRef notificationListTypeRef = new NotificationListTypeRef();
                        // The last item's date is the cursor for the next page.
                        NotificationListRequestObject notificationListRequestObject = new NotificationListRequestObject(date);
                        Application application = notificationListViewModel.getApplication();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                        RequestType requestType = RequestType.NotificationList;
                        // The type token tells ApiRequest how to parse the response body into a
                        // list.
                        Type type = notificationListTypeRef.getType();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, "type");
                        // Type 1 selects the append branch of NotificationResultCallback; failures
                        // go to the view model's retryAction.
                        ApiRequest request = new ApiRequest(application, requestType, type, notificationListRequestObject, new NotificationResultCallback(notificationListViewModel, 1), notificationListViewModel.retryAction);
                        com.android.volley.RequestQueue requestQueue = App.requestQueue;
                        App.AppStore.getRequestQueue().add(request);
                    }
                }
            }
        }
    }
}
