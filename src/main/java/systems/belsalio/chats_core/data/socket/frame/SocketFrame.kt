package systems.belsalio.chats_core.data.socket.frame

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** A socket frame: {"type": <FrameType.field>, "data": {...}}, its data read into the type's class. */
class SocketFrame(val type: FrameType, val data: Any?) {

    companion object {
        private val gson = Gson()

        /** The frame in [text]; null for text that is not a frame of a known type. */
        fun parse(text: String): SocketFrame? = try {
            val json: JsonObject = JsonParser.parseString(text).asJsonObject
            val type = FrameType.of(json.get("type")?.takeIf { it.isJsonPrimitive }?.asString)
            if (type == null) null
            else {
                val data = json.get("data")
                SocketFrame(type, if (data == null || data.isJsonNull || type.dataClass == null) null else gson.fromJson(data, type.dataClass))
            }
        } catch (e: Exception) {
            null
        }
    }
}
