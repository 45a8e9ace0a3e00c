/*
 * Binding for the poll question screen. The constructor hands the layout's views to the
 * LoadingListBinding base and keeps its own section fields. executeBindings shows
 * viewModel.loading on the loading button and the outro on titleView. Replacing the view model or
 * a change of the loading flag sets a dirty bit, and each pass rebinds both values whichever bit
 * was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import hammer.system.onsport.widgets.ActionCard;
import hammer.system.onsport.widgets.LoadingButton;
import pollquest.PollQuestViewModel;

/**
 * Data binding for activity_poll_quest: the question (card, answers list) in contentView, the
 * outro in resultView (titleView), the button row in actionsView. Bound: viewModel.loading to the
 * loading button, and the outro to titleView (rebound whenever loading changes, as the outro
 * arrives with the poll). dirtyFlags: 0x1 loading changed, 0x2 view model, 0x4 first pass.
 */
public class ActivityPollQuestBinding extends LoadingListBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, which is why
     * mapBindings is asked for 8 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 1);
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.resultView, 4);
        sViewsWithIds.put(R.id.titleView, 5);
        sViewsWithIds.put(R.id.actionsView, 6);
        sViewsWithIds.put(R.id.loadingButton, 7);
    }

    public final View contentView;
    public final View resultView;
    public final View actionsView;
    private long mDirtyFlags = -1;

    public ActivityPollQuestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityPollQuestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These slot numbers must match sViewsWithIds: 2 is the card, 7 the loading button, 3 the
        // list and 5 the title.
        super(bindingComponent, root, (ActionCard) bindings[2], (LoadingButton) bindings[7],
                (RecyclerView) bindings[3], (TextView) bindings[5]);
        this.contentView = (View) bindings[1];
        this.resultView = (View) bindings[4];
        this.actionsView = (View) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(PollQuestViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (com.nfg.wpushkinsky.BR.viewModel == variableId) {
            setViewModel((PollQuestViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading flag registered in executeBindings. Its changes set 0x1 and return
        // true to request a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the view model is read, so a change arriving during the
            // pass sets a bit and schedules another pass.
            mDirtyFlags = 0;
        }
        PollQuestViewModel vm = this.viewModel;
        ObservableBoolean loading = vm != null ? vm.loading : null;
        // Registering again on each pass moves the listener to the current view model's flag. With
        // a null view model the registration is cleared, the button shows not loading and the
        // title is emptied.
        updateRegistration(0, loading);
        loadingButton.setLoading(loading != null && loading.get());
        titleView.setText(vm != null ? vm.getOutro() : null);
    }
}
