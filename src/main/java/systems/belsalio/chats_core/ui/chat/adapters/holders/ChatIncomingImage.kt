/*
 * Binds an incoming image message. ChatKit's base binding runs first, then the time is shown. For
 * UIMessage values with a non-null imageUrl, the image is loaded with rounded corners of 10 dp
 * converted to pixels and made clickable. Taps go to the holder's payload, but only when that
 * payload is a MessageListener.
 */
package systems.belsalio.chats_core.ui.chat.adapters.holders

import android.view.View
import android.widget.TextView

import com.stfalcon.chatkit.messages.MessageHolders

import com.stfalcon.chatkit.utils.DateFormatter as DateFormats

import com.stfalcon.chatkit.commons.models.MessageContentType.Image as ImageMessage

import com.nfg.wpushkinsky.R
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.ui.chat.adapters.MessageListener
import systems.belsalio.chats_core.utils.convertDpToPixels
import systems.belsalio.chats_core.utils.setRoundedRect

class ChatIncomingImage<MESSAGE: ImageMessage>(
    itemView: View,
    payload: Any? = null,
) : MessageHolders.IncomingImageMessageViewHolder<MESSAGE>(itemView, payload) {

    private val timeText: TextView = itemView.findViewById(R.id.chatsTvTime);

    init {
        // Points the base class image field at this layout's own image view, so the base binding
        // and this subclass draw into the same view.
        image = itemView.findViewById(R.id.chatsIvImage)
    }

    override fun onBind(message: MESSAGE) {
        super.onBind(message)
        timeText.text =
            DateFormats.format(message.createdAt, DateFormats.Template.TIME)
        if (message is UIMessage) {
            val imageUrl = message.imageUrl
            if (imageUrl != null) {
                image.setRoundedRect(
                    imageUrl, convertDpToPixels(
                        image.context, 10
                    )
                )
                image.setOnClickListener {
                    dispatchImageClick(this, imageUrl)
                }
            }
        }
    }

    private fun dispatchImageClick(holder: ChatIncomingImage<*>, url: String) {
        val payload = holder.payload
        // Any other payload, including null, makes the tap do nothing.
        if (payload is MessageListener)
            payload.onClickImage(url)
    }
}
