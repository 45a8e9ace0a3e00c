/*
 * Forwards a user's choice for a pending outgoing image message to RepositoryChat. Codes other
 * than 0 and 1 do nothing. As a suspend function, it must be called from a coroutine.
 */
package chat.outgoing

import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.data.repository.RepositoryChat

// action 0 sends the message again, action 1 cancels sending
suspend fun OutcomingImageSender(
    action: Int,
    message: UIMessage
) {
    when(action) {
        0 -> {
            RepositoryChat.repeatSending(message)
        }
        1 -> {
            RepositoryChat.cancelSending(message)
        }
    }
}
