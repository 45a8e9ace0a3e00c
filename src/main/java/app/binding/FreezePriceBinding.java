/*
 * Binds a freeze-price screen to an OrderViewModel. It observes the view model's loading and
 * refreshing ObservableBooleans and its detailLiveData, and turns them into the visibility of the
 * content layout, progress bar and subtitle, and into a formatted discount price. Clicks on the
 * freeze button become an order request. Change callbacks only OR bits into dirtyFlags under the
 * object lock and request a rebind. executeBindings takes and clears those bits in one locked step
 * and writes only the views whose source bits were set.
 */
package app.binding;

import com.nfg.wpushkinsky.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.IndexedClickListener;
import app.model.MembershipFreezePriceList;
import app.model.OrderAddPackage;
import app.model.ServiceBenefit;
import util.PriceFormatter;
import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.R;
import hammer.system.onsport.models.CustomerOrderRequestObject;
import payment.OrderViewModel;

public final class FreezePriceBinding extends FreezePriceBindingBase implements IndexedClickListener.ItemClickCallback {

    /**
     * Maps the ids of views found by id to their slots in the array that mapBindings fills. Slots
     * 0 to 5 are the tagged views and 6 to 11 come from this map, so 12 slots are requested below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.rvFreezePriceList, 9);
        sViewsWithIds.put(R.id.buttonLayout, 10);
        sViewsWithIds.put(R.id.textView4, 11);
    }

    /**
     * Bits are 0x1 loading changed, 0x2 refreshing changed, 0x4 detailLiveData changed, 0x8 view
     * model replaced and 0x10 full rebind. executeBindings adds higher bits to its local copy
     * while it works, and of those it reads back only 0x20 (refreshing is false).
     */
    public long dirtyFlags = -1L;

    public final LinearLayout contentLayout;

    public final ProgressBar progressBar;

    public final AppCompatTextView subtitleView;

    public final IndexedClickListener clickHandler;

