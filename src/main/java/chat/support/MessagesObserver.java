/*
 * Reacts to a new list of UIMessages. It shows the empty-state image only for a non-null empty
 * list, then rebuilds the adapter's rows with a date header before the first message and before
 * every message that starts a new calendar day. A DiffUtil pass against the previous rows animates
 * the change. The first time rows are built, the list jumps to the last row and messagesLoaded is
 * set, and the layout-change scrolling reads that flag.
 */
package chat.support;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import systems.belsalio.chats_core.data.model.UIMessage;
import systems.belsalio.chats_core.databinding.FragmentChatSupportBinding;
import systems.belsalio.chats_core.ui.chat.FragmentChatSupport;
import systems.belsalio.chats_core.ui.chat.adapters.ChatMessagesAdapter;

import com.stfalcon.chatkit.messages.MessagesListAdapter;

public final class MessagesObserver extends Lambda implements Function1 {
    public final FragmentChatSupport fragment;

    public MessagesObserver(FragmentChatSupport fragmentChatSupport) {
        super(1);
        this.fragment = fragmentChatSupport;
    }

    @Override
    public final Object invoke(Object obj) {
        List items;
        ChatMessagesAdapter adapter;
        List messages = (List) obj;
        FragmentChatSupport fragmentChatSupport = this.fragment;
        FragmentChatSupportBinding binding = fragmentChatSupport.binding;
        View ivEmpty = binding.ivEmpty;
        // A null list hides the empty image as well as a non-empty one does.
        ivEmpty.setVisibility(messages != null && messages.isEmpty() ? View.VISIBLE : View.GONE);
        // A null list, or an adapter that is not yet created, leaves the rows untouched.
        if (messages != null && (adapter = fragmentChatSupport.messagesAdapter) != null) {
            // snapshot of the current items, used to diff against the new list
            items = CollectionsKt.toList(adapter.getRows());
            ArrayList arrayList0 = new ArrayList();
            int size = messages.size();
            for (int i = 0; i < size; i++) {
                UIMessage uIMessage = (UIMessage) messages.get(i);
                // For example, messages at Mon 10:00, Mon 11:00 and Tue 09:00 give five rows: Mon
                // header, message, message, Tue header, message.
                if (i > 0) {
                    UIMessage uIMessage2 = (UIMessage) messages.get(i - 1);
                    Date createdAt = uIMessage.getCreatedAt();
                    Date createdAt2 = uIMessage2.getCreatedAt();
                    // A message without a date stops the whole update with
                    // IllegalArgumentException.
                    if (createdAt == null || createdAt2 == null) {
                        throw new IllegalArgumentException("Dates must not be null");
                    }
                    // Calendar.getInstance() uses the default time zone, so the same two messages
                    // can fall on different days on devices in different zones.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(createdAt);
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTime(createdAt2);
                    // same era, year and day of year
                    boolean eq = (calendar.get(0) == calendar2.get(0) && calendar.get(1) == calendar2.get(1)) && calendar.get(6) == calendar2.get(6);
                    if (!eq) {
                        arrayList0.add(new MessagesListAdapter.Wrapper(
                                uIMessage.getCreatedAt()));
                    }
                } else {
                    arrayList0.add(new MessagesListAdapter.Wrapper(
                            uIMessage.getCreatedAt()));
                }
                arrayList0.add(new MessagesListAdapter.Wrapper(
                        uIMessage));
            }
            // The new rows are set before dispatching, so the adapter already reports the new
            // counts when the diff's notifications arrive.
            adapter.setRows(arrayList0);
            DiffUtil.calculateDiff(
                    new ChatMessagesAdapter.RowsDiff(items, arrayList0)).dispatchUpdatesTo(adapter);
            // This happens only once. Later updates keep the user's scroll position.
            if (!fragmentChatSupport.messagesLoaded) {
                fragmentChatSupport.binding.chatsMessageList.scrollToPosition(
                        Math.max(adapter.getItemCount() - 1, 0));
                fragmentChatSupport.messagesLoaded = true;
            }
        }
        return Unit.INSTANCE;
    }
}
