package systems.belsalio.chats_core.utils

import android.content.Context
import java.io.File

/** = [String.getFileName], called with the path as argument. */
fun getFileName(path: String?): String = path.getFileName()

/** = [Context.existsFileInCache], called with the context as argument. */
fun existsFileInCache(context: Context, name: String): Boolean = context.existsFileInCache(name)

/** = [Context.getFilesCacheDir], read as a property. */
val Context.filesCacheDir: File get() = getFilesCacheDir()

/** = [Context.convertDpToPixels], called with the context as argument. */
fun convertDpToPixels(context: Context, dp: Int): Int = context.convertDpToPixels(dp)

/** = [Context.showErrorAlert], called with the context as argument. */
fun showErrorAlert(context: Context, error: Throwable) = context.showErrorAlert(error)

/** = [Context.getUriForFile], called with the context as argument. */
fun getUriForFile(context: Context, file: File): android.net.Uri = context.getUriForFile(file)

/** = [Context.createImage] with its default name, called with the context as argument. */
fun createImage(context: Context): File = context.createImage()
