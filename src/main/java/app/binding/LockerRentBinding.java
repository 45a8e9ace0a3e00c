/*
 * Binds a locker-rental screen to a LockerRentViewModel: eight of its LiveData values (gym, price,
 * date, month count, number options, room, selected number, price-type label) drive card texts,
 * alpha, icon visibility and clickability. The bit field dirtyFlags is the shared state:
 * setViewModel, invalidateAll and onFieldChange set bits under the object lock and request a
 * rebind, and executeBindings takes and clears the bits, then updates only the views whose bits
 * are set. Clicks return through the two nested listener classes, which set loading flags on the
 * view model, or through onItemClick, which switches on the index each IndexedClickListener
 * carries.
 */
package app.binding;

import com.nfg.wpushkinsky.BR;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.widgets.ActionCard;

import java.util.ArrayList;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import util.PriceFormatter;
import app.listeners.IndexedClickListener;
import app.model.LockerRental;
import app.model.OrderLocker;
import app.model.Room;
import app.model.SimpleData;
import app.models.time.DateTime;
import app.taldenor.LockerRentViewModel;

/**
 * The cards, icons, button and labels passed to super live in ActionCardsBinding; this class adds
 * the rent row views, the listeners and the binding logic.
 */
public final class LockerRentBinding extends ActionCardsBinding implements IndexedClickListener.ItemClickCallback {

    /**
     * Five index-tagged click listeners are created once in the constructor, and the index each
     * one carries selects the branch taken in onItemClick.
     */
    public final IndexedClickListener clickCallback1;

    public final IndexedClickListener clickCallback2;

    public final IndexedClickListener clickCallback3;

    public final IndexedClickListener clickCallback4;

    public final IndexedClickListener clickCallback5;

    /**
     * Row whose alpha follows the date: 1.0 once a date is chosen, 0.5 without one.
     */
    public final RelativeLayout rentLayout;

    /**
     * Title of the duration row, set from one of two string resources depending on whether the
     * price-type label has a value.
     */
    public final TextView rentDurationText;

    /**
     * Created on the first pass that has a view model and then reused; later passes only point it
     * at the current view model.
     */
    public LockerRentBinding.ConfirmClickListener confirmListener;

    public LockerRentBinding.OptionClickListener optionListener;

    /**
     * Bits 0x1 to 0x80 mark LiveData slots 0 to 7 as changed, 0x100 marks a new view model and
     * 0x200 a full rebind, so 0x3ff covers all ten. Higher bits are set only on the local copy
     * inside executeBindings, to record which side of a condition was taken. Read and written
     * under synchronized(this).
     */
    public long dirtyFlags;