    public FreezePriceBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout tree once, and its array is passed on because a call to
        // this(...) must come first in a constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private FreezePriceBinding(DataBindingComponent bindingComponent, View root, Object[] components) {
        // Slots 2, 7, 3 and 9 go to the base class as the freeze button, the ivBack image, the
        // price text and the rvFreezePriceList list. The remaining slots are kept in this class.
        super(bindingComponent, root, (MaterialButton) components[2], (ImageView) components[7], (TextView) components[3], (RecyclerView) components[9]);
        // Clears the tag that was used to locate this view during mapping.
        this.freezeButton.setTag(null);
        ((ConstraintLayout) components[0]).setTag(null);
        this.contentLayout = (LinearLayout) components[1];
        this.contentLayout.setTag(null);
        this.progressBar = (ProgressBar) components[4];
        this.progressBar.setTag(null);
        this.subtitleView = ((AppCompatTextView) components[5]);
        this.subtitleView.setTag(null);
        this.priceText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the root view can be resolved
        // back to its binding.
        root.setTag(R.id.dataBinding, this);
        // Listener with id 1 that reports freeze-button clicks back to this object's onItemClick.
        this.clickHandler = new IndexedClickListener(this, 1);
        synchronized (this) {
            // Bit 0x10 is part of every mask in executeBindings, so the first pass sets every view
            // and attaches the click listener.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(OrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 re-evaluates every value that depends on the view model but does not
            // reattach the click listener. onItemClick reads this.viewModel at click time.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean loadingBoolean = false;
        boolean refreshingBoolean = false;
        // Stays true when refreshing is true and takes the loading value otherwise, which yields
        // refreshing || loading.
        boolean hideContent = true;
        int orderVisibility = 0;
        int loadingVisibility = 0;
        int viewVisibility = 0;

        MembershipFreezePriceList freezePriceItem = null;
        String freezePriceData = null;

        // Read once, so the whole pass works on one view model reference.
        OrderViewModel value = viewModel;

        ObservableBoolean loadingValue = null;
        ObservableBoolean refreshingValue = null;

        // Mask 0x1f covers the five change bits. The inner masks select the sources each view
        // needs, each together with 0x8 and 0x10: 0x19 loading, 0x1a refreshing, 0x1b both, and
        // 0x1c the price data.
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {

                if (value != null) {
                    loadingValue = value.loading;
                }
                // Registers slot 0 again on each pass, so after setViewModel the loading flag of
                // the new view model is the one observed.
                updateRegistration(0, loadingValue);

                if (loadingValue != null) {
                    loadingBoolean = loadingValue.get();
                }
                if ((dirtyFlags & 0x19L) != 0L) {
                    if (loadingBoolean) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // loading ? View.VISIBLE : View.GONE
                loadingVisibility = (loadingBoolean) ? View.VISIBLE : View.GONE;
            }

            // Also runs when only loading changed, because content visibility needs refreshing as
            // well. Bit 0x20 recorded here makes the later block read loading again.
            if ((dirtyFlags & 0x1bL) != 0L) {
                if (value != null) {
                    refreshingValue = value.refreshing;
                }
                updateRegistration(1, refreshingValue);

                if (refreshingValue != null) {
                    refreshingBoolean = refreshingValue.get();
                }
                if ((dirtyFlags & 0x1bL) != 0L) {
                    if (refreshingBoolean) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // The subtitle depends on refreshing only. With 0x1a set, refreshing false gives
                // GONE and true gives VISIBLE. If only loading changed, the subtitle is not
                // written at all.
                if ((dirtyFlags & 0x1aL) != 0L) {
                    if (refreshingBoolean) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // refreshing ? View.VISIBLE : View.GONE
                orderVisibility = ((dirtyFlags & 0x1aL) != 0L && !refreshingBoolean) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                MutableLiveData<MembershipFreezePriceList> freezePriceLiveData = null;
                if (value != null) {
                    freezePriceLiveData = value.detailLiveData;
                }
                // Observed through updateLiveDataRegistration, so a new value sets bit 0x4 through
                // onFieldChange.
                updateLiveDataRegistration(2, freezePriceLiveData);
                if (freezePriceLiveData != null) {
                    freezePriceItem = freezePriceLiveData.getValue();
                }
                // With no view model or no current item, the price is formatted from 0.0F, so the
                // old price is replaced rather than left on screen.
                freezePriceData = PriceFormatter.formatPrice(freezePriceItem != null ? freezePriceItem.getAmountDiscount() : 0.0F, getRoot().getContext(), true);
            }
        }

        // loading is read again when not refreshing
        if ((dirtyFlags & 0x20L) != 0L) {
            // This is needed when only refreshing changed, because the 0x19 block was skipped and
            // loadingBoolean is still false. Example: loading is true and refreshing turns false,
            // so dirty is 0x2; this block reads true and the content goes GONE.
            if (value != null) {
                loadingValue = value.loading;
            }
            updateRegistration(0, loadingValue);
            if (loadingValue != null) {
                loadingBoolean = loadingValue.get();
            }
            if ((dirtyFlags & 0x19L) != 0L) {
                if (loadingBoolean) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }

        // Worked values: refreshing true gives GONE; refreshing false with loading true gives
        // GONE; both false gives VISIBLE. With no view model on the first pass, the content is
        // VISIBLE and the progress bar and subtitle are GONE.
        if ((dirtyFlags & 0x1bL) != 0L) {
            if (!refreshingBoolean) {
                hideContent = loadingBoolean;
            }
            if ((dirtyFlags & 0x1bL) != 0L) {
                if (hideContent) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // (refreshing || loading) ? View.GONE : View.VISIBLE
            viewVisibility = (hideContent) ? View.GONE : View.VISIBLE;
        }

        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0L) {
            freezeButton.setOnClickListener(this.clickHandler);
        }
        // Each view is written only when one of its source bits is set, so unrelated changes leave
        // it untouched.
        if ((dirtyFlags & 0x1bL) != 0L) {
            this.contentLayout.setVisibility(viewVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.progressBar.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.subtitleView.setVisibility(orderVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, freezePriceData);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registration calls: 0 loading, 1 refreshing, 2 detailLiveData.
        // Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelRefreshing((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelFreezePriceData((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFreezePriceData(LiveData viewModelFreezePriceData, int fieldId) {
        // Only field id 0 sets the bit. Any other id is reported as unhandled. The same rule holds
        // for the two handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRefreshing(ObservableBoolean viewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Reads the view model and its current item at click time. If either is missing, the click
        // does nothing. The position argument is not read.
        final OrderViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            MembershipFreezePriceList item = viewModel.detailLiveData.getValue();
            if (item != null) {
                // Pairs the view model's uid with the item's uid under ServiceBenefit.freezing.
                // setValue hands the order to orderLiveData's observers and, as LiveData requires,
                // runs on the main thread.
                OrderAddPackage orderPackage = new OrderAddPackage(viewModel.uid, item.getUid(), ServiceBenefit.freezing);
                viewModel.orderLiveData.setValue(new CustomerOrderRequestObject(null, orderPackage, null, null, null, null));
            }
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them, so any pending partial bits are folded
            // into one full rebind.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted. A value of another type fails the cast with a
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((OrderViewModel) variable);
            return true;
        }
        return false;
    }
}
