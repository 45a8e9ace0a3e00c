// Written from its caller (ui/constructor/ResultCallbackDispatcher.java, the default kinds).
package refreshlist;

import app.base.BaseFragment;
import app.binding.RefreshListBinding;
import ui.constructor.ResultCallbackDispatcher;

/**
 * A screen of a RefreshListBinding list. Once a subclass has set binding and viewModel it calls
 * bindRefresh: pulling then reloads the items (viewModel.loadItems) and stops the spinner.
 */
public abstract class RefreshListFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;

    public RefreshListBinding binding;
    public RefreshListViewModel viewModel;

    protected final void bindRefresh() {
        binding.refreshLayout.setOnRefreshListener(new ResultCallbackDispatcher(13, this));
    }
}
