/*
 * Binds incoming text messages, which for UIMessage values may instead be document attachments or
 * info lines, and keeps a per-holder document download state. onBind asks the MessageListener
 * payload for the message's document state, then picks the info, document or plain-text layout.
 * updateDocumentView maps documentState to the document icon and progress bar. The listener
 * changes that state through the callbacks given to initStateDocument and onClickDocument; each
 * callback stores the new state and redraws through updateDocumentView. Messages that are not
 * UIMessage get only the base binding and the time.
 */
package systems.belsalio.chats_core.ui.chat.adapters.holders

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.stfalcon.chatkit.messages.MessageHolders

import com.stfalcon.chatkit.utils.DateFormatter as DateFormats

import com.stfalcon.chatkit.commons.models.IMessage as Message

import com.nfg.wpushkinsky.R
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.ui.chat.adapters.MessageListener
import systems.belsalio.chats_core.utils.getFileName
import systems.belsalio.chats_core.utils.parseUrl
import systems.belsalio.chats_core.utils.showSize

class ChatIncomingText<MESSAGE: Message>(
    itemView: View,
    payload: Any? = null,
) : MessageHolders.IncomingTextMessageViewHolder<MESSAGE>(itemView, payload) {

    private val timeText: TextView = itemView.findViewById(R.id.chatsTvTime)
    private val messageText: TextView = itemView.findViewById(R.id.chatsTvMessage)
    private val documentLayout: ViewGroup = itemView.findViewById(R.id.chatsClDocument)
    private val documentName: TextView = itemView.findViewById(R.id.chatsTvDocName)
    private val documentIcon: ImageView = itemView.findViewById(R.id.chatsIvDoc)
    private val documentSize: TextView = itemView.findViewById(R.id.chatsTvDocSize)
    private val bubbleView: View = itemView.findViewById(R.id.chatsClBubble)
    private val infoText: TextView = itemView.findViewById(R.id.chatsTvInfo)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.chatsPbLoading)


    /**
     * Null means no state has been reported. JvmField exposes it as a plain field instead of
     * getter and setter methods.
     */
    @JvmField var documentState: MessageListener.DocumentState? = null
    /**
     * Set in onBind for UIMessage values only; updateDocumentView returns without drawing while it
     * is null.
     */
    private var currentMessage: UIMessage? = null


    init {
        userAvatar = itemView.findViewById(R.id.chatsIvAvatar)
        messageText.movementMethod = LinkMovementMethod()
    }


    /**
     * Redraws from documentState alone, so it can run any number of times from the listener
     * callbacks. Only the null state touches the text and layout visibility.
     */
    fun updateDocumentView() {
        val m = currentMessage ?: return

        when (documentState) {
            MessageListener.DocumentState.READY_TO_DOWNLOAD -> {
                documentIcon.setImageResource(R.drawable.ic_chats_download)
                progressBar.visibility = View.GONE
            }

            MessageListener.DocumentState.LOADING -> {
                documentIcon.setImageResource(R.drawable.ic_chats_close)
                progressBar.visibility = View.VISIBLE
            }

            MessageListener.DocumentState.DOWNLOADED -> {
                documentIcon.setImageResource(R.drawable.ic_chats_doc)
                progressBar.visibility = View.GONE
            }

            // No document state known: show the message as plain text
            else -> {
                documentLayout.visibility = View.GONE
                messageText.visibility = View.VISIBLE
                messageText.text = parseUrl(m.text)
            }
        }
    }

    override fun onBind(message: MESSAGE) {
        super.onBind(message)
        timeText.text =
            DateFormats.format(message.createdAt, DateFormats.Template.TIME)

        (payload as? MessageListener)?.initStateDocument(message) { state ->
            documentState = state
            // The listener decides when this runs. If it runs before currentMessage has ever been
            // set, updateDocumentView returns without drawing.
            updateDocumentView()
        }

        if (message is UIMessage) {
            this.currentMessage = message


            // Info messages show only the info text and return early, so updateDocumentView and
            // the bubble and info visibility resets below are skipped.
            if (message.status == UIMessage.Status.Info) {
                infoText.visibility = View.VISIBLE
                infoText.text = message.text
                bubbleView.visibility = View.GONE
                return
            }


            if (message.type == UIMessage.Type.DOCUMENT) {
                // Any exception while filling the document view is printed, and binding continues
                // with updateDocumentView and the visibility resets.
                try {
                    documentLayout.visibility = View.VISIBLE
                    messageText.visibility = View.GONE

                    // An explicit fileName is preferred; otherwise the name is derived from the
                    // message text by getFileName.
                    documentName.text = message.fileName ?: getFileName(message.text)
                    documentSize.showSize(message.size)

                    // A tap reports the current state, or READY_TO_DOWNLOAD when none is known, so
                    // the listener never receives null from this path.
                    documentLayout.setOnClickListener {
                        (payload as? MessageListener)?.onClickDocument(
                            message,
                            documentState ?: MessageListener.DocumentState.READY_TO_DOWNLOAD
                        ) { newState ->
                            documentState = newState
                            updateDocumentView()
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                documentLayout.visibility = View.GONE
                messageText.visibility = View.VISIBLE
                messageText.text = parseUrl(message.text)
            }

            // If no state has been reported yet, this falls into the null branch and swaps a
            // document message back to its plain-text view.
            updateDocumentView()

            // Restores visibility that a recycled info row may have changed.
            bubbleView.visibility = View.VISIBLE
            infoText.visibility = View.GONE
        }
    }

    companion object {
        /** Read by ClickHandler kind 6 (the document tap of this holder); selects nothing. */
        const val NONE: Int = 0
    }
}
