package systems.belsalio.chats_core.data.socket.frame

/**
 * The kinds of socket frames; [field] is the frame's "type" value on the wire, and [dataClass] the
 * class its "data" object is read into. The wire values are this stand-in's choice (the first
 * commit lost them): the frame name in lower case.
 */
enum class FrameType(val field: String, val dataClass: Class<*>?) {
    SEND_MESSAGE("send_message", DataSendMessage::class.java),
    GET_OPERATOR_MESSAGE("get_operator_message", DataGetOperatorMessage::class.java),
    GET_OPERATOR_CONNECTED("get_operator_connected", DataGetOperatorConnected::class.java),
    GET_OPERATOR_WAITING("get_operator_waiting", DataGetOperatorWaiting::class.java),
    GET_END_CHAT("get_end_chat", DataGetEndChat::class.java),
    GET_MESSAGE_DELIVERED("get_message_delivered", DataGetMessageDelivered::class.java);

    companion object {
        fun of(field: String?): FrameType? = values().firstOrNull { it.field == field }
    }
}
