package systems.belsalio.chats_core.ui.chat.adapters

import androidx.recyclerview.widget.DiffUtil
import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.messages.MessagesListAdapter
import com.stfalcon.chatkit.utils.DateFormatter
import systems.belsalio.chats_core.data.model.UIMessage

/**
 * The chat's list: the messages in the order given (oldest first), a date header before the
 * first message of each day; a message of [senderId] is outgoing. Setting [messages] rebuilds the
 * rows and updates the list by a diff (a message counts as changed when a new object stands for
 * it, as MessageManager makes one for each change of status).
 */
class ChatMessagesAdapter(senderId: String, listener: MessageListener) :
    MessagesListAdapter<IMessage>(senderId, ChatMessageHolders(listener), null) {

    /** The rows shown (message and date-header wrappers), for callers that build them themselves. */
    var rows: List<Wrapper<*>>
        get() = items
        set(value) {
            items = value
        }

    var messages: MutableList<UIMessage> = mutableListOf()
        set(value) {
            field = value
            val oldItems = items.toList()
            val newItems = ArrayList<Wrapper<*>>()
            value.forEachIndexed { index, message ->
                if (index == 0 || !DateFormatter.isSameDay(message.createdAt, value[index - 1].createdAt)) {
                    newItems.add(Wrapper(message.createdAt))
                }
                newItems.add(Wrapper(message))
            }
            items = newItems
            DiffUtil.calculateDiff(RowsDiff(oldItems, newItems)).dispatchUpdatesTo(this)
        }

    class RowsDiff(private val oldItems: List<Wrapper<*>>, private val newItems: List<Wrapper<*>>) :
        DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition].item
            val new = newItems[newItemPosition].item
            return if (old is IMessage && new is IMessage) old.id == new.id else old == new
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].item === newItems[newItemPosition].item ||
                oldItems[oldItemPosition].item == newItems[newItemPosition].item
    }
}
