/*
 * Sends one NotificationRead request for each notification in the view model's items list, which
 * SetNotificationsReadCoroutine fills with seen unread notes. The body runs to completion without
 * suspending and ignores the success responses. It neither clears nor updates the list after
 * queuing the requests.
 */
package app.notifications;

import android.app.Application;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.model.ApiCommonResponse;
import app.model.NotificationItem;
import app.model.NotificationReadRequestObject;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "hammer.system.onsport.screens.notifications.NotificationsViewModel$readNotifications$1", f = "NotificationsViewModel.kt", l = {}, m = "invokeSuspend")
public final class ReadNotificationsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationListViewModel viewModel;

    // Holds the view model whose items and retryAction are read when the body runs.
    public ReadNotificationsCoroutine(NotificationListViewModel viewModel, kotlin.coroutines.Continuation<? super ReadNotificationsCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ReadNotificationsCoroutine(viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates that fresh instance and runs its body at once, with Unit as the resumed
        // value.
        return ((ReadNotificationsCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed result; otherwise the value is
        // unused.
        kotlin.ResultKt.throwOnFailure(obj);
        // items is read once when the body runs; a null list sends nothing.
        List<NotificationItem> list = viewModel.items;
        if (list != null) {
            for (NotificationItem notification2 : list) {
                // Null entries and notes without an id are skipped.
                if (notification2 != null) {
                    String noteId = notification2.getNoteId();
                    if (noteId != null) {
                        Application application = viewModel.getApplication();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                        RequestType requestType = RequestType.NotificationRead;
                        NotificationReadRequestObject notificationReadRequestObject = new NotificationReadRequestObject(noteId);
                        // Requests go on the app-wide Volley queue; if items still holds a note on
                        // a later run, its request is sent again.
                        ApiRequest request = new ApiRequest(application, requestType, ApiCommonResponse.class, notificationReadRequestObject, response -> { }, viewModel.retryAction);
                        com.android.volley.RequestQueue requestQueue = App.requestQueue;
                        App.AppStore.getRequestQueue().add(request);
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
