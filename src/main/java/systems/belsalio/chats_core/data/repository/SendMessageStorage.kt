package systems.belsalio.chats_core.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import systems.belsalio.chats_core.data.model.UIMessage

/** What the socket needs of the chat: the messages to send, and where to report the connection. */
interface SendMessageStorage {
    val sendMessageFlow: Flow<UIMessage>

    val connected: MutableStateFlow<Boolean>
}
