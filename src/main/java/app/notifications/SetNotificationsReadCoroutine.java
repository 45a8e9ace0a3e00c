/*
 * Computes which unread notifications the user has scrolled past and stores them as the view
 * model's items list for ReadNotificationsCoroutine to send. It takes the positions before the
 * last visible one and skips null placeholders and items already read. It then replaces any
 * earlier items list with a new one.
 */
package app.notifications;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.model.NotificationItem;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "hammer.system.onsport.screens.notifications.NotificationsViewModel$setNotificationsToRead$1", f = "NotificationsViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetNotificationsReadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationListViewModel viewModel;
    // This is the last visible position from the scroll listener; -1 means nothing is visible.
    public final int $lastPosition;

    public SetNotificationsReadCoroutine(NotificationListViewModel viewModel, int i, kotlin.coroutines.Continuation<? super SetNotificationsReadCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
        this.$lastPosition = i;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SetNotificationsReadCoroutine(viewModel, $lastPosition, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetNotificationsReadCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ArrayList<NotificationItem> list = viewModel.getNotifications().getValue();
        // For a negative position or no list, items keeps its previous value.
        if (list != null && $lastPosition >= 0) {
            // The end index is exclusive, so the last visible item itself is left out; e.g. with
            // lastPosition 3 and [read a, b, null, c], the subList is a, b, null and items becomes
            // [b].
            List<NotificationItem> subList = list.subList(0, $lastPosition);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subList, "notes.subList(0, lastPosition)");
            // Copying into a new list detaches items from the subList view, so later changes to
            // the LiveData list do not show through it.
            List<NotificationItem> arrayList = new ArrayList<NotificationItem>();
            for (NotificationItem element : subList) {
                if (!(element == null || element.isRead())) {
                    arrayList.add(element);
                }
            }
            viewModel.items = arrayList;
        }
        return kotlin.Unit.INSTANCE;
    }
}
