package systems.belsalio.chats_core.data.socket

import systems.belsalio.chats_core.data.socket.frame.SocketFrame

/** Receives each frame the chat socket delivers. */
interface SocketFrameConsumer {
    fun onSocketFrameReceived(frame: SocketFrame)
}
