/*
 * Binds a service purchase screen whose observed values are all fixed at null. The constructor
 * collects views into slots, marks a full rebind and asks for one. Each pass clears the five
 * observer slots, hides the progress bar and the payment layout, and dims the buy button and makes
 * it unclickable. It clears the value, description and price texts and puts the no-packages
 * message in the info text. onFieldChange still maps each slot to a dirty bit, but onItemClick
 * ignores every click and setVariable accepts no variable.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.nfg.wpushkinsky.R;

import hammer.system.onsport.widgets.ActionCard;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.IndexedClickListener;
import util.PriceFormatter;

public final class ServicePaymentBinding extends BaseServicePaymentBinding implements IndexedClickListener.ItemClickCallback {

    /**
     * Maps layout ids of views with no binding expression to slots 9 to 15 in the array that
     * mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor, 14);
        sViewsWithIds.put(R.id.flexCount, 12);
        sViewsWithIds.put(R.id.flexDuration, 11);
        sViewsWithIds.put(R.id.frameLayout, 9);
        sViewsWithIds.put(R.id.image, 10);
        sViewsWithIds.put(R.id.layoutPayment, 15);
        sViewsWithIds.put(R.id.rvEmployeeKind, 13);
    }

    /**
     * Bits 1, 2, 4, 8 and 0x10 stand for observer slots 0 to 4, and 0x40 asks for a full rebind;
     * the field starts with every bit set.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public final TextView priceText;

    public final LinearLayout paymentLayout;

    public final Button buyButton;

    public final ProgressBar progressBar;

    public final IndexedClickListener callback3;

    public final IndexedClickListener callback1;

    public final IndexedClickListener callback2;

    public ServicePaymentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {

        // Passes 16 as the slot count, covering indexes 0 to 15.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sViewsWithIds));

    }

    private ServicePaymentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] os) {

        // Slots 3, 4 and 6 are handed to the base class; slots 14, 12, 11, 9, 10, 15 and 13 are
        // cast into locals that nothing else reads.
        super(bindingComponent, root, (ActionCard) os[4], (ActionCard) os[3], (TextView) os[6]);

        // Views that only carry static ids and take no bindings
        final View anchor = (View) os[14];
        final FlexboxLayout flexCount = (FlexboxLayout) os[12];
        final FlexboxLayout flexDuration = (FlexboxLayout) os[11];
        final FrameLayout frameLayout = (FrameLayout) os[9];
        final ImageView image = (ImageView) os[10];
        final LinearLayout layoutPayment = (LinearLayout) os[15];
        final RecyclerView rvEmployeeKind = (RecyclerView) os[13];

        this.valueCard.setTag(null);

        this.descriptionCard.setTag(null);

        ((FrameLayout) os[0]).setTag(null);
        // Slot 0 is the outer FrameLayout, and slot 1 is the ConstraintLayout kept here as
        // rootLayout, which each pass sets visible.
        this.rootLayout = (ConstraintLayout) os[1];
        this.rootLayout.setTag(null);

        this.priceText = (TextView) os[2];
        this.priceText.setTag(null);

        this.paymentLayout = (LinearLayout) os[5];
        this.paymentLayout.setTag(null);

        this.buyButton = (Button) os[7];
        this.buyButton.setTag(null);

        this.progressBar = (ProgressBar) os[8];
        this.progressBar.setTag(null);

        this.infoText.setTag(null);

        // Stores the binding on the root view under the dataBinding id.
        root.setTag(R.id.dataBinding, this);

        // Ids 1, 2 and 3 go to the description card, value card and buy button, but onItemClick
        // ignores all of them.
        this.callback3 = new IndexedClickListener(this, 3);
        this.callback1 = new IndexedClickListener(this, 1);
        this.callback2 = new IndexedClickListener(this, 2);
        synchronized (this) {
            // Bit 0x40 is inside every mask that executeBindings tests, so the first pass touches
            // every bound view.
            mDirtyFlags = 0x40L;
        }

        this.requestRebind();
    }

    /**
     * Left empty, so the three card and button listeners have no effect.
     */
    @Override
    public final void onItemClick(final View view, final int callbackId) {
    }

    // Applies the pending dirty flags to the views
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int progressVisibility;
        int paymentLayoutVisibility;
        float buyButtonAlpha;
        int nothingToBuy;
        // The mask 0x7f covers bits 1 to 0x40, the five slot bits, 0x20 and the full-rebind bit.
        if ((dirtyFlags & 0x7fL) != 0L) {
            final long loadingFlags = dirtyFlags & 0x61L;
            if (loadingFlags != 0L) {
                // Passing null clears observer slot 0 instead of watching an object; slots 1 to 4
                // below are cleared the same way.
                this.updateRegistration(0, (androidx.databinding.Observable) null);
                if (loadingFlags != 0L) {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x8000L;
                }
                // Each pass that reaches this branch hides the progress bar with View.GONE.
                progressVisibility = 8;
            } else {
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                this.updateLiveDataRegistration(1, null);
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                this.updateLiveDataRegistration(2, null);
            }
            final long paymentFlags = dirtyFlags & 0x68L;
            if (paymentFlags != 0L) {
                this.updateLiveDataRegistration(3, null);
                // safeUnbox turns the null into false, so the payment layout is always GONE
                // whenever this branch runs.
                final boolean isPaymentShown = ViewDataBinding.safeUnbox((Boolean) null);
                if (paymentFlags != 0L) {
                    dirtyFlags |= isPaymentShown ? 1024L : 512L;
                }
                if (!isPaymentShown) {
                    paymentLayoutVisibility = 8;
                } else {
                    paymentLayoutVisibility = 0;
                }
            } else {
                paymentLayoutVisibility = 0;
            }
            final long nothingToBuyFlags = dirtyFlags & 0x70L;
            // Whenever this branch runs it sets nothingToBuy to 1 and the alpha to 0.5, so the buy
            // button is dimmed.
            if (nothingToBuyFlags != 0L) {
                this.updateLiveDataRegistration(4, null);
                if (nothingToBuyFlags != 0L) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x1000L;
                }
                buyButtonAlpha = 0.5F;
                nothingToBuy = 1;
            } else {
                buyButtonAlpha = 0.0F;
                nothingToBuy = 0;
            }
        } else {
            progressVisibility = 0;
            paymentLayoutVisibility = 0;
            buyButtonAlpha = 0.0F;
            nothingToBuy = 0;
        }
        String infoTextValue = (dirtyFlags & 0x800L) != 0L
                ? PriceFormatter.formatPrice(ViewDataBinding.safeUnbox((Float) null), getRoot().getContext(), true) : null;
        final long nothingToBuyFlags = 0x70L & dirtyFlags;
        // Reaching this branch means nothingToBuy was set to 1, so the info text becomes the
        // no-packages message; otherwise the text is left unset.
        if (nothingToBuyFlags != 0L) {
            if (nothingToBuy != 0) {
                infoTextValue = this.infoText.getResources().getString(R.string.buy_service_pack_not_available_packages);
            }
        } else {
            infoTextValue = null;
        }
        // The card listeners are fixed fields and are attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.valueCard.setOnClickListener(this.callback2);
            this.descriptionCard.setOnClickListener(this.callback1);
        }
        // The buy button is attached to its listener but marked not clickable, and the value card
        // text is cleared.
        if (nothingToBuyFlags != 0L) {
            this.valueCard.setValueText(null);
            ViewBindingAdapter.setOnClick(this.buyButton, this.callback3, false);
            TextViewBindingAdapter.setText(this.infoText, infoTextValue);
            // setAlpha exists only from API level 11, so older builds skip the dimming.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.buyButton.setAlpha(buyButtonAlpha);
            }
        }
        // The description text is cleared when bit 2 or a full rebind is pending.
        if ((dirtyFlags & 0x62L) != 0L) {
            this.descriptionCard.setDescriptionText(null);
        }
        // rootLayout is always set visible here, while the progress bar takes the GONE value
        // computed above.
        if ((dirtyFlags & 0x61L) != 0L) {
            this.rootLayout.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, null);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            this.paymentLayout.setVisibility(paymentLayoutVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        final boolean changed;
        // The slot numbers match the updateRegistration and updateLiveDataRegistration calls in
        // executeBindings, and each maps to a bit from 1 to 0x10.
        switch (localFieldId) {
            case 0:
                changed = this.onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
                break;
            case 1:
                changed = this.onChangeViewModelAdviseUnauthorize((LiveData) object, fieldId);
                break;
            case 2:
                changed = this.onChangeViewModelBuyService((LiveData) object, fieldId);
                break;
            case 3:
                changed = this.onChangeViewModelInformNotPayment((LiveData) object, fieldId);
                break;
            case 4:
                changed = this.onChangeViewModelInformNothingToBuy((LiveData) object, fieldId);
                break;
            default:
                changed = false;
                break;

        }
        return changed;
    }

    private boolean onChangeViewModelIsLoading(final androidx.databinding.ObservableBoolean loading, final int fieldId) {
        boolean changed = false;
        // Only fieldId 0 marks the bit; the other slot handlers below follow the same pattern with
        // bits 2, 4, 8 and 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    private boolean onChangeViewModelAdviseUnauthorize(final LiveData data, final int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                changed = true;
            }
        }
        return changed;
    }

    private boolean onChangeViewModelBuyService(final LiveData data, final int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                changed = true;
            }
        }
        return changed;
    }

    private boolean onChangeViewModelInformNotPayment(final LiveData data, final int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                changed = true;
            }
        }
        return changed;
    }

    private boolean onChangeViewModelInformNothingToBuy(final LiveData data, final int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x40, which reaches every guarded update in the next
            // pass.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so a caller always gets false.
        return false;
    }
}
