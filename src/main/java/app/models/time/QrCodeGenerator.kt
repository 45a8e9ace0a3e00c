package app.models.time

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter

/**
 * Draws a code (QR and the other zxing formats) as a bitmap in the given colours.
 */
class QrCodeGenerator {
    var foregroundColor: Int = Color.BLACK
    var backgroundColor: Int = Color.WHITE
    var size: Int = 512

    /** Encodes [contents] in [format]; throws zxing's WriterException when it can't be encoded. */
    fun encode(contents: String?, format: BarcodeFormat): Bitmap {
        val matrix = MultiFormatWriter().encode(
            contents ?: "", format, size, size, mapOf(EncodeHintType.MARGIN to 1)
        )
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (matrix.get(x, y)) foregroundColor else backgroundColor
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
