/*
 * One click listener class serves three lists, and type chooses which one. Type 0 toggles a
 * FaqQuestion's expanded flag and refreshes its row in FaqAdapter. Type 1 passes a
 * NotificationItem to a listener and then marks it read. Any other value toggles a RoomRent's
 * enabled flag and refreshes its row in RoomRentAdapter. item and owner are untyped and cast in
 * each branch, so the caller must pass objects that match the type, or the cast throws
 * ClassCastException.
 */
package app.faq;

import android.view.View;

import app.model.FaqQuestion;
import app.model.NotificationItem;
import app.model.RoomRent;

import app.notifications.NotificationAdapter;

import rent.RoomRentAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FaqClickListener implements View.OnClickListener {
    public final int type;
    public final int position;
    public final Object owner;
    public final Object item;

    public FaqClickListener(int position, int type, Object item, Object owner) {
        this.type = type;
        this.item = item;
        this.owner = owner;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        Object owner = this.owner;
        Object item = this.item;
        switch (type) {
            case 0:
                FaqQuestion faqQuestion = (FaqQuestion) item;
                FaqAdapter faqAdapter = (FaqAdapter) owner;
                Intrinsics.checkNotNullParameter(faqQuestion, "$faqQuestion");
                Intrinsics.checkNotNullParameter(faqAdapter, "this$0");
                // The model is toggled rather than the view, so the change survives view
                // recycling. notifyItemChanged makes the adapter rebind this position and redraw
                // the row from the flag.
                faqQuestion.expanded ^= true;
                faqAdapter.notifyItemChanged(position);
                return;
            case 1:
                NotificationItem notification2 = (NotificationItem) item;
                NotificationAdapter.NotificationListener notificationListener = (NotificationAdapter.NotificationListener) owner;
                int viewType = NotificationAdapter.NotificationViewHolder.viewType;
                // A null notification stops before the callback. A null listener only skips the
                // callback, and the item is still marked read.
                if (notification2 == null) {
                    return;
                }
                if (notificationListener != null) {
                    notificationListener.onItemAction(notification2, position);
                }
                // This runs after the listener, so the listener sees the item before it was marked
                // read.
                notification2.markAsRead();
                return;
            // Every type other than 0 and 1 ends up here.
            default:
                RoomRent roomRent = (RoomRent) item;
                RoomRentAdapter roomRentAdapter = (RoomRentAdapter) owner;
                int roomViewType = RoomRentAdapter.RoomRentViewHolder.viewType;
                Intrinsics.checkNotNullParameter(roomRent, "$roomRent");
                Intrinsics.checkNotNullParameter(roomRentAdapter, "this$0");
                roomRent.enabled ^= true;
                roomRentAdapter.notifyItemChanged(position);
                return;
        }
    }
}
