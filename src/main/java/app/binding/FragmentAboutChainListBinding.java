/*
 * Data binding for the about-chain list screen, exposing the online sales schema view and the
 * list. The public constructor collects the layout's tagged views into a one-slot array through
 * mapBindings. The private constructor looks up the two views by id, clears the tag on slot 0,
 * tags the root with this binding and invalidates. mDirtyFlags is 0x1 after construction and 0
 * after a pass, and there are no variables.
 */
package app.binding;

import com.nfg.wpushkinsky.R;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding for fragment_about_chain_list: the root view only, no variables or expressions. */
public class FragmentAboutChainListBinding extends ViewDataBinding {
    // the views AboutChainFragment reads, found by id
    public final View onlineSalesSchema;
    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1;

    public FragmentAboutChainListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentAboutChainListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Looked up by id rather than through the mapped array, so either field is null if the
        // layout lacks that id.
        this.onlineSalesSchema = root.findViewById(R.id.onlineSalesSchema);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the pass it schedules finds this binding on the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static FragmentAboutChainListBinding inflate(android.view.LayoutInflater inflater) {
        // Uses DataBindingUtil so the mapper builds the binding. The implicit cast fails if the
        // mapper assigns this layout another class.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.nfg.wpushkinsky.R.layout.fragment_about_chain_list, null, false);
    }
}
