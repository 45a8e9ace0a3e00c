package app.notifications;

import a6.w_2;

import java.util.ArrayList;
import java.util.List;

import lf.p_2;

import yh.v;

import app.model.Notification2;

/**
 * Collects the unread notifications above the last visible position into viewModel.items.
 */
@gf.e(c = "hammer.system.onsport.screens.notifications.NotificationsViewModel$setNotificationsToRead$1", f = "NotificationsViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetNotificationsReadCoroutine extends gf.h_2 implements p_2 {
    public final NotificationListViewModel viewModel;
    public final int $lastPosition;

    public SetNotificationsReadCoroutine(NotificationListViewModel viewModel, int i, ef.d_2<? super SetNotificationsReadCoroutine> continuation) {
        super(2, (ef.d_2) continuation);
        this.viewModel = viewModel;
        this.$lastPosition = i;
    }

    @Override
    public final ef.d_2<af.p_2> b(Object obj, ef.d_2<?> continuation) {
        return (ef.d_2<af.p_2>) (ef.d_2) new SetNotificationsReadCoroutine(viewModel, $lastPosition, (ef.d_2) continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((SetNotificationsReadCoroutine) (Object) b((v) obj, (ef.d_2) obj2)).n(af.p_2.a);
    }

    @Override
    public final Object n(Object obj) {
        ff.a_2 coroutineSingletons = ff.a_2.COROUTINE_SUSPENDED;
        w_2.W1(obj);
        ArrayList<Notification2> list = viewModel.notifications.d();
        // A negative position leaves items untouched.
        if (list != null && $lastPosition >= 0) {
            // The end index is exclusive, so the item at lastPosition is excluded. For example, 5
            // takes indices 0 to 4. A position past the list size throws
            // IndexOutOfBoundsException.
            List<Notification2> subList = list.subList(0, $lastPosition);
            mf.i_2.f(subList, "notes.subList(0, lastPosition)");
            List<Notification2> arrayList = new ArrayList<Notification2>();
            for (Notification2 element : subList) {
                // Skips null loading placeholders and notes already read.
                if (!(element == null || element.isRead())) {
                    arrayList.add(element);
                }
            }
            // Replaces items on each run rather than adding to them.
            viewModel.items = arrayList;
        }
        return af.p_2.a;
    }
}
