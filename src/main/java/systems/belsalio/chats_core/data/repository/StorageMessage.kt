/*
 * Declares the message store contract: a flow of message-list resources, plus operations to clear
 * the store, add messages, mark one delivered, and send, cancel or resend a message.
 */
package systems.belsalio.chats_core.data.repository

import kotlinx.coroutines.flow.Flow
import systems.belsalio.chats_core.data.Resource
import systems.belsalio.chats_core.data.model.UIMessage

interface StorageMessage {
    val messageFlow: Flow<Resource<List<UIMessage>>>

    fun clear()

    fun putMessages(messages: List<UIMessage>, scroll: Boolean = false)

    fun delivered(id: String)

    fun send(message: UIMessage)

    fun cancelSending(message: UIMessage)

    fun repeatSending(message: UIMessage)
}
