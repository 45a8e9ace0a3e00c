package app.notifications;

import android.app.Application;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Notification2;
import app.model.NotificationListRequestObject;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * On each scroll, collects the unread items above the last visible row. It also requests the next
 * page when the user scrolls down near the end.
 */
public final class NotificationScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final NotificationListFragment fragment;

    public NotificationScrollListener(LinearLayoutManager layoutManager, NotificationListFragment fragment) {
        this.layoutManager = layoutManager;
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        mf.i_2.g(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, i, i2);
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        int totalItemCount = linearLayoutManager.L();
        int lastVisibleItem = linearLayoutManager.Y0();

        NotificationListViewModel notificationListViewModel = this.fragment.viewModel;
        if (notificationListViewModel == null) {
            mf.i_2.n("viewModel");
            throw null;
        }
        // Launched on every scroll event, including upward scrolls and while a page is loading.
        // Each run replaces the pending items to be marked read.
        a6.w_2.s1(g5.a_2.D(notificationListViewModel), null, new SetNotificationsReadCoroutine(notificationListViewModel, lastVisibleItem, null), 3);
        notificationListViewModel = this.fragment.viewModel;
        if (notificationListViewModel == null) {
            mf.i_2.n("viewModel");
            throw null;
        }
        ArrayList<Notification2> list = notificationListViewModel.notifications.d();
        if (list != null) {
            notificationListViewModel = this.fragment.viewModel;
            if (notificationListViewModel == null) {
                mf.i_2.n("viewModel");
                throw null;
            }
            // A page request is already in flight while refreshing2 is true, so no second one is
            // started.
            if (!mf.i_2.b(notificationListViewModel.refreshing2.d(), Boolean.TRUE)) {
                // Load the next page only when scrolling down near the end of the list
                if (totalItemCount > lastVisibleItem + 3 || list.size() <= 0 || i2 <= 0) {
                    return;
                }
                Notification2 lastNotification = bf.p_2.i0(list);
                if (lastNotification != null) {
                    ye.e date = lastNotification.getDate();
                    // The next page is requested from the date of the last item. A last item with
                    // no date stops paging.
                    if (date != null) {
                        notificationListViewModel.refreshing2.j(Boolean.TRUE);
                        notificationListViewModel.notifications.j(notificationListViewModel.notifications.d());
                        ArrayList<Notification2> notificationList = notificationListViewModel.notifications.d();
                        if (notificationList != null) {
                            // A null entry marks the loading row. The append callback removes the
                            // last element before adding the new page.
                            notificationList.add(null);
                        }
                        NotificationListTypeRef notificationListTypeRef = new NotificationListTypeRef();
                        NotificationListRequestObject notificationListRequestObject = new NotificationListRequestObject(date);
                        Application application = notificationListViewModel.getApplication();
                        mf.i_2.f(application, "getApplication()");
                        RequestType requestType = RequestType.NotificationList;
                        Type type = notificationListTypeRef.b;
                        mf.i_2.f(type, "type");
                        // Callback type 1 selects the append branch instead of the replace branch.
                        ApiRequest request = new ApiRequest(application, requestType, type, notificationListRequestObject, new NotificationResultCallback(notificationListViewModel, 1), notificationListViewModel.retryAction);
                        i1.p_2 requestQueue = App.requestQueue;
                        App.AppStore.getRequestQueue().a(request);
                    }
                }
            }
        }
    }
}
