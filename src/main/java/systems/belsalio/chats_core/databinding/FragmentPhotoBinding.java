/*
 * Holds fragment_photo's image view and back button. inflate creates the layout and passes its
 * root to bind, which finds chatsIvImage and then chatsIvBack and fails on the first one that is
 * absent.
 */
package systems.belsalio.chats_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.nfg.wpushkinsky.R;

/** View binding for fragment_photo (generated kind): the full-screen image and its back button. */
public final class FragmentPhotoBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView chatsIvImage;
    public final ImageView chatsIvBack;

    private FragmentPhotoBinding(FrameLayout rootView, ImageView chatsIvImage, ImageView chatsIvBack) {
        this.rootView = rootView;
        this.chatsIvImage = chatsIvImage;
        this.chatsIvBack = chatsIvBack;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to parent by hand only when attachToParent is true, and parent must then
     * be non-null.
     */
    public static FragmentPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup, so a failure reports the view that was missing.
     */
    public static FragmentPhotoBinding bind(View rootView) {
        int id = R.id.chatsIvImage;
        ImageView chatsIvImage = rootView.findViewById(id);
        if (chatsIvImage != null) {
            id = R.id.chatsIvBack;
            ImageView chatsIvBack = rootView.findViewById(id);
            if (chatsIvBack != null) {
                // The root is cast to FrameLayout; any other root class throws ClassCastException.
                return new FragmentPhotoBinding((FrameLayout) rootView, chatsIvImage, chatsIvBack);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
