/*
 * Glide RequestListener that applies the outcome of loading a service pack's photo to
 * ServicePackDetailsFragment's views: a failure makes N visible, and a success hides N and puts
 * the drawable into O itself. ServiceCardObserver attaches it to the request that loads the photo
 * into O. The fragment's binding must be set when Glide calls back, or
 * throwUninitializedPropertyAccessException throws.
 */
package app.servicepack;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.binding.ServiceFragmentBinding;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

public final class GlideImageListener implements RequestListener {
    public final ServicePackDetailsFragment owner;

    public GlideImageListener(ServicePackDetailsFragment servicePackDetailsFragment) {
        this.owner = servicePackDetailsFragment;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        ServiceFragmentBinding binding = this.owner.binding;
        if (binding != null) {
            binding.N.setVisibility(View.VISIBLE);
            // Returning true tells Glide the failure is handled, so the target is not notified as
            // well.
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable2 = (Drawable) resource;
        ServiceFragmentBinding binding = this.owner.binding;
        if (binding != null) {
            binding.N.setVisibility(View.GONE);
            ServiceFragmentBinding binding2 = this.owner.binding;
            if (binding2 != null) {
                binding2.O.setImageDrawable(drawable2);
                // Returning true keeps Glide from also passing the resource to the target, so the
                // drawable set on O here is the one shown.
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
