// Written from its caller (ObserverDispatcher kind 18, the record list).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.nfg.wpushkinsky.R;

/**
 * Binding for layout record_list.xml, written in the shape of a generated binding class:
 * inflate/bind find each view by its id; getRoot() is the layout root.
 */
public class RecordListBinding extends ViewDataBinding {

    public final FrameLayout root;
    public final RecyclerView recyclerView;

    protected RecordListBinding(FrameLayout root, RecyclerView recyclerView) {
        // Null component and zero local fields: the base class has nothing to observe.
        super((Object) null, root, 0);
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static RecordListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecordListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the root only when asked means bind is always given the
        // layout root, not the parent.
        View root = inflater.inflate(R.layout.record_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecordListBinding bind(View view) {
        // The layout root must be a FrameLayout; otherwise this cast throws ClassCastException
        // before the list is looked up.
        FrameLayout root = (FrameLayout) view;
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            // The list is required: a layout without recyclerView fails here, and the message
            // names the id in its package:id/name form.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.recyclerView));
        }
        return new RecordListBinding(root, recyclerView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, since the binding carries no layout variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Always false: executeBindings and invalidateAll do nothing, so no work is ever pending.
        return false;
    }
}
