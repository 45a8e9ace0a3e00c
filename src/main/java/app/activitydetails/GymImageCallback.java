/*
 * Serves as the Glide listener for the activity-details photo. On failure it shows the pink
 * background view, and on success it sets the drawable on photoImage itself.
 */
package app.activitydetails;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.binding.ProfileBinding;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GymImageCallback implements RequestListener {

    public final UserActivityDetailsFragment fragment;

    public GymImageCallback(UserActivityDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        ProfileBinding profileBinding = this.fragment.binding;
        View view = profileBinding.backgroundPink;
        view.setVisibility(View.VISIBLE);
        // Returning false lets Glide go on with its usual failure handling for the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        ProfileBinding profileBinding = this.fragment.binding;
        profileBinding.photoImage.setImageDrawable(drawable);
        // Returning true tells Glide the listener has handled the resource, so Glide does not also
        // pass it to the target.
        return true;
    }
}