    /**
     * Tells mapBindings which slot (11 to 16) of the 17-slot array receives each view found by its
     * id rather than by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.nfg.wpushkinsky.R.id.toolbar, 11);
        sViewsWithIds.put(com.nfg.wpushkinsky.R.id.tvTitle, 12);
        sViewsWithIds.put(com.nfg.wpushkinsky.R.id.ivBack, 13);
        sViewsWithIds.put(com.nfg.wpushkinsky.R.id.tvDays, 14);
        sViewsWithIds.put(com.nfg.wpushkinsky.R.id.buttonLayout, 15);
        sViewsWithIds.put(com.nfg.wpushkinsky.R.id.tvPay, 16);
    }

    public LockerRentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 17-slot array, which the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private LockerRentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in the order its constructor takes them, not in slot order,
        // so changing a layout slot means changing this call.
        super(bindingComponent, root, ((ActionCard) bindings[4]), ((ActionCard) bindings[1]), ((ActionCard) bindings[3]), ((ActionCard) bindings[2]), ((MaterialButton) bindings[9]), ((ImageView) bindings[7]), ((ImageView) bindings[13]), ((ImageView) bindings[8]), ((TextView) bindings[14]), ((TextView) bindings[10]), ((TextView) bindings[12]));
        this.dirtyFlags = -1L;
        // mapBindings found these views by their tags, and clearing the tags afterwards leaves
        // them free for other code.
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.thirdCard.setTag(null);
        this.fourthCard.setTag(null);
        this.actionButton.setTag(null);
        this.firstIcon.setTag(null);
        this.thirdIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rentLayout = ((RelativeLayout) bindings[5]);
        this.rentLayout.setTag(null);
        this.rentDurationText = ((TextView) bindings[6]);
        this.rentDurationText.setTag(null);
        this.secondLabel.setTag(null);
        // Lets this binding be looked up later from its root view.
        root.setTag(com.nfg.wpushkinsky.R.id.dataBinding, this);
        // listeners
        this.clickCallback2 = new IndexedClickListener(this, 2);
        this.clickCallback3 = new IndexedClickListener(this, 3);
        this.clickCallback1 = new IndexedClickListener(this, 1);
        this.clickCallback4 = new IndexedClickListener(this, 4);
        this.clickCallback5 = new IndexedClickListener(this, 5);
        // Every mask checked in executeBindings includes 0x200, so the first pass runs every
        // block, including the one that attaches the fixed click listeners.
        synchronized(this) {
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Stores the view model and sets 0x100, which is also in every mask. The next pass therefore
     * rereads all eight LiveData values and moves the observer registrations to the new instance's
     * LiveData.
     */
    @Override
    public final void setViewModel(LockerRentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    /**
     * True while a change has been recorded that executeBindings has not yet applied.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases. First, for each LiveData whose slot bit, 0x100 or 0x200 is set, it
     * registers this binding as the observer in that slot, reads the value and derives texts,
     * alphas and flags. Second, it writes only to the views whose masks match.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking the bits and zeroing them in one locked step means a change recorded after
            // this point is not lost; it sets fresh bits and leads to another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LockerRentViewModel viewModel = this.viewModel;
        String gymName;
        String dateText;
        String roomName;
        String numberText;
        String durationTitle;
        Float priceValue;
        ArrayList<LockerRental> numberOptions;
        LockerRentBinding.ConfirmClickListener confirmClickListener;
        LockerRentBinding.OptionClickListener optionClickListener;
        boolean hasPrice;
        boolean hasDate;
        boolean optionsMissing;
        int iconVisibility;
        float numberAlpha;
        float dateAlpha;
        // With no input bit set, nothing is read and the else branch below gives every value a
        // neutral default.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // gym selection
            if ((dirtyFlags & 0x301L) != 0) {
                // A null view model yields null LiveData, and registering null drops any observer
                // held in slot 0; the gym name then becomes null.
                androidx.lifecycle.MutableLiveData<SimpleData> gymSelection = viewModel != null ? viewModel.gymSelection : null;
                updateLiveDataRegistration(0, gymSelection);
                SimpleData gymSelectionValue = gymSelection != null ? gymSelection.getValue() : null;
                gymName = gymSelectionValue != null ? gymSelectionValue.getName() : null;
            } else {
                gymName = null;
            }

            // click listeners bound to the view model
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                confirmClickListener = this.confirmListener;
                if (confirmClickListener == null) {
                    confirmClickListener = new LockerRentBinding.ConfirmClickListener();
                    this.confirmListener = confirmClickListener;
                }
                // The reused listener is pointed at the current view model, so clicks after a
                // view-model swap reach the new one.
                confirmClickListener.value = viewModel;
                optionClickListener = this.optionListener;
                if (optionClickListener == null) {
                    optionClickListener = new LockerRentBinding.OptionClickListener();
                    this.optionListener = optionClickListener;
                }
                optionClickListener.value1 = viewModel;
            } else {
                // With no view model both listeners stay null, so the cards get a null click
                // listener below, which removes the old ones.
                confirmClickListener = null;
                optionClickListener = null;
            }

            // price
            long priceFlags = dirtyFlags & 0x302L;
            if (priceFlags != 0) {
                androidx.lifecycle.MutableLiveData<Float> priceLive = viewModel != null ? viewModel.getPriceLive() : null;
                updateLiveDataRegistration(1, priceLive);
                priceValue = priceLive != null ? priceLive.getValue() : null;
                hasPrice = priceValue != null;
                if (priceFlags != 0) {
                    // 0x2000000 (price present) is the bit read after this block to decide whether
                    // the price gets formatted.
                    dirtyFlags |= hasPrice ? 0x2000000L : 0x1000000L;
                }
            } else {
                priceValue = null;
                hasPrice = false;
            }

            // date selection
            if ((dirtyFlags & 0x30cL) != 0) {
                androidx.lifecycle.MutableLiveData<DateTime> dateSelection = viewModel != null ? viewModel.dateSelection : null;
                updateLiveDataRegistration(2, dateSelection);
                DateTime dateSelectionValue = dateSelection != null ? dateSelection.getValue() : null;
                long dateFlags = dirtyFlags & 0x304L;
                // The date is formatted only when the date slot or the view-model bits are set. A
                // month-count change alone (0x8) enters this block only to refresh hasDate for the
                // decrease icon, and its null dateText is never written, because the card write
                // needs 0x304.
                if (dateFlags != 0 && dateSelectionValue != null) {
                    dateText = dateSelectionValue.format("dd.MM.yyyy");
                } else {
                    dateText = null;
                }
                hasDate = dateSelectionValue != null;
                if (dateFlags != 0) {
                    dirtyFlags |= hasDate ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x30cL) != 0) {
                    // 0x20000 marks that a date exists, and only then is the month count read and
                    // observed further down; without a date, slot 3 is not re-registered.
                    dirtyFlags |= hasDate ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x304L) != 0) {
                    // Example: no date chosen gives alpha 0.5 for the rent row, and a chosen date
                    // gives 1.0.
                    dateAlpha = hasDate ? 1.0f : 0.5f;
                } else {
                    dateAlpha = 0.0f;
                }
            } else {
                dateAlpha = 0.0f;
                dateText = null;
                hasDate = false;
            }

            // number options
            long optionsFlags = dirtyFlags & 0x310L;
            if (optionsFlags != 0) {
                androidx.lifecycle.MutableLiveData<ArrayList<LockerRental>> numberOptionsLive = viewModel != null ? viewModel.getNumberOptions() : null;
                updateLiveDataRegistration(4, numberOptionsLive);
                numberOptions = numberOptionsLive != null ? numberOptionsLive.getValue() : null;
                // A null list counts as missing, which later dims the number card the same way an
                // empty list does.
                optionsMissing = numberOptions == null;
                if (optionsFlags != 0) {
                    // 0x40000 (list present) is what allows the size check after this block to
                    // run.
                    dirtyFlags |= optionsMissing ? 0x80000L : 0x40000L;
                }
            } else {
                numberOptions = null;
                optionsMissing = false;
            }

            // selected room
            if ((dirtyFlags & 0x320L) != 0) {
                androidx.lifecycle.MutableLiveData<Room> selectedRoom = viewModel != null ? viewModel.getSelectedRoom() : null;
                updateLiveDataRegistration(5, selectedRoom);
                Room selectedRoomValue = selectedRoom != null ? selectedRoom.getValue() : null;
                roomName = selectedRoomValue != null ? selectedRoomValue.getName() : null;
            } else {
                roomName = null;
            }

            // selected number
            long numberFlags = dirtyFlags & 0x340L;
            if (numberFlags != 0) {
                androidx.lifecycle.MutableLiveData<LockerRental> selectedNumber = viewModel != null ? viewModel.selectedNumber : null;
                updateLiveDataRegistration(6, selectedNumber);
                LockerRental selectedNumberValue = selectedNumber != null ? selectedNumber.getValue() : null;
                numberText = selectedNumberValue != null ? selectedNumberValue.getName() : null;
                boolean hasNumber = selectedNumberValue != null;
                if (numberFlags != 0) {
                    // Example: with a selected number, the first card gets alpha 1.0 and both
                    // icons show; with none, alpha is 0.5 and both icons are GONE.
                    dirtyFlags |= hasNumber ? (0x8000L | 0x800000L) : (0x4000L | 0x400000L);
                }
                iconVisibility = hasNumber ? View.VISIBLE : View.GONE;
                numberAlpha = hasNumber ? 1.0f : 0.5f;
            } else {
                numberAlpha = 0.0f;
                numberText = null;
                iconVisibility = 0;
            }

            // duration row title
            long labelFlags = dirtyFlags & 0x380L;
            if (labelFlags != 0) {
                androidx.lifecycle.MutableLiveData<String> priceTypeLabel = viewModel != null ? viewModel.getPriceTypeLabel() : null;
                updateLiveDataRegistration(7, priceTypeLabel);
                // Only whether the label has a value matters here, since its text is never
                // displayed by this binding.
                boolean hasLabel = (priceTypeLabel != null ? priceTypeLabel.getValue() : null) != null;
                if (labelFlags != 0) {
                    dirtyFlags |= hasLabel ? 0x200000L : 0x100000L;
                }
                Resources resources;
                int titleRes;
                if (hasLabel) {
                    resources = rentDurationText.getResources();
                    titleRes = com.nfg.wpushkinsky.R.string.locker_rent_duration_row_title;
                } else {
                    resources = rentDurationText.getResources();
                    titleRes = com.nfg.wpushkinsky.R.string.locker_rent_duration_row_title_empty;
                }
                durationTitle = resources.getString(titleRes);
            } else {
                durationTitle = null;
            }
        } else {
            // These defaults never reach a view, because every write below is guarded by a mask
            // that is zero on this path.
            numberAlpha = 0.0f;
            dateAlpha = 0.0f;
            roomName = null;
            durationTitle = null;
            gymName = null;
            confirmClickListener = null;
            optionClickListener = null;
            dateText = null;
            numberText = null;
            numberOptions = null;
            priceValue = null;
            iconVisibility = 0;
            hasDate = false;
            optionsMissing = false;
            hasPrice = false;
        }
        String formattedPrice;
        // Example: a price of 1500 sets 0x2000000, so 1500 is passed to PriceFormatter with the
        // root view's context. A null price skips formatting, and the label gets an empty string
        // below.
        if ((dirtyFlags & 0x2000000L) != 0) {
            formattedPrice = PriceFormatter.formatPrice(ViewDataBinding.safeUnbox(priceValue), getRoot().getContext(), true);
        } else {
            formattedPrice = null;
        }
        // The list is counted only when it is known to be non-null (0x40000), and an empty list
        // makes this true.
        boolean noNumberOptions = (dirtyFlags & 0x40000L) != 0 && (numberOptions != null ? numberOptions.size() : 0) == 0;
        boolean canDecrease;
        // The month count is read only when a date exists, and safeUnbox turns a null count into
        // 0. Example: a count of 2 gives true, while 0 or null gives false, leaving the decrease
        // icon unclickable.
        if ((dirtyFlags & 0x20000L) != 0) {
            androidx.lifecycle.MutableLiveData<Integer> monthCount = viewModel != null ? viewModel.getMonthCount() : null;
            updateLiveDataRegistration(3, monthCount);
            canDecrease = ViewDataBinding.safeUnbox(monthCount != null ? monthCount.getValue() : null) > 0;
        } else {
            canDecrease = false;
        }
        // Without a date, decreasing is off whatever the count is; the result is applied only
        // under the same 0x30c mask.
        if ((dirtyFlags & 0x30cL) == 0 || !hasDate) {
            canDecrease = false;
        }
        long optionsFlags = dirtyFlags & 0x310L;
        float optionsAlpha;
        if (optionsFlags != 0) {
            // A null list is treated like an empty one, so both dim the number card to 0.5, while
            // a non-empty list gives 1.0.
            if (optionsMissing) {
                noNumberOptions = true;
            }
            if (optionsFlags != 0) {
                dirtyFlags |= noNumberOptions ? 0x2000L : 0x1000L;
            }
            optionsAlpha = !noNumberOptions ? 1.0f : 0.5f;
        } else {
            optionsAlpha = 0.0f;
        }
        long priceFlags = 0x302L & dirtyFlags;
        // Example: with no price the label shows an empty string rather than null; when neither
        // the price bit nor the view-model bits are set, the value stays null and is not written.
        String priceText = priceFlags != 0 ? (hasPrice ? formattedPrice : "") : null;
        if ((dirtyFlags & 0x340L) != 0) {
            // View.setAlpha exists only from API 11, hence the guard.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.firstCard.setAlpha(numberAlpha);
            }
            this.thirdCard.setValueText(numberText);
            this.firstIcon.setVisibility(iconVisibility);
            this.thirdIcon.setVisibility(iconVisibility);
        }
        // These listeners never change, so they are attached only on the first pass or after
        // invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {
            this.firstCard.setOnClickListener(clickCallback2);
            this.thirdCard.setOnClickListener(clickCallback1);
            this.actionButton.setOnClickListener(clickCallback5);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.firstCard.setValueText(dateText);
            // The increase icon is clickable only once a date is chosen; setClickListener also
            // sets the view's clickable state.
            ViewBindingAdapter.setClickListener(this.firstIcon, clickCallback3, hasDate);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rentLayout.setAlpha(dateAlpha);
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Null when there is no view model, which removes the earlier listeners.
            this.secondCard.setOnClickListener(confirmClickListener);
            this.fourthCard.setOnClickListener(optionClickListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.secondCard.setDescriptionText(gymName);
        }
        if ((dirtyFlags & 0x310L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.thirdCard.setAlpha(optionsAlpha);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.fourthCard.setDescriptionText(roomName);
        }
        if ((dirtyFlags & 0x30cL) != 0) {
            // The decrease icon is clickable only with a date and a month count above zero.
            ViewBindingAdapter.setClickListener(this.thirdIcon, clickCallback4, canDecrease);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.rentDurationText, durationTitle);
        }
        if (priceFlags != 0) {
            // Written whenever the price slot or the view-model bits are set, including the empty
            // string for a missing price.
            TextViewBindingAdapter.setText(this.secondLabel, priceText);
        }
    }

    // Listener Stub Implementations
    public static final class ConfirmClickListener implements View.OnClickListener {
        /**
         * Set by executeBindings before this listener is attached to a card.
         */
        public LockerRentViewModel value;

        @Override
        public final void onClick(View arg0) {
            LockerRentViewModel value = this.value;
            // Acts only while locker info has no value, setting the gym-loading flag; once locker
            // info is loaded, a click does nothing.
            if (value.getLockerInfoLive().getValue() == null) {
                value.getGymLoading().setValue(Boolean.TRUE);
            }
        }
    }

