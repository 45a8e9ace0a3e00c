/*
 * Extension helpers that pick, cache and share files. A content Uri is resolved to its display
 * name, which is cut to the last path segment. Its bytes are then copied on an IO coroutine into a
 * "Files" folder under the cache directory, and the resulting path is handed back on the main
 * thread. Images get their own cache folder with timestamped names, and FileProvider turns cache
 * files into shareable Uris. Permission checks and two deny dialogs send the user to the app's
 * system settings page.
 */
package systems.belsalio.chats_core.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.OpenableColumns
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.nfg.wpushkinsky.R

/**
 * Returns the DISPLAY_NAME of the first row, or null when the query gives no cursor or no rows;
 * use closes the cursor on every path.
 */
fun Uri.contentSchemeName(context: Context): String? {
    context.contentResolver.query(this, null, null, null, null)?.use { cursor ->
        if (!cursor.moveToFirst()) return null
        return cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
    }
    return null
}

fun FragmentActivity.copyFileToCache(selected: Uri, onResult: (String) -> Unit) {
    lifecycle.coroutineScope.launch(Dispatchers.IO) {
        try {
            val context = this@copyFileToCache
            // File(it).name keeps only the last segment, so "a/b.pdf" becomes "b.pdf"; empty, "."
            // and ".." are rejected so the target cannot be the folder itself or its parent.
            val fileName = selected.contentSchemeName(context.applicationContext)
                ?.let { File(it).name }
                ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }

            val inputStream = context.contentResolver.openInputStream(selected)
            // Without a usable name, the current epoch milliseconds become the file name; an
            // existing file of the same name is truncated by FileOutputStream and overwritten.
            val outFile: File = context.createFileInCache(fileName ?: Date().time.toString())
            if (!outFile.exists()) {
                outFile.createNewFile()
            }
            // A null stream leaves the (possibly empty) cache file as it is
            inputStream?.use { input ->
                FileOutputStream(outFile).use { output ->
                    val buf = ByteArray(1024)
                    var len: Int
                    // read returns -1 at end of stream, so the loop stops at the first
                    // non-positive count.
                    while (input.read(buf).also { len = it } > 0) {
                        output.write(buf, 0, len)
                    }
                }
            }

            // Runs as a child of the IO coroutine, only after the copy has finished, so the
            // callback sees a complete file on the main thread.
            launch(Dispatchers.Main) {
                onResult(outFile.path)
            }

        } catch (e: Exception) {
            // Any failure, such as a missing file behind the Uri, is only printed and onResult is
            // not called.
            e.printStackTrace()
        }
    }
}

/**
 * The folder is created on demand at each call, so callers need no setup step.
 */
fun Context.getFilesCacheDir(): File {
    val mediaStorageDir = File(cacheDir, "Files/")
    if (!mediaStorageDir.exists()) {
        mediaStorageDir.mkdirs()
    }
    return mediaStorageDir
}

fun Context.createFileInCache(name: String): File {
    return File(getFilesCacheDir(), name)
}

fun Context.existsFileInCache(name: String): Boolean {
    return File(getFilesCacheDir(), name).exists()
}

fun Context.getImagesDir(): File {
    val dir = File(cacheDir, "Images/")
    if (!dir.exists()) {
        dir.mkdirs()
    }
    return dir
}

/**
 * The default name comes from local time at call time, so two calls within the same second yield
 * the same file.
 */
fun Context.createImage(imageName: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + ".jpeg"): File {
    return File(getImagesDir(), imageName)
}

fun Context.getUriForFile(file: File): Uri {
    // The authority must match a provider declared as "<package>.provider", and the file must lie
    // under a path that provider exposes, or FileProvider throws IllegalArgumentException.
    return FileProvider.getUriForFile(this, "$packageName.provider", file)
}

fun Context.hasCameraPermission(): Boolean {
    return  ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
}

fun Context.hasStoragePermission() =
    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

fun Context.showStorageDenyAlert() {
    AlertDialog.Builder(this, R.style.AlertDialogTheme)
        .setTitle(R.string.permissions_deny_message)
        .setMessage(R.string.permissions_deny_storage)
        .setCancelable(false)
        .setPositiveButton(R.string.permissions_deny_button_settings) { _, _ ->
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        }
        .setNegativeButton(R.string.permissions_deny_button_close) { dialog, _ -> dialog.dismiss() }
        .show()
}

fun Context.showCameraDenyAlert() {
    AlertDialog.Builder(this)
        .setMessage(R.string.permissions_deny_camera)
        .setCancelable(false)
        .setPositiveButton(R.string.permissions_deny_button_settings) { _, _ ->
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        }
        .setNegativeButton(R.string.permissions_deny_button_close) { dialog, _ -> dialog.dismiss() }
        .show()
}

/**
 * Returns the text after the first '/', but only when that slash is not at index 0. For example,
 * "image/png" gives "png", while "/x", "abc" and null give "".
 */
fun String?.getFileName() =
    this?.indexOf('/')?.takeIf { it > 0 }?.plus(1)?.let { index -> this.substring(index, this.length) }
        ?: ""
