package systems.belsalio.chats_core.data.api.response

/**
 * One message of the chat history (api.md §5): clientMessage true = sent by the user; type is
 * text/image/document/info (an image's url is its text); createdAt in DATE_TIME_ISO.
 */
class ResponseMessages(
    val uuid: String,
    val text: String,
    val clientMessage: Boolean,
    val createdAt: String,
    val type: String?,
    val size: Long?,
    val fileName: String?
)
