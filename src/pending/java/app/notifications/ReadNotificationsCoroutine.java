package app.notifications;

import a6.w_2;

import android.app.Application;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.util.List;

import lf.p_2;

import yh.v;

import app.model.ApiCommonResponse;
import app.model.Notification2;
import app.model.NotificationReadRequestObject;

/**
 * Sends one read request per item that SetNotificationsReadCoroutine collected into
 * viewModel.items.
 */
@gf.e(c = "hammer.system.onsport.screens.notifications.NotificationsViewModel$readNotifications$1", f = "NotificationsViewModel.kt", l = {}, m = "invokeSuspend")
public final class ReadNotificationsCoroutine extends gf.h_2 implements p_2 {
    public final NotificationListViewModel viewModel;

    public ReadNotificationsCoroutine(NotificationListViewModel viewModel, ef.d_2<? super ReadNotificationsCoroutine> continuation) {
        super(2, (ef.d_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ef.d_2<af.p_2> b(Object obj, ef.d_2<?> continuation) {
        return (ef.d_2<af.p_2>) (ef.d_2) new ReadNotificationsCoroutine(viewModel, (ef.d_2) continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((ReadNotificationsCoroutine) (Object) b((v) obj, (ef.d_2) obj2)).n(af.p_2.a);
    }

    @Override
    public final Object n(Object obj) {
        ff.a_2 coroutineSingletons = ff.a_2.COROUTINE_SUSPENDED;
        w_2.W1(obj);
        List<Notification2> list = viewModel.items;
        // If items was never set, nothing is sent.
        if (list != null) {
            // Requests are not deduplicated. Items are not cleared here, so a second run over the
            // same list sends them all again.
            for (Notification2 notification2 : list) {
                if (notification2 != null) {
                    String noteId = notification2.getNoteId();
                    // Null placeholders and notes without an id are skipped.
                    if (noteId != null) {
                        Application application = viewModel.getApplication();
                        mf.i_2.f(application, "getApplication()");
                        RequestType requestType = RequestType.NotificationRead;
                        NotificationReadRequestObject notificationReadRequestObject = new NotificationReadRequestObject(noteId);
                        // Failures go to the view model's shared retryAction.
                        ApiRequest request = new ApiRequest(application, requestType, ApiCommonResponse.class, notificationReadRequestObject, new h8.a_2(28), viewModel.retryAction);
                        i1.p_2 requestQueue = App.requestQueue;
                        App.AppStore.getRequestQueue().a(request);
                    }
                }
            }
        }
        return af.p_2.a;
    }
}
