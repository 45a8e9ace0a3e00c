/*
 * Binding for the locker number picker layout, in the style of view binding. bind looks up the
 * back button and the list by id and fails fast if either is missing. The root must be a
 * LinearLayout and is what getRoot returns. No variables or expressions are bound, so the
 * binding-pass methods report no pending work.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout activity_locker_number_picker.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root.
 */
public class ActivityLockerNumberPickerBinding extends ViewDataBinding {

    public final LinearLayout root;
    public final ImageView ivBack;
    public final RecyclerView recyclerView;

    protected ActivityLockerNumberPickerBinding(LinearLayout root, ImageView ivBack, RecyclerView recyclerView) {
        super((Object) null, root, 0);
        this.root = root;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityLockerNumberPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLockerNumberPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching, then added by hand. When attachToParent is true,
        // parent must be non-null, and the binding is still built from the inflated root rather
        // than from the parent.
        View root = inflater.inflate(R.layout.activity_locker_number_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLockerNumberPickerBinding bind(View view) {
        ImageView ivBack = view.findViewById(R.id.ivBack);
        if (ivBack == null) {
            // A missing view throws with its resource name, so a layout mismatch shows at bind
            // time rather than as a later null.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ivBack));
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.recyclerView));
        }
        // The cast throws ClassCastException if the layout root is not a LinearLayout.
        return new ActivityLockerNumberPickerBinding((LinearLayout) view, ivBack, recyclerView);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
