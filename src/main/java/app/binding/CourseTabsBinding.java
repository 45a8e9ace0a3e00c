/*
 * Binds a two-list course tab layout to a TrainingViewModel through its loading and refreshing
 * observable flags. While loading, the progress bar shows and the primary list hides. While
 * refreshing, the EmptyView shows. The secondary list hides when either flag is true. Observable
 * callbacks and setViewModel only set bits in mDirtyFlags and request a rebind; executeBindings
 * takes and clears those bits under the lock and updates only the views whose inputs changed. Bits
 * 0x1 and 0x2 mean loading and refreshing changed, 0x4 the view model changed and 0x8 a full
 * rebind; higher bits are per-pass branch markers kept in a local copy.
 */
package app.binding;

import com.nfg.wpushkinsky.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.nfg.wpushkinsky.R;

import app.base.BaseViewModel;
import app.training.TrainingViewModel;
import hammer.system.onsport.widgets.EmptyView;

	public final class CourseTabsBinding extends TabListBinding {

    /**
     * Places the separator, tab layout and swipe-refresh view into slots 5 to 7 of the 8-slot
     * array; slots 0 to 4 come from the layout's binding tags.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.separator, 5);
        sViewIds.put(R.id.courseTabLayout, 6);
        sViewIds.put(R.id.swipeRefresh, 7);
    }
    /**
     * Slot 2, visible only while loading is true.
     */
    public final ProgressBar mboundView2;
    /**
     * Slot 3, visible only while refreshing is true.
     */
    public final EmptyView mboundView3;

    public long mDirtyFlags = -1L;

	public CourseTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 slots match the highest index 7 used in sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIds));
    }
    private CourseTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TabLayout) bindings[6]
                , (RecyclerView) bindings[1]
                , (RecyclerView) bindings[4]
                , (SwipeRefreshLayout) bindings[7]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EmptyView) bindings[3];
        this.mboundView3.setTag(null);
        // primaryList and secondaryList are slots 1 and 4, handed to the base class; their tags
        // are cleared like those of the other bound views.
        this.primaryList.setTag(null);
        this.secondaryList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x8 is the full-rebind bit, so the first pass computes every visibility even
                // before a view model is set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(TrainingViewModel ViewModel) {
        // Written before bit 0x4 is set, so the next pass reads the new model; executeBindings
        // uses it only as a BaseViewModel, because only loading and refreshing are read.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // field id 0 signals that every property of the observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for loading: only a whole-object change (id 0) marks bit 0x2.
     */
    private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableBoolean ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass set new bits and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel viewModel = this.mViewModel;
        // Starts true, so when loading is true the combined loading-or-refreshing value stays true
        // without consulting refreshing.
        boolean viewModelLoadingViewModelRefreshing = true;
        boolean viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading = false;
        boolean viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxRefreshing = false;
        int viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoadingViewVISIBLEViewGONE = 0;
        int viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoadingViewGONEViewVISIBLE = 0;
        int viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxRefreshingViewVISIBLEViewGONE = 0;
        int viewModelLoadingViewModelRefreshingViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;

        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Registers loading under slot 0; with a null view model, null is passed and any
                // earlier registration is dropped.
                updateRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.loading
                    viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading = viewModelLoading.get();
                }

                // 0xd covers a loading change, a view-model change or a full rebind; a refreshing
                // change alone (0x2) cannot change the progress bar or the primary list.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // Bit 0x1000 marks that loading is false, which the block below uses to read
                // refreshing for the combined check.
                if((dirtyFlags & 0xfL) != 0) {
                    if(viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.loading.loading ? View.VISIBLE : View.GONE
                viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoadingViewVISIBLEViewGONE = ((viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.loading.loading ? View.GONE : View.VISIBLE
                viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoadingViewGONEViewVISIBLE = ((viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xe covers a refreshing change, a view-model change or a full rebind, which are the
            // inputs of the empty view's visibility.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.refreshing;
                }
                // Registers refreshing under slot 1, so its changes reach
                // onChangeViewModelRefreshing.
                updateRegistration(1, viewModelRefreshing);

                if (viewModelRefreshing != null) {
                    // read viewModel.refreshing.refreshing
                    viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxRefreshing = viewModelRefreshing.get();
                }

                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxRefreshing) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read viewModel.refreshing.refreshing ? View.VISIBLE : View.GONE
                viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxRefreshingViewVISIBLEViewGONE = ((viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxRefreshing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // the refreshing state is also needed while not loading
        if ((dirtyFlags & 0x1000L) != 0) {

                // When loading is false the combined value depends on refreshing, so it is read
                // and registered here even if only loading changed; when 0xe was also dirty this
                // repeats the read above with the same result.
                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.refreshing;
                }
                updateRegistration(1, viewModelRefreshing);

                if (viewModelRefreshing != null) {
                    // read viewModel.refreshing.refreshing
                    viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxRefreshing = viewModelRefreshing.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxRefreshing) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Example: loading false and refreshing true make the combined value true, so the
        // secondary list is GONE; both false make it VISIBLE.
        if ((dirtyFlags & 0xfL) != 0) {
                // read viewModel.loading.loading || viewModel.refreshing.refreshing
                if (!viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading) {
                    viewModelLoadingViewModelRefreshing = viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxRefreshing;
                }
                if((dirtyFlags & 0xfL) != 0) {
                    if(viewModelLoadingViewModelRefreshing) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                viewModelLoadingViewModelRefreshingViewGONEViewVISIBLE = ((viewModelLoadingViewModelRefreshing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Applies the progress bar and primary list visibilities together; they are always
        // opposites of each other.
        if ((dirtyFlags & 0xdL) != 0) {
                this.mboundView2.setVisibility(viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoadingViewVISIBLEViewGONE);
                this.primaryList.setVisibility(viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoadingViewGONEViewVISIBLE);
        }
        // The empty view follows refreshing alone, so only bits in 0xe reapply it.
        if ((dirtyFlags & 0xeL) != 0) {
                this.mboundView3.setVisibility(viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxRefreshingViewVISIBLEViewGONE);
        }
        // The secondary list depends on both flags, so any of the four input bits reapplies it.
        if ((dirtyFlags & 0xfL) != 0) {
                this.secondaryList.setVisibility(viewModelLoadingViewModelRefreshingViewGONEViewVISIBLE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-rebind bit only, which already covers every input.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the viewModel variable id; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((TrainingViewModel) variable);
            return true;
        }
        return false;
    }
}
