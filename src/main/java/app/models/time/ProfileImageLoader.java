/*
 * Loads a profile picture from a url or another model into an ImageView with Glide. It is shown as
 * a circle-cropped bitmap through CircleBitmapTarget, with no border. Requests use the disk cache
 * and the memory cache, decode as RGB_565 to reduce memory use, and are keyed by the url's string
 * form.
 */
package app.models.time;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Preconditions;
import com.nfg.wpushkinsky.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileImageLoader {

    public static void loadProfileImage(final ImageView imageView, Comparable url) {
        BaseRequestOptions builder = (RequestBuilder) ((RequestBuilder) Glide.with(imageView.getContext()).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)).skipMemoryCache(false);
        DecodeFormat decodeFormat = DecodeFormat.PREFER_RGB_565;
        Preconditions.checkNotNull(decodeFormat);
        // The signature ties the cache entry to String.valueOf(url); the shared requestOptions add
        // centerCrop, disk caching and high priority, and a placeholder is shown until the image
        // arrives.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) builder
                .set(Downsampler.DECODE_FORMAT, decodeFormat).set(GifOptions.DECODE_FORMAT, decodeFormat)).signature(new ObjectKey(String.valueOf(url))))
                .apply(RequestOptions.circleCropTransform()).apply(requestOptions).load(url).placeholder(R.drawable.ic_placeholder_profile);
        // A corner of 0 skips the border drawing in CircleBitmapTarget, so the color -1, which is
        // opaque white, has no effect here.
        request.into(new CircleBitmapTarget(imageView, 0.0F, -1));
    }

    static {
        // Built once when the class loads and shared by every request.
        BaseRequestOptions options = ((RequestOptions) ((RequestOptions) new RequestOptions().centerCrop()).diskCacheStrategy(DiskCacheStrategy.ALL))
                .priority(Priority.HIGH);
        Intrinsics.checkNotNullExpressionValue(options, "RequestOptions()\n    .ce… .priority(Priority.HIGH)");
        requestOptions = (RequestOptions) options;
    }

    public static final RequestOptions requestOptions;
}
