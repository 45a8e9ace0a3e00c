package systems.belsalio.chats_core.utils

import android.content.Context
import java.io.File

/** = [String.getFileName], called with the path as argument. */
fun getFileName(path: String?): String = path.getFileName()

/** = [Context.existsFileInCache], called with the context as argument. */
fun existsFileInCache(context: Context, name: String): Boolean = context.existsFileInCache(name)

/** = [Context.getFilesCacheDir], read as a property. */
val Context.filesCacheDir: File get() = getFilesCacheDir()
