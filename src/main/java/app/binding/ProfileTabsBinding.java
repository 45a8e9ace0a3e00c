/*
 * Binds a profile screen with tabs and a card list to a ProfileViewModel's loading and refreshing
 * flags. A container in slot 3 shows while refreshing, a frame in slot 4 shows while loading, and
 * the card list hides while either flag is true. A click on the root view sets the view model's
 * editInfoClick value to true through an IndexedClickListener. The loading observable is
 * registered under both slots 0 and 2, so a change to it reaches onFieldChange under both ids.
 * Bits are 0x1 loading, 0x2 refreshing, 0x4 loading in slot 2, 0x8 view model and 0x10 full
 * rebind.
 */
package app.binding;

import com.nfg.wpushkinsky.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.R;

import app.base.BaseViewModel;
import app.listeners.IndexedClickListener;
import app.membership3.ProfileViewModel;

public final class ProfileTabsBinding extends ActionButtonsBinding implements IndexedClickListener.ItemClickCallback  {

    /**
     * Slots 5 to 13 of the 14-slot array hold views that have ids but no bound expressions.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.appBarLayout, 5);
        sViewIds.put(R.id.toolbar, 6);
        sViewIds.put(R.id.tvTitle, 7);
        sViewIds.put(R.id.ivBack, 8);
        sViewIds.put(R.id.tabsLayout, 9);
        sViewIds.put(R.id.self, 10);
        sViewIds.put(R.id.others, 11);
        sViewIds.put(R.id.emptyView, 12);
        sViewIds.put(R.id.progress, 13);
    }

    // views
    public final LinearLayout mboundView3;
    public final FrameLayout mboundView4;
    // slot 0 is the root; the card list is the base's list (slot 2), hidden while loading or refreshing
    public CoordinatorLayout mboundView0;
    public RecyclerView cardList;
    /**
     * Created once with id 1 and this binding as its callback; it is set on the root view, so root
     * clicks reach onItemClick.
     */
    public final IndexedClickListener clickHandler;

    public long mDirtyFlags = -1L;

    public ProfileTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewIds));
    }
    private ProfileTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the back icon, the title, the two tab buttons and the list from
        // their slots.
        super(bindingComponent, root
                , (ImageView) bindings[8]
                , (TextView) bindings[1]
                , (MaterialButton) bindings[11]
                , (RecyclerView) bindings[2]
                , (MaterialButton) bindings[10]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Runs after super(...), so the alias points to the RecyclerView from slot 2 before its
        // tag is cleared below.
        this.cardList = this.list;
        this.mboundView0.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.cardList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickHandler = new IndexedClickListener(this, 1);
        synchronized(this) {
                // 0x10 is the full-rebind bit, so the first pass sets every visibility and the
                // root listener.
                mDirtyFlags = 0x10L;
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
    public final void setViewModel(ProfileViewModel ViewModel) {
        // Set before bit 0x8 so the next pass reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
            case 2 :
                return onChangeViewModelItemsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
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
    private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableBoolean ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, which drives only the slot-4 frame.
     */
    private boolean onChangeViewModelItemsLoading(androidx.databinding.ObservableBoolean ViewModelItemsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading = false;
        boolean viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxRefreshing = false;
        boolean viewModelItemsLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading = false;
        int viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxRefreshingViewVISIBLEViewGONE = 0;
        int viewModelItemsLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoadingViewVISIBLEViewGONE = 0;
        int cardListAndroidxDatabindingViewDataBindingSafeUnboxLoadingViewGONEViewVISIBLE = 0;
        BaseViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;
        androidx.databinding.ObservableBoolean viewModelItemsLoading = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x1b covers a loading change, a refreshing change, a view-model change or a full
            // rebind; refreshing is included because the card list's visibility depends on loading
            // as well.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                updateRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.loading
                    viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading = viewModelLoading.get();
                }

            // 0x80 marks loading as false, which the block below uses to read refreshing for the
            // card list.
            if((dirtyFlags & 0x1bL) != 0) {
                if(viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            }
            // 0x1a covers a refreshing change, a view-model change or a full rebind, which are the
            // inputs of slot 3's visibility.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.refreshing;
                }
                updateRegistration(1, viewModelRefreshing);

                if (viewModelRefreshing != null) {
                    // read viewModel.refreshing.refreshing
                    viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxRefreshing = viewModelRefreshing.get();
                }

                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxRefreshing) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read viewModel.refreshing.refreshing ? View.VISIBLE : View.GONE
                viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxRefreshingViewVISIBLEViewGONE = ((viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxRefreshing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c covers the slot-2 loading change, a view-model change or a full rebind; it
            // reads the same loading observable again, here for the slot-4 frame.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelItemsLoading = viewModel.loading;
                }
                // Registering the same observable under slot 2 gives it a listener separate from
                // the one in slot 0.
                updateRegistration(2, viewModelItemsLoading);

                if (viewModelItemsLoading != null) {
                    // read viewModel.loading.loading
                    viewModelItemsLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading = viewModelItemsLoading.get();
                }

            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelItemsLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read viewModel.loading.loading ? View.VISIBLE : View.GONE
                viewModelItemsLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoadingViewVISIBLEViewGONE = ((viewModelItemsLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // the refreshing state is also needed while not loading
        if ((dirtyFlags & 0x80L) != 0) {

                // When loading is false the card list depends on refreshing, so it is read here
                // even if only loading changed.
                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.refreshing;
                }
                updateRegistration(1, viewModelRefreshing);

                if (viewModelRefreshing != null) {
                    // read viewModel.refreshing.refreshing
                    viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxRefreshing = viewModelRefreshing.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxRefreshing) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Replaces the refreshing local with true when loading is true, turning it into
        // loading-or-refreshing. Slot 3's visibility was already computed from the plain value
        // above, so it is unaffected. Example: loading true and refreshing false give a GONE card
        // list.
        if ((dirtyFlags & 0x1bL) != 0) {
                // read viewModel.loading.loading || viewModel.refreshing.refreshing
                if (viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading) {
                    viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxRefreshing = true;
                }
                if((dirtyFlags & 0x1bL) != 0) {
                    if(viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxRefreshing) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                cardListAndroidxDatabindingViewDataBindingSafeUnboxLoadingViewGONEViewVISIBLE = ((viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxRefreshing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The root listener does not depend on the view model, so it is attached only on a full
        // rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView3.setVisibility(viewModelRefreshingAndroidxDatabindingViewDataBindingSafeUnboxRefreshingViewVISIBLEViewGONE);
        }
        // The frame is visible only while loading is true.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView4.setVisibility(viewModelItemsLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Hidden whenever loading or refreshing is true.
            this.cardList.setVisibility(cardListAndroidxDatabindingViewDataBindingSafeUnboxLoadingViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void onItemClick(View callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        ProfileViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.editInfoClick.setValue(Boolean.TRUE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-rebind bit, which also reattaches the root listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the viewModel variable id; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ProfileViewModel) variable);
            return true;
        }
        return false;
    }
}
