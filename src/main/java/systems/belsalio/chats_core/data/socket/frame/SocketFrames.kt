package systems.belsalio.chats_core.data.socket.frame

/** A message the user sends: its client id and text. */
class DataSendMessage(val id: String, val text: String)

/** A message from the operator; type text/image/document/info (an image's url is its text). */
class DataGetOperatorMessage(
    val uuid: String,
    val text: String,
    val sentAt: String,
    val type: String,
    val size: Long?,
    val file: String?
)

/** An operator joined the chat (shown as an info line). */
class DataGetOperatorConnected(val uuid: String, val text: String, val sentAt: String)

/** The user waits for an operator (shown as an info line). */
class DataGetOperatorWaiting(val uuid: String, val text: String, val sentAt: String)

/** The chat was ended (shown as an info line). */
class DataGetEndChat(val uuid: String, val text: String, val sentAt: String)

/** The server got the user's message [uuid]. */
class DataGetMessageDelivered(val uuid: String)
