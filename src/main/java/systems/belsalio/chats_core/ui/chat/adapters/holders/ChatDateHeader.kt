/*
 * Renders a day header in the chat list by formatting the header date with the shared DATE_CHAT
 * formatter into the chatsTvDate text view.
 */
package systems.belsalio.chats_core.ui.chat.adapters.holders

import android.view.View
import android.widget.TextView

import com.stfalcon.chatkit.messages.MessageHolders

import java.util.Date

import com.nfg.wpushkinsky.R
import systems.belsalio.chats_core.utils.DATE_CHAT

class ChatDateHeader(itemView: View) : MessageHolders.DefaultDateHeaderViewHolder(itemView) {
    private val dateText: TextView = itemView.findViewById(R.id.chatsTvDate)

    override fun onBind(date: Date?) {
        // A null date returns early and leaves whatever text the recycled view already held.
        val postDate = date ?: return
        dateText.text = DATE_CHAT.format(postDate)
    }
}
