/*
 * Tracks pending binding work for the package-list layout in one long of dirty bits. The
 * constructor's invalidateAll sets bit 0x2, setViewModel adds bit 0x1, and executeBindings clears
 * both, so hasPendingBindings reports true between a change and the next pass. The view model is
 * stored and announced under BR.viewModel, but no view reads it here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.lanroria.ServicePackListViewModel;
import com.nfg.wpushkinsky.BR;
import com.nfg.wpushkinsky.R;

/** The binding the mapper makes for fragment_package_list: RefreshListBinding2 with its views found by id (a view the layout lacks stays null). */
public class RefreshListBinding2Impl extends RefreshListBinding2 {
    /**
     * Starts at -1, with every bit set, and is overwritten to 0x2 by invalidateAll in the
     * constructor; it is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1;

    public RefreshListBinding2Impl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                (ImageView) root.findViewById(R.id.imageView),
                (LinearLayout) root.findViewById(R.id.container),
                (RecyclerView) root.findViewById(R.id.list),
                (SwipeRefreshLayout) root.findViewById(R.id.refreshLayout),
                (TextView) root.findViewById(R.id.titleText));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(ServicePackListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll: right after construction 0x2 becomes 0x3,
            // which stays pending until executeBindings sets it to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped, but the value stays nonzero
            // and a pass is still pending.
            mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            // The cast lets null through but throws ClassCastException for an object of any other
            // type.
            setViewModel((ServicePackListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout holds no binding expressions: a pass only clears the flags. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
