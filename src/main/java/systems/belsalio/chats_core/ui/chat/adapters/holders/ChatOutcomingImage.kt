/*
 * Binds outgoing image messages. After the base binding and the time, UIMessage values get their
 * image loaded with 10 dp rounded corners and a tap handler that forwards the URL to a
 * MessageListener payload. They also get a status indicator driven by message.status. That status
 * chooses the status icon and which of the progress indicator and error icon are visible. An Error
 * status also gives the error icon a ClickDispatcher built from the message.
 */
package systems.belsalio.chats_core.ui.chat.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.stfalcon.chatkit.messages.MessageHolders

import com.stfalcon.chatkit.utils.DateFormatter as DateFormats

import com.stfalcon.chatkit.commons.models.MessageContentType.Image as ImageMessage

import com.nfg.wpushkinsky.R
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.ui.chat.adapters.MessageListener
import systems.belsalio.chats_core.utils.convertDpToPixels
import systems.belsalio.chats_core.utils.setRoundedRect

class ChatOutcomingImage<MESSAGE: ImageMessage>(
    itemView: View,
    payload: Any? = null,
) : MessageHolders.OutcomingImageMessageViewHolder<MESSAGE>(itemView, payload) {

    private val timeText: TextView = itemView.findViewById(R.id.chatsTvTime);
    private val errorIcon: ImageView = itemView.findViewById(R.id.chatsIvError)
    private val statusIcon: ImageView = itemView.findViewById(R.id.chatsIvStatus)
    private val progressIndicator: CircularProgressIndicator = itemView.findViewById(R.id.chatsPbLoading)

    init {
        // Points the base class image field at this layout's image view, so the base binding and
        // this subclass share it.
        image = itemView.findViewById(R.id.chatsIvImage);
    }

    override fun onBind(message: MESSAGE) {
        super.onBind(message)
        timeText.text =
            DateFormats.format(message.createdAt, DateFormats.Template.TIME)

        if (message is UIMessage) {
            // Visible by default. Only the Sent and Error branches hide it, so statuses that fall
            // to else keep it shown.
            progressIndicator.visibility = View.VISIBLE

            val imgUrl = message.imageUrl;
            if (imgUrl != null) {
                // When imageUrl is null, the image is not reloaded and no new click listener is
                // set.
                image.setRoundedRect(imgUrl, convertDpToPixels(image.context, 10))
                image.setOnClickListener {
                    dispatchImageClick(this, imgUrl)
                }
            }

            val status = message.status
            statusIcon.setImageResource(
                when(status) {
                    UIMessage.Status.Loading -> {
                        progressIndicator.visibility = View.VISIBLE
                        errorIcon.visibility = View.GONE
                        R.drawable.ic_clock
                    }
                    UIMessage.Status.Sent -> {
                        errorIcon.visibility = View.GONE
                        progressIndicator.visibility = View.GONE
                        R.drawable.ic_sent
                    }
                    UIMessage.Status.Error -> {
                        progressIndicator.visibility = View.GONE
                        errorIcon.visibility = View.VISIBLE
                        errorIcon.setOnClickListener(app.valnedor.ClickDispatcher(19, message))
                        0
                    }
                    else -> 0
                }
            )
        }
    }

    private fun dispatchImageClick(holder: ChatOutcomingImage<*>, url: String) {
        val payload = holder.payload
        // Only a MessageListener payload receives the tap; any other payload ignores it.
        if (payload is MessageListener)
            payload.onClickImage(url)
    }
}
