/*
 * Maps a server message response into the UI message model, choosing the sender, status, image URL
 * and type from the response's type string and client flag.
 */
package systems.belsalio.chats_core.data.repository

import systems.belsalio.chats_core.data.api.response.ResponseMessages
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.data.model.UIUser
import systems.belsalio.chats_core.utils.DATE_TIME_ISO

/**
 * For an image the text field holds the URL, so it moves to imageUrl and text becomes empty. A
 * client message requires RepositoryChat.client to be set, or it throws. Only "info" gives Info
 * status, and everything else is Sent. type is null when no enum value matches.
 */
fun ResponseMessages.toUIMessage(): UIMessage =
   UIMessage(
       id = this.uuid,
       text = if (this.type == UIMessage.Type.IMAGE.value) "" else this.text,
       user = if (this.clientMessage) RepositoryChat.client!! else UIUser.support,
       createdAt = DATE_TIME_ISO.parse(this.createdAt),
       status = when (this.type) {
           "info" -> UIMessage.Status.Info
           else -> UIMessage.Status.Sent
       },
       imageUrl = when(this.type) {
           "image" -> this.text
           else -> null
       },
       type = UIMessage.Type.values().firstOrNull { it.value == this.type },
       size = this.size,
       fileName = this.fileName
   )
