/*
 * View binding for gyms. bind looks up four required children in a fixed order and builds a
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing id. The root is cast to LinearLayout and returned by getRoot. inflate inflates the
 * layout detached and then attaches it by hand when asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.nfg.wpushkinsky.R;

/** View binding of gyms.xml: the chain-details screen (back button, image, name, list of descriptions). */
public final class GymsBinding implements ViewBinding {
    /**
     * Private, and exposed through getRoot with the narrowed LinearLayout type.
     */
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final ShapeableImageView ivImage;
    public final TextView tvName;
    public final RecyclerView rvInfo;

    private GymsBinding(LinearLayout rootView, ImageView ivBack, ShapeableImageView ivImage, TextView tvName, RecyclerView rvInfo) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.tvName = tvName;
        this.rvInfo = rvInfo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static GymsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GymsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root rather than the parent; addView below does
        // the attach. A null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.gyms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GymsBinding bind(View rootView) {
        // id always holds the id being looked up, so when a check fails it names that view; for
        // example, with ivBack present and ivImage absent, id is R.id.ivImage at the throw.
        int id = R.id.ivBack;
        // findChildViewById searches the root's children for the id and returns null when no child
        // has it.
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack != null) {
            id = R.id.ivImage;
            ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage != null) {
                id = R.id.tvName;
                TextView tvName = ViewBindings.findChildViewById(rootView, id);
                if (tvName != null) {
                    id = R.id.rvInfo;
                    RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
                    if (rvInfo != null) {
                        // The LinearLayout cast runs only after all lookups succeed; a root of
                        // another class throws ClassCastException here.
                        return new GymsBinding((LinearLayout) rootView, ivBack, ivImage, tvName, rvInfo);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
