/*
 * Base callbacks for the chat holders; every method is empty, so a subclass overrides only the
 * events it handles.
 */
package systems.belsalio.chats_core.ui.chat.adapters

import com.stfalcon.chatkit.commons.models.IMessage as Message

abstract class MessageListener {

    enum class DocumentState {
        DOWNLOADED, LOADING, READY_TO_DOWNLOAD
    }

    open fun onClickImage(url: String) {}

    /**
     * onNewState lets the listener push later states back to the holder.
     */
    open fun onClickDocument(
        message: Message,
        state: DocumentState?,
        onNewState: (DocumentState) -> Unit
    ) {
    }

    open fun initStateDocument(
        message: Message,
        onNewState: (DocumentState) -> Unit
    ) {
    }
}
