/*
 * Binds a list screen with an action button to a MembershipViewModel. The loading flag shows a
 * progress bar and hides the container and the list. Clicks on the action button go through an
 * IndexedClickListener back to onItemClick, which sets the view model's orderPlaced value to true.
 * Setters and observable callbacks set bits in mDirtyFlags (0x1 loading changed, 0x2 view model
 * changed, 0x4 full rebind) and request a rebind, and executeBindings consumes those bits.
 */
package app.binding;

import com.nfg.wpushkinsky.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.wpushkinsky.R;

import app.base.BaseViewModel;
import app.installment.MembershipViewModel;
import app.listeners.IndexedClickListener;

public final class ListActionBinding extends ImageListBinding implements IndexedClickListener.ItemClickCallback  {

    /**
     * Views with ids but no bound expressions go to slots 5 to 8 of the 9-slot array.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.toolbar, 5);
        sViewIds.put(R.id.tvTitle, 6);
        sViewIds.put(R.id.ivBack, 7);
        sViewIds.put(R.id.space, 8);
    }
    public final ProgressBar mboundView1;
    public final Button actionButton;

    /**
     * Created once in the constructor with this binding as its callback and id 1, so the button
     * forwards its clicks to onItemClick.
     */
    public final IndexedClickListener clickHandler;
    public long mDirtyFlags = -1L;

    public ListActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewIds));
    }
    private ListActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayout) bindings[3]
                , (ImageView) bindings[7]
                , (RecyclerView) bindings[1]
            );
        this.container.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // The progress bar is slot 2 and the action button slot 4; both keep references after
        // their tags are cleared.
        this.mboundView1 = (ProgressBar) bindings[2];
        this.mboundView1.setTag(null);
        this.actionButton = (Button) bindings[4];
        this.actionButton.setTag(null);
        this.list.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built before the first rebind is requested, so the full-rebind pass can attach it to the
        // button.
        clickHandler = new IndexedClickListener(this, 1);
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public final void setViewModel(MembershipViewModel ViewModel) {
        // The field is set before bit 0x2 so the next pass reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (id 0) marks bit 0x1.
     */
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

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        int viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoadingViewGONEViewVISIBLE = 0;
        boolean viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading = false;
        BaseViewModel viewModel = this.mViewModel;
        int viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoadingViewVISIBLEViewGONE = 0;

        // Any of the three input bits rereads loading. A null view model or observable leaves
        // loading false, so the container and list show and the progress bar is GONE.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Registers loading under slot 0; null drops any earlier registration.
                updateRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.loading
                    viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading = viewModelLoading.get();
                }

            // Marks in the local copy which branch loading took.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read viewModel.loading.loading ? View.GONE : View.VISIBLE
                viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoadingViewGONEViewVISIBLE = ((viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.loading.loading ? View.VISIBLE : View.GONE
                viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoadingViewVISIBLEViewGONE = ((viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: loading true gives the container and list GONE and the progress bar VISIBLE;
        // loading false gives the reverse.
        if ((dirtyFlags & 0x7L) != 0) {
            this.container.setVisibility(viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoadingViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoadingViewVISIBLEViewGONE);
            this.list.setVisibility(viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoadingViewGONEViewVISIBLE);
        }
        // The listener does not depend on the view model, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(clickHandler);
        }
    }

    @Override
    public final void onItemClick(View callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        MembershipViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.orderPlaced.setValue(Boolean.TRUE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-rebind bit, which also reattaches the button listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the viewModel variable id; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((MembershipViewModel) variable);
            return true;
        }
        return false;
    }
}
