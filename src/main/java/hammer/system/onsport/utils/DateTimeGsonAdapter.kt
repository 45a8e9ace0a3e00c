/*
 * Gson adapter that writes DateTime values as their toString text and reads them back through the
 * DateTime string constructor, mapping JSON null to null in both directions.
 */
package hammer.system.onsport.utils

import app.models.time.DateTime
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class DateTimeGsonAdapter : TypeAdapter<DateTime?>() {
    override fun write(writer: JsonWriter, value: DateTime?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(value.toString())
        }
    }

    override fun read(reader: JsonReader): DateTime? {
        if (reader.peek() === JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val strDateTime = reader.nextString()
        return DateTime(strDateTime)
    }
}
