package chatactions

import android.content.DialogInterface
import chat.outgoing.OutcomingImageSender
import chat.outgoing.OutcomingTextSender
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import systems.belsalio.chats_core.data.model.UIMessage

/**
 * The choice in the dialog of a message that failed to send: item 0 sends it again, item 1
 * cancels it. Kind 0 serves image messages, kind 1 text messages.
 */
class MessageActionListener(private val kind: Int, private val message: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val uiMessage = message as? UIMessage ?: return
        MainScope().launch {
            if (kind == 0) OutcomingImageSender(which, uiMessage) else OutcomingTextSender(which, uiMessage)
        }
    }
}
