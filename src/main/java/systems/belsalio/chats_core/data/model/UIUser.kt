/*
 * Describes a chat participant for ChatKit; two shared instances stand for the client and support
 * sides, both with empty avatars.
 */
package systems.belsalio.chats_core.data.model

import com.stfalcon.chatkit.commons.models.IUser as ChatUser

class UIUser(override val id: String, override val name: String, override val avatar: String) : ChatUser {
    companion object {
        val client = UIUser("1", "Client", "")
        val support = UIUser("100", "Support", "")
    }
}
