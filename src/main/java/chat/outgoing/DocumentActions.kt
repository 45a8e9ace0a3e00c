package chat.outgoing

import systems.belsalio.chats_core.ui.chat.adapters.MessageListener.DocumentState
import systems.belsalio.chats_core.ui.chat.adapters.holders.ChatIncomingText
import systems.belsalio.chats_core.ui.chat.adapters.holders.ChatOutcomingText

/** A new state of an incoming document: the holder keeps it and redraws its document views. */
class IncomingDocumentAction(private val holder: ChatIncomingText<*>) : (DocumentState) -> Unit {
    override fun invoke(state: DocumentState) {
        holder.documentState = state
        holder.updateDocumentView()
    }
}

/** A new state of an outgoing document: the holder keeps it and redraws its document views. */
internal class OutgoingDocumentAction(private val holder: ChatOutcomingText<*>) : (DocumentState) -> Unit {
    override fun invoke(state: DocumentState) {
        holder.documentState = state
        holder.refreshDocumentState()
    }
}
