/*
 * A Glide request listener that reports to an optional callback whether an image load succeeded.
 * On success, it can make a portrait or square bitmap fill a square frame. Both methods return
 * false, so Glide still delivers the result or the error to the target as usual.
 */
package app.models.time;

import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileImageLoadListener implements RequestListener {
    public final Function1<Boolean, Unit> onResult;
    public final boolean cropToSquare;
    public final ImageView imageView;



    public ProfileImageLoadListener(Function1<? super Boolean, Unit> onResult,
                                    boolean cropToSquare, ImageView imageView) {
        super();
        this.onResult = (Function1<Boolean, Unit>) onResult;
        this.cropToSquare = cropToSquare;
        this.imageView = imageView;
    }

    @Override
    public final boolean onLoadFailed( GlideException e, Object model,
                                 Target target, boolean isFirstResource) {

        Intrinsics.checkNotNullParameter(target, "target");
        Function1<Boolean, Unit> onResult = this.onResult;
        if (onResult != null) {
            // false tells the callback that the load failed.
            onResult.invoke(false);
        }

        return false;
    }

    @Override
    public final boolean onResourceReady( Object resource, Object model,
                                    Target target, DataSource dataSource, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        Function1<Boolean, Unit> onResult = this.onResult;
        if (onResult != null) {
            onResult.invoke(true);
        }

        // resource is cast to Bitmap, so this listener suits bitmap requests only. The crop
        // applies when the height is at least the width.
        if (this.cropToSquare && ((Bitmap)resource).getHeight() >= ((Bitmap)resource).getWidth()) {
            ImageView square = this.imageView;
            // The view's current width is used for both sides, so a view 300 pixels wide becomes
            // 300x300; a view not yet laid out has width 0.
            square.setLayoutParams(new FrameLayout.LayoutParams(square.getWidth(), square.getWidth()));
            // CENTER_CROP fills the square and trims the excess height of a taller image.
            square.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        }

        return false;
    }
}
