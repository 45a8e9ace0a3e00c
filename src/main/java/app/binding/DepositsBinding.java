/*
 * Binds a PaymentViewModel to a payment layout. It turns the model's loading, refreshing and
 * sending flags, its selected card, total, discount, selected option and payable amount into the
 * visibility of the container, title, progress bar and scroll view, and into the text of
 * subtitleText and priceText. The action button's click goes to submitPayment. Observers
 * registered in executeBindings call onFieldChange, whose handlers set bits in mDirtyFlags.
 * requestRebind then schedules executeBindings, which takes the bits, clears them and recomputes
 * only the views whose inputs are dirty. Registration happens only inside executeBindings, so a
 * new model is observed only after the rebind that setViewModel requests.
 */
package app.binding;

import com.nfg.wpushkinsky.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.IndexedClickListener;
import app.payment.PaymentViewModel;
import util.PriceFormatter;
import app.model.PaymentCard;
import app.model.PaymentDeposit;

public final class DepositsBinding extends MembershipFragmentBinding implements IndexedClickListener.ItemClickCallback {

    /**
     * Maps the ids of views that carry no binding expression to slots 8 to 17 of the array that
     * mapBindings fills, while slots 0 to 7 hold the tagged views this binding updates. The casts
     * in the private constructor depend on these fixed positions.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Built once in the constructor and attached to the action button; onItemClick below is the
     * callback this class hands to it.
     */
    public final IndexedClickListener mCallback;
    /**
     * Bits 0x1 to 0x80 mark a change of loading, selected option, payable amount, refreshing,
     * total, discount, sending flag and selected card, in that order. Bit 0x200 marks a new view
     * model and 0x400 a full rebind. Bits from 0x800 upward are never stored here: executeBindings
     * sets them on its local copy to record which branch each condition took. Every read and write
     * of this field happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    /**
     * Taken from slot 2 here, not from the base binding.
     */
    public final ProgressBar progressBar;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.ivBack, 11);
        sViewsWithIds.put(R.id.textView6, 12);
        sViewsWithIds.put(R.id.rvDeposits, 13);
        sViewsWithIds.put(R.id.tvBankCards, 14);
        sViewsWithIds.put(R.id.rvFpsBanks, 15);
        sViewsWithIds.put(R.id.rvBankCards, 16);
        sViewsWithIds.put(R.id.textView4, 17);
    }

    // the action button (slot 6) and the payable-amount text (slot 7) under their layout names
    public MaterialButton btnAction;
    public TextView priceText;

    public DepositsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the inflated view tree and returns an 18-slot array holding the tagged
        // views and the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private DepositsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root
                , (MaterialButton) bindings[6]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[1]
                , (ImageView) bindings[11]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[16]
                , (RecyclerView) bindings[13]
                , (RecyclerView) bindings[15]
                , (NestedScrollView) bindings[3]
                , (TextView) bindings[7]
        );
        // These point at the base class's button and footerText, so the setTag and setText calls
        // on either name reach the same views.
        this.btnAction = this.button;
        this.priceText = this.footerText;
        // type checks for views that have ids but are not kept by the base binding
        LinearLayout containerLayout = (LinearLayout) bindings[8];
        TextView textView4 = (TextView) bindings[17];
        TextView textView6 = (TextView) bindings[12];
        Toolbar toolbar = (Toolbar) bindings[9];
        TextView bankCardsTitle = (TextView) bindings[14];
        TextView toolbarTitle = (TextView) bindings[10];
        // Clears the tag each bound view carried so mapBindings could find it; once mapping is
        // done the tags are no longer needed.
        this.btnAction.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        final ConstraintLayout newRoot = (ConstraintLayout) bindings[0];
        newRoot.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.subtitleText.setTag(null);
        this.scrollView.setTag(null);
        this.priceText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, the key data binding uses to
        // fetch the binding that already belongs to a view.
        root.setTag(R.id.dataBinding, this);
        mCallback = new IndexedClickListener(this, 1);
        synchronized (this) {
            // Only the full-rebind bit is set, so the first executeBindings computes every view
            // and attaches the click listener.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(final PaymentViewModel viewModel) {
        // Bit 0x200 is part of every view mask, so the next rebind re-registers each observable of
        // the new model and recomputes all views. A null model makes every observable read as
        // absent or false.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // Lets observers of this binding itself see that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int index) {
        // The field is copied to a local before the null check so both the check and the call use
        // the same model. The view and index arguments are not used, and with no model the click
        // does nothing.
        final PaymentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.submitPayment();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared under the lock; a change that arrives during the rest
            // of this method sets fresh bits and is handled by a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PaymentViewModel viewModel = this.viewModel;
        // 1 means hidden; it stays 1 when aboveMax holds and otherwise takes the value of
        // belowMin.
        int hideContainer = 1;
        // This is the same bit as the loading-true marker set below, and it is used again when
        // loading is re-read further down.
        long loadingSetFlag = 4294967296L;
        PaymentDeposit selectedOption = null;
        androidx.lifecycle.MutableLiveData<PaymentDeposit> selectedOptionData = null;
        androidx.databinding.ObservableBoolean loading;
        boolean loadingValue;
        boolean notLoading;
        String payableText;
        boolean refreshingValue;
        int titleVisibility;
        // 0x6ff covers every observable plus the model and full-rebind bits.
        if ((0x6ffL & dirtyFlags) != 0L) {
            // 0x649 is the set that can change the scroll view's visibility: loading, refreshing,
            // sending, the model and the full rebind. Loading is read whenever any of these is
            // dirty.
            long loadingDirty = dirtyFlags & 0x649L;
            if (loadingDirty != 0L) {
                if (viewModel != null) {
                    loading = viewModel.loading;
                } else {
                    loading = null;
                }
                // Registers this observable as local field 0 and drops the previous one, so later
                // loading changes come back through onFieldChange; a null argument only removes
                // the registration.
                updateRegistration(0, loading);
                if (loading != null) {
                    loadingValue = loading.get();
                } else {
                    loadingValue = false;
                }
                if (loadingDirty != 0L) {
                    // Records the loading value in a high marker bit; these bits only steer which
                    // later blocks run during this call.
                    if (loadingValue) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                long notLoadingDirty = dirtyFlags & 0x609L;
                if (notLoadingDirty != 0L) {
                    notLoading = !loadingValue;
                    if (notLoadingDirty != 0L) {
                        dirtyFlags |= notLoading ? 268435456L : 134217728L;
                    }
                } else {
                    notLoading = false;
                }
            } else {
                loading = null;
                loadingValue = false;
                notLoading = false;
            }
            // The payable amount is registered as local field 2. A null LiveData or a null value
            // unboxes to 0 before formatting.
            if ((dirtyFlags & 0x604L) != 0L) {
                androidx.lifecycle.MutableLiveData<Float> payableAmount;
                if (viewModel != null) {
                    payableAmount = viewModel.getPayableAmount();
                } else {
                    payableAmount = null;
                }
                updateLiveDataRegistration(2, payableAmount);
                payableText = PriceFormatter.formatPrice(ViewDataBinding.safeUnbox(payableAmount != null ? payableAmount.getValue() : null), getRoot().getContext(), true);
            } else {
                payableText = null;
            }
            long refreshingDirty = dirtyFlags & 0x6fbL;
            if (refreshingDirty != 0L) {
                androidx.databinding.ObservableBoolean refreshing;
                if (viewModel != null) {
                    refreshing = viewModel.refreshing;
                } else {
                    refreshing = null;
                }
                // Registered as local field 3.
                updateRegistration(3, refreshing);
                if (refreshing != null) {
                    refreshingValue = refreshing.get();
                } else {
                    refreshingValue = false;
                }
                if (refreshingDirty != 0L) {
                    if (refreshingValue) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x608L) != 0L) {
                    dirtyFlags |= refreshingValue ? 1073741824L : 536870912L;
                }
                // The title shows only while refreshing: refreshing false gives GONE and
                // refreshing true gives VISIBLE. When 0x608 is not dirty, the computed value is
                // never applied.
                if ((dirtyFlags & 0x608L) != 0L && !refreshingValue) {
                    titleVisibility = View.GONE;
                } else {
                    titleVisibility = View.VISIBLE;
                }
            } else {
                refreshingValue = false;
                titleVisibility = 0;
            }
        } else {
            payableText = null;
            loading = null;
            loadingValue = false;
            refreshingValue = false;
            titleVisibility = 0;
            notLoading = false;
        }
        long progressDirty = dirtyFlags & 0x609L;
        int progressVisibility;
        if (progressDirty != 0L) {
            boolean hideProgress;
            // hideProgress is notLoading or refreshing, so the progress bar is visible only while
            // loading is true and refreshing is false; for example, loading true with refreshing
            // true gives GONE.
            if (notLoading) {
                hideProgress = true;
            } else {
                hideProgress = refreshingValue;
            }
            if (progressDirty != 0L) {
                dirtyFlags |= hideProgress ? 68719476736L : 34359738368L;
            }
            if (hideProgress) {
                progressVisibility = View.GONE;
            } else {
                progressVisibility = View.VISIBLE;
            }
        } else {
            progressVisibility = 0;
        }
        // 0x80000 means refreshing was false, and busy below then falls back on loading. Loading
        // is read again because, for example, when only the total changed (bit 0x10) the 0x649
        // branch above skipped reading it.
        if ((0x80000L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                loading = viewModel.loading;
            }
            updateRegistration(0, loading);
            if (loading != null) {
                loadingValue = loading.get();
            }
            if ((dirtyFlags & 0x649L) != 0L) {
                dirtyFlags |= !loadingValue ? 2147483648L : loadingSetFlag;
            }
        }
        long busyDirty = dirtyFlags & 0x6fbL;
        boolean busy;
        // busy is refreshing or loading; only its false branch, marked 0x8000, needs the sending
        // flag.
        if (busyDirty != 0L) {
            if (refreshingValue) {
                busy = true;
            } else {
                busy = loadingValue;
            }
            if (busyDirty != 0L) {
                if (busy) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            busy = false;
        }
        long scrollDirty = dirtyFlags & 0x649L;
        if (scrollDirty != 0L) {
            // from here on refreshingValue also holds the loading state
            if (loadingValue) {
                refreshingValue = true;
            }
            if (scrollDirty != 0L) {
                if (refreshingValue) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            refreshingValue = false;
        }
        androidx.lifecycle.MutableLiveData<Boolean> sendingFlag;
        Boolean sendingValue;
        boolean sending;
        // The sending flag is read and registered as local field 6 only when nothing is busy; a
        // null LiveData or a null value counts as false.
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (viewModel != null) {
                sendingFlag = viewModel.getSendingFlag();
            } else {
                sendingFlag = null;
            }
            updateLiveDataRegistration(6, sendingFlag);
            if (sendingFlag != null) {
                sendingValue = sendingFlag.getValue();
            } else {
                sendingValue = null;
            }
            sending = ViewDataBinding.safeUnbox(sendingValue);
        } else {
            sending = false;
            sendingFlag = null;
            sendingValue = null;
        }
        long busyOrSendingDirty = dirtyFlags & 0x6fbL;
        boolean busyOrSending;
        // busyOrSending is refreshing, loading or sending; its false marker 0x800000 is what
        // enables the card check.
        if (busyOrSendingDirty != 0L) {
            if (busy) {
                busyOrSending = true;
            } else {
                busyOrSending = sending;
            }
            if (busyOrSendingDirty != 0L) {
                if (busyOrSending) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            busyOrSending = false;
        }
        int noCard;
        if ((dirtyFlags & 0x802000L) != 0L) {
            // 0x2000 means neither refreshing nor loading, so sending is read here too for the
            // scroll view's visibility below.
            if ((dirtyFlags & 0x2000L) != 0L) {
                if (viewModel != null) {
                    sendingFlag = viewModel.getSendingFlag();
                }
                updateLiveDataRegistration(6, sendingFlag);
                sending = ViewDataBinding.safeUnbox(sendingFlag != null ? sendingFlag.getValue() : sendingValue);
            }
            long cardDirty = dirtyFlags & 0x800000L;
            if (cardDirty != 0L) {
                androidx.lifecycle.MutableLiveData<PaymentCard> selectedCard;
                if (viewModel != null) {
                    selectedCard = viewModel.getSelectedCard();
                } else {
                    selectedCard = null;
                }
                updateLiveDataRegistration(7, selectedCard);
                // noCard is 1 when there is no card LiveData or its value is null; the card is
                // registered as local field 7.
                if ((selectedCard != null ? selectedCard.getValue() : null) == null) {
                    noCard = 1;
                } else {
                    noCard = 0;
                }
                if (cardDirty != 0L) {
                    if (noCard != 0) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                noCard = 0;
            }
        } else {
            noCard = 0;
        }
        long scrollVisibilityDirty = dirtyFlags & 0x649L;
        int scrollVisibility;
        if (scrollVisibilityDirty != 0L) {
            // From here on, sending holds refreshing, loading or sending, and the scroll view is
            // GONE while any of them is true; sending alone still hides it.
            if (refreshingValue) {
                sending = true;
            }
            if (scrollVisibilityDirty != 0L) {
                dirtyFlags |= sending ? 274877906944L : 137438953472L;
            }
            if (sending) {
                scrollVisibility = View.GONE;
            } else {
                scrollVisibility = View.VISIBLE;
            }
        } else {
            scrollVisibility = 0;
        }
        androidx.lifecycle.MutableLiveData<Float> totalAmount;
        Float totalValue;
        int noTotal;
        // Reached only when no card is selected; noTotal is 1 when the total LiveData or its value
        // is null.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (viewModel != null) {
                totalAmount = viewModel.getTotalAmount();
            } else {
                totalAmount = null;
            }
            updateLiveDataRegistration(4, totalAmount);
            if (totalAmount != null) {
                totalValue = totalAmount.getValue();
            } else {
                totalValue = null;
            }
            if (totalValue == null) {
                noTotal = 1;
            } else {
                noTotal = 0;
            }
        } else {
            noTotal = 0;
            totalAmount = null;
            totalValue = null;
        }
        long cardMissingDirty = dirtyFlags & 0x800000L;
        if (cardMissingDirty != 0L) {
            // from here on noTotal means: no card and no total
            if (noCard == 0) {
                noTotal = 0;
            }
            if (cardMissingDirty != 0L) {
                if (noTotal != 0) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            noTotal = 0;
        }
        int blocked;
        // The discount is read, as local field 5, only when both the card and the total are
        // missing; a missing discount gives blocked 1.
        if ((dirtyFlags & 0x400000L) != 0L) {
            androidx.lifecycle.MutableLiveData<Float> discountAmount;
            if (viewModel != null) {
                discountAmount = viewModel.getDiscountAmount();
            } else {
                discountAmount = null;
            }
            updateLiveDataRegistration(5, discountAmount);
            if ((discountAmount != null ? discountAmount.getValue() : null) == null) {
                blocked = 1;
            } else {
                blocked = 0;
            }
        } else {
            blocked = 0;
        }
        // Forces blocked to 0 unless the not-busy branch ran and the card and total are both
        // missing, so at this point blocked means card, total and discount are all absent.
        if ((dirtyFlags & 0x800000L) == 0L || noTotal == 0) {
            blocked = 0;
        }
        long blockedDirty = dirtyFlags & 0x6fbL;
        if (blockedDirty != 0L) {
            // Any work in progress also blocks, so blocked ends up true when busyOrSending is true
            // or all three values are missing.
            if (busyOrSending) {
                blocked = 1;
            }
            if (blockedDirty != 0L) {
                if (blocked != 0) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        } else {
            blocked = 0;
        }
        float zeroAmount = 0.0F;
        int aboveMax;
        // The selected option and the total are read, as local fields 1 and 4, only when not
        // blocked. With no option the max is 0, and a null total counts as 0; for example, a max
        // of 5000 with a total of 6000 gives aboveMax 1.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            if (viewModel != null) {
                selectedOptionData = viewModel.getSelectedOption();
                totalAmount = viewModel.getTotalAmount();
            } else {
                selectedOptionData = null;
            }
            updateLiveDataRegistration(1, selectedOptionData);
            updateLiveDataRegistration(4, totalAmount);
            if (selectedOptionData != null) {
                selectedOption = selectedOptionData.getValue();
            }
            if (totalAmount != null) {
                totalValue = totalAmount.getValue();
            }
            float max = selectedOption != null ? selectedOption.getMax() : 0.0F;
            if (ViewDataBinding.safeUnbox(totalValue) > max) {
                aboveMax = 1;
            } else {
                aboveMax = 0;
            }
        } else {
            selectedOption = null;
            aboveMax = 0;
        }
        long aboveMaxDirty = dirtyFlags & 0x6fbL;
        if (aboveMaxDirty != 0L) {
            // Being blocked also counts as above max, so the container decision below needs only
            // these two flags.
            if (blocked != 0) {
                aboveMax = 1;
            }
            if (aboveMaxDirty != 0L) {
                dirtyFlags |= aboveMax != 0 ? 262144L : 131072L;
            }
        } else {
            aboveMax = 0;
        }
        int belowMin;
        // Below-min is checked only when aboveMax is 0. With no option the min is 0, so a total of
        // 0 is not below it; a min of 100 with a total of 50 gives belowMin 1.
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (viewModel != null) {
                selectedOptionData = viewModel.getSelectedOption();
                totalAmount = viewModel.getTotalAmount();
            }
            updateLiveDataRegistration(1, selectedOptionData);
            updateLiveDataRegistration(4, totalAmount);
            if (selectedOptionData != null) {
                selectedOption = selectedOptionData.getValue();
            }
            Float total = totalAmount != null ? totalAmount.getValue() : totalValue;
            float min = selectedOption != null ? selectedOption.getMin() : zeroAmount;
            if (ViewDataBinding.safeUnbox(total) < min) {
                belowMin = 1;
            } else {
                belowMin = 0;
            }
        } else {
            belowMin = 0;
        }
        long containerDirty = dirtyFlags & 0x6fbL;
        int containerVisibility;
        if (containerDirty != 0L) {
            // The container is hidden when blocked, above max or below min. For example, with min
            // 100, max 5000, a card selected and nothing in progress, a total of 50 hides it, 200
            // shows it and 6000 hides it.
            if (aboveMax == 0) {
                hideContainer = belowMin;
            }
            if (containerDirty != 0L) {
                dirtyFlags |= hideContainer != 0 ? 4096L : 2048L;
            }
            containerVisibility = hideContainer != 0 ? View.GONE : View.VISIBLE;
        } else {
            containerVisibility = 0;
        }
        // The listener object never changes, so it is attached only on a full rebind, which
        // happens after construction or invalidateAll.
        if ((0x400L & dirtyFlags) != 0L) {
            this.btnAction.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6fbL) != 0L) {
            this.container.setVisibility(containerVisibility);
        }
        if ((0x608L & dirtyFlags) != 0L) {
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x609L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        // Both labels receive the same formatted payable amount.
        if ((0x604L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, payableText);
            TextViewBindingAdapter.setText(this.priceText, payableText);
        }
        if ((dirtyFlags & 0x649L) != 0L) {
            this.scrollView.setVisibility(scrollVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only the stored bits are checked, since the marker bits set during executeBindings
            // never reach this field.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final java.lang.Object object, final int fieldId) {
        // localFieldId is the id used at registration: 0 loading, 1 selected option, 2 payable
        // amount, 3 refreshing, 4 total, 5 discount, 6 sending, 7 selected card. Returning true
        // makes the base class request a rebind, while an unknown id returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeViewModelSelectedOption((LiveData<PaymentDeposit>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelPayableAmount((LiveData<Float>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 4: {
                return onChangeViewModelTotalAmount((androidx.lifecycle.MutableLiveData<Float>) object, fieldId);
            }
            case 5: {
                return onChangeViewModelDiscountAmount((androidx.lifecycle.MutableLiveData<Float>) object, fieldId);
            }
            case 6: {
                return onChangeViewModelSendingFlag((LiveData<Boolean>) object, fieldId);
            }
            case 7: {
                return onChangeViewModelSelectedCard((LiveData<PaymentCard>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-object change these observables and LiveData report, and it sets this
     * field's bit. Any other id returns false and marks nothing. The seven handlers below follow
     * the same pattern with bits 0x2 to 0x80.
     */
    private boolean onChangeViewModelLoading(final androidx.databinding.ObservableBoolean ViewModelLoading, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedOption(final LiveData<PaymentDeposit> ViewModelSelectedOption, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPayableAmount(final LiveData<Float> ViewModelPayableAmount, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRefreshing(final androidx.databinding.ObservableBoolean ViewModelRefreshing, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalAmount(final androidx.lifecycle.MutableLiveData<Float> ViewModelTotalAmount, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDiscountAmount(final androidx.lifecycle.MutableLiveData<Float> ViewModelDiscountAmount, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSendingFlag(final LiveData<Boolean> ViewModelSendingFlag, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedCard(final LiveData<PaymentCard> ViewModelSelectedCard, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x400 is in every view mask and
            // forces all values to be recomputed.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; other ids return false to tell the caller this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((PaymentViewModel) variable);
            return true;
        }
        return false;
    }
}
