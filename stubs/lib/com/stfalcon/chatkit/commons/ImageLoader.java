/* Stand-in for the ChatKit library (com.github.stfalcon:chatkit 0.4.x), which is not served: only the members the app uses. */
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

/** Loads an image url into a view (avatars, image messages); the adapter may have none. */
public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}
