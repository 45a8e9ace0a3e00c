/*
 * Holds one chat message for the ChatKit message list; it implements ChatKit's message and
 * image-content interfaces, so imageUrl can carry a picture, while type, size and fileName
 * describe attachments.
 */
package systems.belsalio.chats_core.data.model

import com.stfalcon.chatkit.commons.models.IMessage as ChatMessage
import com.stfalcon.chatkit.commons.models.MessageContentType.Image as TextMessage
import java.util.Date

class UIMessage(
    override val id: String,
    override val text: String,
    override val user: UIUser,
    override val createdAt: Date,
    var status: Status,
    override val imageUrl: String? = null,
    val type: Type?,
    val size: Long? = null,
    val fileName: String? = null
) : ChatMessage, TextMessage {

    /**
     * Each constant carries a lowercase string in value, separate from its Kotlin name.
     */
    enum class Type(val value: String) {
        INFO("info"),
        DOCUMENT("document"),
        IMAGE("image"),
        TEXT("text")
    }

    enum class Status { Loading, Sent, Info, Incoming, Error }
}
