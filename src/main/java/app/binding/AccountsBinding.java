/*
 * Binds an account-picker layout to a UserPickerViewModel. A progress bar follows the view model's
 * loading flag, and the add-user button gets a click listener that queues an add-user-to-token
 * request. Setters and observable callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the same lock and updates only the views
 * whose inputs changed. Bit 0x1 means loading changed, 0x2 the view model changed and 0x4 a full
 * rebind. The click listener reads and sets the same loading flag that the progress bar observes.
 */
package app.binding;

import com.nfg.wpushkinsky.BR;

import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.R;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import app.accountselect.UserPickerViewModel;
import app.callbacks.MultiCallback;
import app.dispatch2.CallbackDispatcher;
import app.model.AddUserToTokenRequest;
import app.model.SimpleData;
import app.model.UserToken;

public final class AccountsBinding extends AccountSelectBinding  {

    /**
     * Maps view ids to slots 3 to 8, so mapBindings can place views that have an id but no bound
     * expression; slots 0 to 2 come from the layout's binding tags.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.toolbar, 3);
        sViewIds.put(R.id.ivBack, 4);
        sViewIds.put(R.id.tvNumberUsed, 5);
        sViewIds.put(R.id.rvAccounts, 6);
        sViewIds.put(R.id.tvSelectedClient, 7);
        sViewIds.put(R.id.tvContactReception, 8);
    }
    /**
     * Kept across rebinds, so a new view model only retargets this one listener object instead of
     * a new one being made each pass.
     */
    public AddUserClickListener addUserClickListener;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor narrows it
     * to the full-rebind bit 0x4.
     */
    public long mDirtyFlags = -1L;
    public final ProgressBar mboundView1;

    public AccountsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for a 9-slot array, matching the highest slot index 8 used in sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewIds));
    }
    private AccountsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (MaterialButton) bindings[2]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[5]
            );
        // Clearing the tags removes the layout's binding markers from views that are now held in
        // fields.
        this.addUserButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be found again from the
        // root view.
        root.setTag(R.id.dataBinding, this);
        // Setting 0x4 and requesting a rebind makes the first executeBindings treat every input as
        // changed, so the progress bar and button are set even before a view model arrives.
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
    public final void setViewModel(UserPickerViewModel ViewModel) {
        // The field is written before bit 0x2 is set, so a pass that sees 0x2 always reads the new
        // view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that viewModel changed, then schedules executeBindings
        // instead of updating views inline.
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
     * Returns true only for a whole-object change, which marks bit 0x1 so the next pass rereads
     * loading.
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
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddUserClickListener viewModelAddUserClickListener = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        // Starts at 0, which is View.VISIBLE, so the progress bar shows when loading is true and
        // is set to GONE otherwise.
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        UserPickerViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                // Only a view-model change (0x2) or a full rebind (0x4) touches the listener. With
                // a null view model the local stays null, so the button's listener is cleared
                // further down.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // reuse the cached listener and point it at the current view model
                    viewModelAddUserClickListener = addUserClickListener;
                    if (viewModelAddUserClickListener == null) {
                        viewModelAddUserClickListener = new AddUserClickListener();
                        addUserClickListener = viewModelAddUserClickListener;
                    }
                    viewModelAddUserClickListener.value = viewModel;
                }

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Registers the observable under local id 0 so its changes reach onFieldChange; a
                // null view model passes null and drops any earlier registration.
                updateRegistration(0, viewModelLoading);

                // Stays false for a null view model or a null observable, which leaves the
                // progress bar GONE.
                boolean viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading = false;
                if (viewModelLoading != null) {
                    // read viewModel.loading.loading
                    viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading = viewModelLoading.get();
                }

            // Records in the local copy which branch loading took: 0x10 for true, 0x8 for false.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.loading.loading ? View.VISIBLE : View.GONE
                if (!viewModelLoadingAndroidxDatabindingViewDataBindingSafeUnboxLoading) {
                    viewModelLoadingViewVISIBLEViewGONE = View.GONE;
                }
        }
        // Example: after setViewModel the bits are 0x2, and 0x2 & 0x6 is nonzero, so the listener
        // is reattached; after only a loading change the bits are 0x1 and this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.addUserButton.setOnClickListener(viewModelAddUserClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
    }

    /**
     * Shared across rebinds through addUserClickListener; value holds the view model it acts on
     * and is assigned before the listener is attached.
     */
    public static final class AddUserClickListener implements View.OnClickListener {
        public UserPickerViewModel value;

        @Override
        public final void onClick(View arg0) {
            UserPickerViewModel viewModel = this.value;
            androidx.databinding.ObservableBoolean loading = viewModel.loading;
            // ignore clicks while a request is running
            if (!loading.get()) {
                // The selected user's uid becomes the request body; nothing is sent when no user
                // is selected or its uid is null.
                SimpleData userToken = viewModel.selectedUser;
                if (userToken != null) {
                    String token = userToken.getUid();
                    if (token != null) {
                        // Setting loading before queuing shows the progress bar through the
                        // registered observable, and makes further clicks do nothing until loading
                        // is set back to false.
                        loading.set(true);
                        AddUserToTokenRequest body = new AddUserToTokenRequest(token);
                        Application application = viewModel.getApplication();
                        RequestType type = RequestType.AddUserToToken;
                        Class responseClass = UserToken.class;
                        // Success and error results go back to the view model through callback
                        // objects built with fixed integer ids; the response is parsed as
                        // UserToken.
                        CallbackDispatcher successCallback = new CallbackDispatcher(18, viewModel);
                        MultiCallback errorCallback = new MultiCallback(15, viewModel);
                        ApiRequest request = new ApiRequest<>(application, type, responseClass, body, successCallback, errorCallback);
                        // Adding to the app-wide request queue sends the request asynchronously,
                        // so onClick returns at once.
                        App.AppStore.getRequestQueue().add(request);
                    }
                }
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-rebind bit alone, since 0x4 already covers any partial bits it
            // replaces.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the viewModel variable id; any other id returns false so the caller knows
        // it was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((UserPickerViewModel) variable);
            return true;
        }
        return false;
    }
}