    /**
     * Works like ConfirmClickListener but for the room card: while locker info has no value, a
     * click sets the room-loading flag.
     */
    public static final class OptionClickListener implements View.OnClickListener {
        public LockerRentViewModel value1;

        @Override
        public final void onClick(View arg0) {
            LockerRentViewModel value1 = this.value1;
            if (value1.getLockerInfoLive().getValue() == null) {
                value1.getRoomLoading().setValue(Boolean.TRUE);
            }
        }
    }

    /**
     * Each registration slot maps to one bit: 0 gym (0x1), 1 price, 2 date, 3 month count, 4
     * number options, 5 room, 6 selected number, 7 price-type label (0x80). A LiveData change
     * arrives with field id 0, which sets the bit and returns true so a rebind follows; any other
     * id or slot returns false and changes nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int arg1) {
        switch (localFieldId) {
            case 0 : {
                LiveData oLiveData = (LiveData) o;

                if (arg1 == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                LiveData oLiveData = (LiveData) o;

                if (arg1 == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2 : {
                LiveData oDateSelectionLiveData = (LiveData) o;

                if (arg1 == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3 : {
                LiveData oLiveData = (LiveData) o;

                if (arg1 == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4 : {
                LiveData oLiveData = (LiveData) o;

                if (arg1 == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5 : {
                LiveData oLiveData = (LiveData) o;

                if (arg1 == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 6 : {
                LiveData oLiveData = (LiveData) o;

                if (arg1 == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            case 7 : {
                LiveData oLiveData = (LiveData) o;

                if (arg1 == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    /**
     * Receives the index given to each IndexedClickListener in the constructor and reads the
     * current view model at click time. Branches 3 to 5 return early when the view model or a
     * needed value is missing.
     */
    @Override
    public final void onItemClick(View view, int position) {
        LockerRentViewModel viewModel;
        switch(position) {
            case 1: {
                // number card: open the picker only when a room is chosen and options are not known to be empty
                viewModel = this.viewModel;
                if (viewModel != null && viewModel.getLockerInfoLive().getValue() == null && viewModel.getSelectedRoom().getValue() != null) {
                    ArrayList<LockerRental> numberOptions = viewModel.getNumberOptions().getValue();
                    // A null list still opens the picker; only a list known to be empty blocks it.
                    // Example: with a room chosen and options null, numberLoading becomes true;
                    // with options empty, nothing happens.
                    if (!(numberOptions != null && numberOptions.size() == 0)) {
                        viewModel.getNumberLoading().setValue(Boolean.TRUE);
                    }
                }
                break;
            }
            case 2: {
                // date card
                viewModel = this.viewModel;
                // A date can be picked only after a number is selected.
                if (viewModel != null && viewModel.selectedNumber.getValue() != null) {
                    viewModel.getDateLoading().setValue(Boolean.TRUE);
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                if (viewModel == null) {
                    return;
                }
                LiveData<Integer> oMonthCount = viewModel.getMonthCount();
                if (oMonthCount == null) {
                    return;
                }
                // Asks the view model for one month more than the current count; the matching
                // decrease in case 4 can be clicked only for counts above zero, as set in
                // executeBindings.
                viewModel.updateDuration(oMonthCount.getValue().intValue() + 1);
                break;
            }
            case 4: {
                viewModel = this.viewModel;
                if (viewModel == null) {
                    return;
                }
                LiveData<Integer> oMonthCount = viewModel.getMonthCount();
                if (oMonthCount == null) {
                    return;
                }
                viewModel.updateDuration(oMonthCount.getValue().intValue() - 1);
                break;
            }
            case 5: {
                // pay button: build the locker order once gym, number and a non-zero duration are set
                viewModel = this.viewModel;
                if (viewModel == null) {
                    return;
                }
                LiveData<SimpleData> data = viewModel.gymSelection;
                if (data.getValue() == null) {
                    return;
                }
                LiveData<LockerRental> selectedNumber = viewModel.selectedNumber;
                if (selectedNumber.getValue() == null) {
                    return;
                }
                LiveData<Integer> monthCount = viewModel.getMonthCount();
                // A zero month count sends no order. Example: with a gym, a number and 3 months
                // set, the OrderLocker gets the gym uid, the number's service id, 3, the number's
                // uid and the current date, which may be null.
                if (monthCount.getValue() != null) {
                    Integer months = monthCount.getValue();
                    if (months == null || months.intValue() != 0) {
                        SimpleData gym = data.getValue();
                        LockerRental number = selectedNumber.getValue();
                        LockerRental number1 = selectedNumber.getValue();
                        OrderLocker orderLocker = new OrderLocker(
                                gym != null ? gym.getUid() : null,
                                number != null ? number.getServiceId() : null,
                                monthCount.getValue(),
                                number1 != null ? number1.getUid() : null,
                                viewModel.dateSelection.getValue());
                        // Only the third field of the request is filled, and the order is
                        // published by setting orderLive.
                        viewModel.getOrderLive().setValue(new CustomerOrderRequestObject(null, null, orderLocker, null, null, null));
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Sets only 0x200, which every mask in executeBindings includes, so the next pass rereads all
     * values and reattaches every listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Accepts only the viewModel variable id; any other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((LockerRentViewModel) variable);
            return true;
        }
        return false;
    }
}
