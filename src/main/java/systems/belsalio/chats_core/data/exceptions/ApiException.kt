package systems.belsalio.chats_core.data.exceptions

/** A failed call to the chat server: its HTTP code (0 when no answer came) and message. */
class ApiException(message: String?, val code: Int = 0, cause: Throwable? = null) : Exception(message, cause)
