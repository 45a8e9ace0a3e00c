package systems.belsalio.chats_core.data.model

import chat.ChatUser

class UIUser(override val id: String, val name: String, val avatar: String) : ChatUser {
    /**
     * Shared instances; UIUser is not a data class, so == compares references.
     */
    companion object {
        val client = UIUser("1", "Client", "")
        val support = UIUser("100", "Support", "")
    }
}
