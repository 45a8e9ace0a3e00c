/*
 * Registers with ChatKit which holder class and layout render each kind of row: the date header,
 * incoming and outgoing text, and incoming and outgoing images. The same MessageListener is passed
 * with every message config and reaches each holder as its payload, which the holders cast back to
 * MessageListener to reach the click and document-state callbacks. The date header config gets no
 * listener, so date rows raise no callbacks.
 */
package systems.belsalio.chats_core.ui.chat.adapters

import com.stfalcon.chatkit.messages.MessageHolders

import com.nfg.wpushkinsky.R
import systems.belsalio.chats_core.ui.chat.adapters.holders.ChatDateHeader
import systems.belsalio.chats_core.ui.chat.adapters.holders.ChatIncomingImage
import systems.belsalio.chats_core.ui.chat.adapters.holders.ChatIncomingText
import systems.belsalio.chats_core.ui.chat.adapters.holders.ChatOutcomingImage
import systems.belsalio.chats_core.ui.chat.adapters.holders.ChatOutcomingText

class ChatMessageHolders(messageListener: MessageListener): MessageHolders() {
    init {
        setDateHeaderConfig(
            ChatDateHeader::class.java,
            R.layout.chats_item_chat_date
        )
        setIncomingTextConfig(
            ChatIncomingText::class.java,
            R.layout.chats_item_chat_incoming_text,
            messageListener
        )
        setOutcomingTextConfig(
            ChatOutcomingText::class.java,
            R.layout.chats_item_chat_outcoming_text,
            messageListener
        )
        setOutcomingImageConfig(
            ChatOutcomingImage::class.java,
            R.layout.chats_item_chat_outcoming_image,
            messageListener
        )
        setIncomingImageConfig(
            ChatIncomingImage::class.java,
            R.layout.chats_item_chat_incoming_image,
            messageListener
        )
    }
}
