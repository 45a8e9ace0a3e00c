package app.models.time;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import kotlin.jvm.internal.Intrinsics;

/**
 * A Glide target that shows each loaded bitmap in its ImageView as a circular drawable. When
 * cornerRadius is above zero, the bitmap is first drawn onto a larger transparent canvas, clipped
 * to a circle and ringed with a stroke of borderColor whose width is cornerRadius. When
 * cornerRadius is zero or less, the bitmap is only made circular.
 */
public final class CircleBitmapTarget extends BitmapImageViewTarget {

    public final float cornerRadius;
    public final int borderColor;

    public final ImageView imageView;

    public CircleBitmapTarget(ImageView
                                      imageView, float cornerRadius, int borderColor) {
        super(imageView);

        this.imageView = imageView;
        this.cornerRadius = cornerRadius;
        this.borderColor = borderColor;
    }

    @Override
    public final void setResource( Bitmap resource) {

        ImageView view = this.imageView;
        // A null resource, as when Glide clears the target, clears the image instead of building a
        // drawable.
        RoundedBitmapDrawable rounded = resource != null ? to(resource, cornerRadius, borderColor) : null;
        view.setImageDrawable(rounded);
    }

    // Clips the bitmap to a circle with a stroke of the given width and color, then wraps it in a circular drawable
    private final RoundedBitmapDrawable to(Bitmap bitmap, float corner, int borderColor) {
        Resources resources = this.imageView.getResources();

        Paint paint = new Paint();

        if (corner > 0.0F) {
            // The canvas grows by corner on every side, so a 100x80 bitmap with corner 4 becomes
            // 108x88.
            int borderSize = (int)(2 * corner);
            int radiusX = bitmap.getWidth() / 2;
            int radiusY = bitmap.getHeight() / 2;
            // The circle uses the smaller half side, 40 in that example, so it fits inside the
            // shorter dimension.
            float radius = Math.min(radiusX, radiusY);

            Bitmap output = Bitmap.createBitmap(bitmap.getWidth() + borderSize, bitmap.getHeight() + borderSize, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(output, "createBitmap(\n        wi…ap.Config.ARGB_8888\n    )");

            // The centre is shifted by corner to match the bitmap, which is drawn at (corner,
            // corner).
            float cx = (float)radiusX + corner;
            float cy = (float)radiusY + corner;
            float finalRadius = radius;

            Canvas canvas = new Canvas(output);

            canvas.drawARGB(0, 0, 0, 0);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, finalRadius, paint);

            // SRC_IN keeps bitmap pixels only where the filled circle was drawn, which clips the
            // image to that circle.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, corner, corner, paint);

            paint.setXfermode(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setStrokeWidth(corner);

            // A stroke is centred on its path, so half of its width lies over the edge of the
            // image and half outside it.
            canvas.drawCircle(cx, cy, finalRadius, paint);

            bitmap = output;
        }

        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
        // Circular mode clips again to a circle sized by the shorter side of the bitmap, whether
        // or not a border was drawn.
        roundedDrawable.setCircular(true);

        return roundedDrawable;
    }

}
