/*
 * Sets the visibility of a progress bar, a status text and the item list of a game list screen
 * from two observable booleans, loading and refreshing, on the bound view model. setItems,
 * invalidateAll and changes reported through onFieldChange each OR a bit into dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the instance lock and
 * updates only the views whose inputs changed. Bit 0x1 is loading, 0x2 is refreshing, 0x4 is the
 * view model and 0x8 is a full refresh. The wider bits set during a pass live only in that pass's
 * local copy.
 */
package app.binding;

import com.nfg.wpushkinsky.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nfg.wpushkinsky.R;

import app.base.BaseViewModel;
import app.games.GameListViewModel;

public final class ListRefreshBindingImpl extends GameListBinding {
  /**
   * Maps the toolbar, tvTitle and swipeRefresh ids to slots 4 to 6 of the array that mapBindings
   * fills; slots 0 to 3 are filled from tagged views.
   */
  public static final SparseIntArray viewIdIndex;
  public long dirtyFlags;
  public final ProgressBar mboundView1;
  public final TextView mboundView2;

  public ListRefreshBindingImpl(final DataBindingComponent component, final View root) {
    // 7 is the array length, so slots 0 to 6 are valid indices, matching the highest id slot of 6.
    this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewIdIndex));
  }

  private ListRefreshBindingImpl(final DataBindingComponent component, final View root,
      final Object[] array) {
    super(component, root, (RecyclerView) array[3], (SwipeRefreshLayout) array[6]);
    this.dirtyFlags = -1L;
    ((ConstraintLayout) array[0]).setTag((Object) null);
    this.mboundView1 = (ProgressBar) array[1];
    this.mboundView1.setTag((Object) null);
    this.mboundView2 = (TextView) array[2];
    this.mboundView2.setTag((Object) null);
    this.itemList.setTag((Object) null);
    // Tagging the root lets this binding be looked up again from its root view.
    root.setTag(R.id.dataBinding, this);
    // Only the full-refresh bit is left pending, so the first executeBindings updates all three
    // views.
    synchronized (this) {
      this.dirtyFlags = 8L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final boolean onFieldChange(final int n, final Object o, final int n2) {
    // Slot 0 is the loading field and slot 1 the refreshing field, matching the updateRegistration
    // calls in executeBindings; any other slot is ignored.
    switch (n) {
      default: {
        return false;
      }
      case 1: {
        return this.onChangeItemsRefreshing((androidx.databinding.ObservableBoolean) o, n2);
      }
      case 0: {
        return this.onChangeItemsLoading((androidx.databinding.ObservableBoolean) o, n2);
      }
    }
  }

  private boolean onChangeItemsLoading(final androidx.databinding.ObservableBoolean observable, final int n) {
    // Only field id 0, the whole-object change an ObservableBoolean reports when set, marks the
    // binding dirty; other ids return false and trigger no rebind.
    if (n == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeItemsRefreshing(final androidx.databinding.ObservableBoolean observable, final int n) {
    if (n == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setItems(final GameListViewModel items) {
    this.viewModel = items;
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
    }
    // Tells listeners on this binding that the items variable changed, before the views are
    // refreshed.
    notifyPropertyChanged(BR.items);
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and zeroing under the lock means a change arriving during this pass sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final BaseViewModel viewModel = this.viewModel;
    boolean listHidden = true;
    boolean loading;
    boolean refreshing;
    int refreshingVisibility;
    int loadingVisibility;
    androidx.databinding.ObservableBoolean refreshingField;
    if ((dirtyFlags & 0xFL) != 0x0L) {
      androidx.databinding.ObservableBoolean loadingField;
      if (viewModel != null) {
        loadingField = viewModel.loading;
      }
      else {
        loadingField = null;
      }
      // Re-points slot 0 at the current model's loading field, or unregisters it when no model is
      // bound, so changes to a replaced model stop arriving.
      this.updateRegistration(0, loadingField);
      if (loadingField != null) {
        loading = loadingField.get();
      }
      else {
        loading = false;
      }
      // Mask 0xD covers loading, view model and full refresh, which are the inputs of the progress
      // bar.
      if ((dirtyFlags & 0xDL) != 0x0L) {
        dirtyFlags |= loading ? 32L : 16L;
      }
      if ((dirtyFlags & 0xFL) != 0x0L) {
        if (loading) {
          dirtyFlags |= 0x800L;
        }
        else {
          dirtyFlags |= 0x400L;
        }
      }
      // Example: loading true gives 0 (VISIBLE) and loading false gives 8 (GONE), so the progress
      // bar shows only while loading.
      if ((dirtyFlags & 0xDL) != 0x0L && !loading) {
        loadingVisibility = 8;
      }
      else {
        loadingVisibility = 0;
      }
      // Mask 0xE covers refreshing, view model and full refresh, which are the inputs of the
      // status text.
      final long refreshingDirty = dirtyFlags & 0xEL;
      if (refreshingDirty != 0x0L) {
        if (viewModel != null) {
          refreshingField = viewModel.refreshing;
        }
        else {
          refreshingField = null;
        }
        this.updateRegistration(1, refreshingField);
        if (refreshingField != null) {
          refreshing = refreshingField.get();
        }
        else {
          refreshing = false;
        }
        if (refreshingDirty != 0x0L) {
          if (refreshing) {
            dirtyFlags |= 0x200L;
          }
          else {
            dirtyFlags |= 0x100L;
          }
        }
        refreshingVisibility = refreshing ? 0 : 8;
      }
      else {
        refreshing = false;
        refreshingVisibility = 0;
        refreshingField = null;
      }
    }
    else {
      loading = false;
      loadingVisibility = 0;
      refreshing = false;
      refreshingVisibility = 0;
      refreshingField = null;
    }
    // Bit 0x400 is set above whenever loading is false. Then the list depends on refreshing, so
    // refreshing must be read even if only loading changed. Example: only 0x1 is dirty and loading
    // is false, so the earlier block left refreshingField null; here the field is fetched,
    // registered at slot 1 and read.
    if ((0x400L & dirtyFlags) != 0x0L) {
      if (viewModel != null) {
        refreshingField = viewModel.refreshing;
      }
      this.updateRegistration(1, refreshingField);
      if (refreshingField != null) {
        refreshing = refreshingField.get();
      }
      if ((dirtyFlags & 0xEL) != 0x0L) {
        dirtyFlags |= refreshing ? 512L : 256L;
      }
    }
    final long listDirty = dirtyFlags & 0xFL;
    int listVisibility;
    if (listDirty != 0x0L) {
      // The list is hidden while loading or refreshing.
      if (!loading) {
        // Example: loading false and refreshing false leave listHidden false, so the list gets 0
        // (VISIBLE).
        listHidden = refreshing;
      }
      if (listDirty != 0x0L) {
        dirtyFlags |= listHidden ? 128L : 64L;
      }
      listVisibility = !listHidden ? 0 : 8;
    }
    else {
      listVisibility = 0;
    }
    // Only views whose inputs are dirty are touched: a refreshing-only change (0x2) updates the
    // text and list but leaves the progress bar as it was.
    if ((dirtyFlags & 0xDL) != 0x0L) {
      this.mboundView1.setVisibility(loadingVisibility);
    }
    if ((dirtyFlags & 0xEL) != 0x0L) {
      this.mboundView2.setVisibility(refreshingVisibility);
    }
    if ((dirtyFlags & 0xFL) != 0x0L) {
      this.itemList.setVisibility(listVisibility);
    }
  }

  static {
    (viewIdIndex = new SparseIntArray()).put(R.id.toolbar, 4);
    ListRefreshBindingImpl.viewIdIndex.put(R.id.tvTitle, 5);
    ListRefreshBindingImpl.viewIdIndex.put(R.id.swipeRefresh, 6);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This replaces all pending bits with the full-refresh bit instead of ORing it in.
      this.dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other variable id is refused with false.
    if (BR.items == variableId) {
      setItems((GameListViewModel) variable);
      return true;
    }
    return false;
  }
}
