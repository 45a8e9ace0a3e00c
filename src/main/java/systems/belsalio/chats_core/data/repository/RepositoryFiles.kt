/*
 * Keeps chat attachments in the app's file cache and reports whether one is already there.
 * Downloads go into a subfolder named by the message id. currentState and getPath look in that
 * subfolder first and fall back to the cache root when it is absent. downloadFile fetches a URL
 * with one shared OkHttp client, streams the body to disk and returns the path or the error as a
 * Resource. getPath turns the same location into a Uri through getUriForFile.
 */
package systems.belsalio.chats_core.data.repository

import android.content.Context
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.OkHttpClient
import okhttp3.Request
import systems.belsalio.chats_core.data.Resource
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.ui.chat.adapters.MessageListener
import systems.belsalio.chats_core.utils.existsFileInCache
import systems.belsalio.chats_core.utils.getFileName
import systems.belsalio.chats_core.utils.filesCacheDir
import systems.belsalio.chats_core.utils.getUriForFile
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object RepositoryFiles {
    /**
     * Created on first use and reused by every download, so connections are pooled across calls.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient()
    }

    fun currentState(
        context: Context,
        message: UIMessage
    ): MessageListener.DocumentState {
        val fileName = message.fileName ?: getFileName(message.text)
        // For id "a1" and name "doc.pdf", the lookup path is "a1/doc.pdf" if the a1 folder exists,
        // and otherwise just "doc.pdf" in the cache root.
        val fileFullPath = if (File(context.filesCacheDir, message.id).exists()) {
            "${message.id}/${fileName}"
        } else fileName
        return if (existsFileInCache(context, fileFullPath)) {
            MessageListener.DocumentState.DOWNLOADED
        } else {
            MessageListener.DocumentState.READY_TO_DOWNLOAD
        }
    }

    suspend fun downloadFile(
        context: Context,
        uuid: String,
        url: String,
        fileName: String?,
    ): Resource<String> {
        // Each failing step sets exception, and it is read only when no file exists at the end.
        var exception: Exception? = null
        var file: File? = null

        // ensureActive between steps makes a cancelled caller stop with CancellationException
        // before the next request, folder or file is created.
        coroutineScope {
            this.coroutineContext.ensureActive()
            val request = Request.Builder()
                .url(url)
                .build()

            this.coroutineContext.ensureActive()
            // With no connection the call throws; its error is returned like the others.
            val call = try {
                // execute() blocks the calling thread until the response arrives, so this must not
                // run on the main thread.
                client.newCall(request).execute()
            } catch (e: IOException) {
                exception = e
                null
            }
            // use closes the response on every branch, including the early returns.
            call?.use { response ->
                if (!response.isSuccessful) {
                    exception = IOException("Unexpected code $response")
                    return@use
                }

                // A null body skips writing, leaving exception null, so the result is the generic
                // "Failed download" error.
                response.body?.byteStream()?.use { inputStream ->
                    val baseDir = context.filesCacheDir
                    val target = File(File(baseDir, uuid), fileName ?: getFileName(url))
                    // Rejects names that resolve outside the cache. For example, uuid "u" with
                    // fileName "../../x" resolves above baseDir and is refused.
                    if (!isInsideDir(baseDir, target)) {
                        exception = IOException("Invalid file path")
                        return@use
                    }

                    val dir =
                        File(baseDir, uuid).apply {
                            this@coroutineScope.coroutineContext.ensureActive()
                            mkdirs()
                        }


                    // Only the last segment of target is used, so a fileName "sub/a.txt" that
                    // passed the check is written as dir/a.txt.
                    file = File(dir, target.name).apply {
                        this@coroutineScope.coroutineContext.ensureActive()
                        // createNewFile leaves an existing file in place, and FileOutputStream
                        // then truncates it, so a repeat download overwrites.
                        createNewFile()

                        try {
                            FileOutputStream(this).use { outputStream -> inputStream.copyTo(outputStream) }
                        } catch (e: IOException) {
                            // A copy cut short (the connection lost) leaves no partial file that
                            // would read as downloaded; the error is returned.
                            delete()
                            exception = e
                        }
                    }
                }
            }
            Log.d("RepositoryFiles", "file: ${file?.path}")
        }

        // Success is judged by the file on disk, and a failed copy deleted it above.
        return if (file?.exists() == true) {
            Resource.success(file?.path ?: "")
        } else {
            Resource.error(exception ?: Throwable("Failed download"))
        }
    }

    private fun isInsideDir(base: File, target: File): Boolean {
        // The trailing separator stops a sibling from matching: base /data/cache becomes
        // "/data/cache/", so /data/cache2/x fails. canonicalPath also resolves "..".
        val basePath = base.canonicalPath.trimEnd(File.separatorChar) + File.separator
        return target.canonicalPath.startsWith(basePath)
    }

    fun getPath(
        context: Context,
        message: UIMessage
    ): Uri {
        val dir = File(context.filesCacheDir, message.id)
        // Uses the same id-subfolder-or-root lookup as currentState, so both point at one file.
        val parent = if (dir.exists()) dir else context.filesCacheDir

        val result =
            File(parent, message.fileName ?: getFileName(message.text))
        Log.d("RepositoryFiles", "getPath: ${result.path}")

        return context.getUriForFile(result)
    }
}
