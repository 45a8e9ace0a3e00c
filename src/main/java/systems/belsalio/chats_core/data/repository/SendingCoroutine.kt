/*
 * Waits MessageManager.timeoutMillis, then queues a ShowTimeout action for the message inside
 * MessageManager.syncBody; cancelling the coroutine during the delay queues nothing.
 */
package systems.belsalio.chats_core.data.repository

import kotlinx.coroutines.delay
import systems.belsalio.chats_core.data.model.UIMessage

internal suspend fun sendingCoroutine(message: UIMessage) {
    delay(MessageManager.timeoutMillis)
    MessageManager.syncBody {
        MessageManager.queue.add(Pair(MessageManager.MessageAction.ShowTimeout, message))
    }
}
