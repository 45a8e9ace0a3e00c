package app.models.time

import android.content.Context
import java.io.IOException
import java.io.OutputStreamWriter

/**
 * Writes the text to the app-private cache file, replacing what it held (MODE_PRIVATE). A failed
 * write is dropped, as the Java cache writers of the app do.
 */
fun Context.writeToFileIfPossible(fileName: CacheFileName, content: String) {
    try {
        val writer = OutputStreamWriter(openFileOutput(fileName.value, Context.MODE_PRIVATE))
        writer.use { it.write(content) }
    } catch (e: IOException) {
    }
}
