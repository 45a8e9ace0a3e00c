/*
 * Binds a ScheduleViewModel to a game detail screen: it fills the game's name, description, place,
 * date, time range and sessions label, hides empty rows and their dividers, and switches the
 * register, cancel and category controls. Each observed viewModel value owns one low bit of
 * mDirtyFlags. onFieldChange and setViewModel set bits and request a rebind; executeBindings takes
 * and clears the bits under the lock, recomputes only the groups whose masks they touch and writes
 * the results into the views. Clicks from the three IndexedClickListener instances return through
 * onItemClick, which changes viewModel state or queues registration and cancellation requests on
 * the app's request queue.
 */
package app.binding;

import com.nfg.wpushkinsky.BR;

import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.R;
import com.zhpan.indicator.IndicatorView;

import app.callbacks.MultiCallback;
import app.dispatch.ScheduleViewModel;
import app.listeners.IndexedClickListener;
import app.model.ApiCommonResponse;
import app.model.Game;
import app.model.GameCancellationRequestObject;
import app.model.GameCategory;
import app.model.GameRegistrationRequest;
import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;
import hammer.system.onsport.widgets.ActionCard;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as its own click callback, so every click on the action card and the two buttons is routed
 * to onItemClick with the index given to the matching listener.
 */
public final class GameDetailBinding extends GameDetailBindingBase implements IndexedClickListener.ItemClickCallback {
    /**
     * Maps view ids to slots 15 to 25 of the bindings array, for views that have no binding
     * expression but must still be found and handed to the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Plain layout views shown or hidden by executeBindings: mboundView1 holds slot 10 (the place
     * row), mboundView10 slot 4 (the time row), mboundView3 slot 6 (the divider beside sessions
     * and time), mboundView6 slot 7 (the sessions row) and mboundView8 slot 9 (the place divider).
     */
    public final RelativeLayout mboundView1;
    public final RelativeLayout mboundView10;
    public final View mboundView3;
    public final RelativeLayout mboundView6;
    public final View mboundView8;
    /**
     * Index 2 is the register request on secondaryButton, index 1 the action card and index 3 the
     * cancel request on primaryButton; onItemClick dispatches on these numbers, so they must stay
     * in step with it.
     */
    public final IndexedClickListener mCallback2;
    public final IndexedClickListener mCallback1;
    public final IndexedClickListener mCallback3;
    /**
     * Bits 0x1 to 0x40 mark loading, dateLabel, timeRange, schedule, slots, hasAvailability and
     * sessionsLabel, 0x80 marks a new viewModel and 0x100 a full rebind. Higher bits are set only
     * inside executeBindings to record which side of a condition was taken, so later steps know
     * which values they still need.
     */
    public long mDirtyFlags = -1L;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.ivBack, 15);
        GameDetailBinding.sViewsWithIds.put(R.id.viewPagerLayout, 16);
        GameDetailBinding.sViewsWithIds.put(R.id.constraintLayout, 17);
        GameDetailBinding.sViewsWithIds.put(R.id.vpPhotos, 18);
        GameDetailBinding.sViewsWithIds.put(R.id.vIndicator, 19);
        GameDetailBinding.sViewsWithIds.put(R.id.llInfo, 20);
        GameDetailBinding.sViewsWithIds.put(R.id.llInfo2, 21);
        GameDetailBinding.sViewsWithIds.put(R.id.tvTime, 22);
        GameDetailBinding.sViewsWithIds.put(R.id.tvAge, 23);
        GameDetailBinding.sViewsWithIds.put(R.id.tvLocation, 24);
        GameDetailBinding.sViewsWithIds.put(R.id.llEventAction, 25);
    }
    
    public GameDetailBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Asks for 26 slots: 0 to 14 are views tagged in the layout, and 15 to 25 come from
        // sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 26, null, sViewsWithIds));
    }
    
    private GameDetailBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // The slot numbers fix which view each base-class field receives; a slot that does not
        // match the layout's view type fails here with a ClassCastException.
        super(dataBindingComponent, view, (ActionCard) bindings[12], (MaterialButton) bindings[14], (MaterialButton) bindings[13],
                (ImageView) bindings[15], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[1], (IndicatorView) bindings[19],
                (ViewPager2) bindings[18]);
        // Clears the tags once the views are found, so those tags do not stay on the views after
        // mapping.
        this.actionCard.setTag((Object)null);
        this.primaryButton.setTag((Object)null);
        this.secondaryButton.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.mboundView1 = (RelativeLayout)bindings[10];
        this.mboundView1.setTag((Object)null);
        this.mboundView10 = (RelativeLayout)bindings[4];
        this.mboundView10.setTag((Object)null);
        this.mboundView3 = (View)bindings[6];
        this.mboundView3.setTag((Object)null);
        this.mboundView6 = (RelativeLayout)bindings[7];
        this.mboundView6.setTag((Object)null);
        this.mboundView8 = (View)bindings[9];
        this.mboundView8.setTag((Object)null);
        this.sessionsText.setTag((Object)null);
        this.dateText.setTag((Object)null);
        this.descriptionText.setTag((Object)null);
        this.placeText.setTag((Object)null);
        this.timeText.setTag((Object)null);
        this.nameText.setTag((Object)null);
        // Stores this binding on the root view under R.id.dataBinding, so code holding only the
        // view can get the binding back.
        view.setTag(R.id.dataBinding, this);
        // The listeners all point back to this object and differ only in the index passed to
        // onItemClick.
        this.mCallback2 = new IndexedClickListener((IndexedClickListener.ItemClickCallback)this, 2);
        this.mCallback1 = new IndexedClickListener((IndexedClickListener.ItemClickCallback)this, 1);
        this.mCallback3 = new IndexedClickListener((IndexedClickListener.ItemClickCallback)this, 3);
        synchronized (this) {
            // 256 is 0x100, the full-rebind bit that every mask in executeBindings includes, so
            // the first pass computes and writes every view. The lock is needed because observer
            // callbacks also change the flags.
            this.mDirtyFlags = 256L;
        }
        // Schedules executeBindings rather than running it inline.
        this.requestRebind();
    }
    
    @Override
    public final void setViewModel(final ScheduleViewModel viewModel) {
        // Setting 0x80 makes every group recompute, and each group re-registers its observer
        // against the new viewModel's values; a null viewModel registers null, so every value
        // reads as null or false.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        this.requestRebind();
    }
    
    @Override
    public final void onItemClick(final View view, final int n) {
        Label_0048: {
            if (n == 1) {
                final ScheduleViewModel viewModel = this.viewModel;
                if ((viewModel != null) == true) {
                    // The action card only raises hasBookableSlots; what follows from it is
                    // decided outside this binding.
                    viewModel.hasBookableSlots.setValue(true);
                }
                break Label_0048;
            }
            if (n == 2) {
                final ScheduleViewModel viewModel2 = this.viewModel;
                if ((viewModel2 != null) == true) {
                    // Only an explicit TRUE counts; null or FALSE lets registration go ahead
                    // without a category.
                    final Boolean bookable = viewModel2.hasAvailability.getValue();
                    final Boolean true1 = Boolean.TRUE;
                    // registration needs a selected category when availability applies
                    if (Intrinsics.areEqual((Object)bookable, (Object)true1) && viewModel2.slots.getValue() == null) {
                        break Label_0048;
                    }
                    // If the game, its uid or headerTitle is null, nothing is sent and loading
                    // stays unchanged, so the buttons remain clickable.
                    final Game game = viewModel2.schedule.getValue();
                    if (game != null) {
                        final String uid = game.getUid();
                        if (uid != null) {
                            final String assetName = viewModel2.headerTitle.getValue();
                            if (assetName != null) {
                                // Raising loading before the request is queued marks bit 0x1, and
                                // the next bind makes both buttons unclickable, which stops
                                // repeated taps from sending the request twice.
                                viewModel2.loading.set(true);
                                final GameCategory category = viewModel2.slots.getValue();
                                // The category uid may be null, for example when hasAvailability
                                // is not TRUE and nothing was picked.
                                final String uid2 = (category != null) ? category.getUid() : null;
                                final GameRegistrationRequest body = new GameRegistrationRequest(uid, uid2, assetName);
                                final Application application = viewModel2.getApplication();
                                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                                // The result goes to a MultiCallback built with 0 and the
                                // viewModel, and errors go to the viewModel's errorListener; this
                                // binding does nothing more with the outcome.
                                final ApiRequest apiRequest = new ApiRequest<Object>(application, RequestType.GameRegistration, ApiCommonResponse.class, body, new app.dispatch.MultiCallback(0, viewModel2), viewModel2.errorListener);
                                App.AppStore.getRequestQueue().add(apiRequest);
                                break Label_0048;
                            }
                        }
                    }
                }
            }
            else if (n == 3) {
                final ScheduleViewModel viewModel3 = this.viewModel;
                if ((viewModel3 != null) == true) {
                    // Cancellation needs only the game uid; unlike registration it does not check
                    // hasAvailability or headerTitle.
                    final Game game2 = viewModel3.schedule.getValue();
                    if (game2 != null) {
                        final String uid3 = game2.getUid();
                        if (uid3 != null) {
                            // As in registration, loading is raised before queueing so the buttons
                            // stop taking clicks on the next bind.
                            viewModel3.loading.set(true);
                            final GameCategory value = viewModel3.slots.getValue();
                            final String uid4 = (value != null) ? value.getUid() : null;
                            final GameCancellationRequestObject body2 = new GameCancellationRequestObject(uid3, uid4);
                            final Application application2 = viewModel3.getApplication();
                            Intrinsics.checkNotNullExpressionValue(application2, "getApplication()");
                            // The response goes to a ResultCallbackDispatcher built with 9 and the
                            // viewModel, and errors to the same errorListener.
                            final ApiRequest apiRequest2 = new ApiRequest<Object>(application2, RequestType.GameCancellation, ApiCommonResponse.class, body2, new ui.constructor.ResultCallbackDispatcher(9, viewModel3), viewModel3.errorListener);
                            App.AppStore.getRequestQueue().add(apiRequest2);
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ScheduleViewModel viewModel = this.viewModel;
        String hint = null;
        int eventPlaceMissing;
        boolean registrationIsAvailable;
        int descriptionMissing;
        LiveData<String> sessionsLabel;
        GameCategory category;
        int categoryMissing;
        int actionCardVisibility;
        String name;
        String description;
        String eventPlace;
        boolean registered;
        int primaryButtonVisibility;
        boolean sessionsLabelEmpty;
        String dateLabel;
        int timeLayoutVisibility;
        LiveData<String> timeRange;
        String sessionsLabelValue;
        String timeRangeValue;
        boolean timeRangeEmpty;
        boolean clickable;
        // 0x1FF covers every observed value plus the viewModel and full-rebind bits; if none is
        // set, all locals take neutral defaults and the high-bit steps below find nothing to do.
        if ((dirtyFlags & 0x1FFL) != 0x0L) {
            if ((dirtyFlags & 0x181L) != 0x0L) {
                ObservableBoolean loading;
                if (viewModel != null) {
                    loading = viewModel.loading;
                }
                else {
                    loading = null;
                }
                this.updateRegistration(0, loading);
                // A null viewModel gives a null loading, which reads as not loading, so clickable
                // is true.
                clickable = !(loading != null ? loading.get() : false);
            }
            else {
                clickable = false;
            }
            if ((dirtyFlags & 0x182L) != 0x0L) {
                LiveData<String> dateLabelData;
                if (viewModel != null) {
                    dateLabelData = viewModel.dateLabel;
                }
                else {
                    dateLabelData = null;
                }
                // Registering under index 1 makes later dateLabel changes arrive in onFieldChange
                // as localFieldId 1, which sets bit 0x2.
                this.updateLiveDataRegistration(1, dateLabelData);
                if (dateLabelData != null) {
                    dateLabel = dateLabelData.getValue();
                }
                else {
                    dateLabel = null;
                }
            }
            else {
                dateLabel = null;
            }
            final long timeRangeDirty = dirtyFlags & 0x184L;
            if (timeRangeDirty != 0x0L) {
                if (viewModel != null) {
                    timeRange = viewModel.timeRange;
                }
                else {
                    timeRange = null;
                }
                this.updateLiveDataRegistration(2, timeRange);
                if (timeRange != null) {
                    timeRangeValue = timeRange.getValue();
                }
                else {
                    timeRangeValue = null;
                }
                // Only an empty string counts as empty; a null time range leaves the time row
                // visible with no text.
                if (timeRangeValue != null) {
                    timeRangeEmpty = timeRangeValue.equals("");
                }
                else {
                    timeRangeEmpty = false;
                }
                if (timeRangeDirty != 0x0L) {
                    // Records whether the time range was empty in a high bit, in the same way each
                    // later group records its outcome.
                    dirtyFlags |= timeRangeEmpty ? 67108864L : 33554432L;
                }
                if (timeRangeEmpty) {
                    timeLayoutVisibility = 8;
                }
                else {
                    timeLayoutVisibility = 0;
                }
            }
            else {
                timeRangeValue = null;
                timeRange = null;
                timeRangeEmpty = false;
                timeLayoutVisibility = 0;
            }
            // 0x1C8 includes the sessions bit because the place divider depends on both the place
            // and the sessions label.
            final long scheduleDirty = dirtyFlags & 0x1C8L;
            scheduleBlock: {
                if (scheduleDirty != 0x0L) {
                    LiveData<Game> schedule;
                    if (viewModel != null) {
                        schedule = viewModel.schedule;
                    }
                    else {
                        schedule = null;
                    }
                    this.updateLiveDataRegistration(3, schedule);
                    Game game;
                    if (schedule != null) {
                        game = schedule.getValue();
                    }
                    else {
                        game = null;
                    }
                    if (game != null) {
                        eventPlace = game.getEventPlace();
                    }
                    else {
                        eventPlace = null;
                    }
                    // A null place is what triggers hiding here; an empty place is caught later
                    // through bit 0x800000000.
                    if (eventPlace == null) {
                        eventPlaceMissing = 1;
                    }
                    else {
                        eventPlaceMissing = 0;
                    }
                    if (scheduleDirty != 0x0L) {
                        if (eventPlaceMissing != 0) {
                            dirtyFlags |= 0x10000L;
                        }
                        else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                    // Bit 0x800000000 (place not null) lets the place be tested for an empty
                    // string further down.
                    if ((dirtyFlags & 0x188L) != 0x0L) {
                        if (eventPlaceMissing != 0) {
                            dirtyFlags |= 0x1000000000L;
                        }
                        else {
                            dirtyFlags |= 0x800000000L;
                        }
                    }
                    // 0x188 leaves out the sessions bit, so a change to sessionsLabel alone
                    // recomputes the place flags for the divider but drops to the defaults below
                    // and rewrites no game text.
                    final long gameDirty = dirtyFlags & 0x188L;
                    if (gameDirty != 0x0L) {
                        Boolean registrationIsAvailableValue;
                        Boolean registeredValue;
                        if (game != null) {
                            registrationIsAvailableValue = game.getRegistrationIsAvailable();
                            description = game.getDescription();
                            name = game.getName();
                            registeredValue = game.getRegistered();
                        }
                        else {
                            registeredValue = null;
                            registrationIsAvailableValue = null;
                            description = null;
                            name = null;
                        }
                        // safeUnbox turns a null Boolean into false, so a game that gives no value
                        // counts as neither open for registration nor registered.
                        registrationIsAvailable = ViewDataBinding.safeUnbox(registrationIsAvailableValue);
                        if (description == null) {
                            descriptionMissing = 1;
                        }
                        else {
                            descriptionMissing = 0;
                        }
                        registered = ViewDataBinding.safeUnbox(registeredValue);
                        if (gameDirty != 0x0L) {
                            if (registrationIsAvailable) {
                                // Bit 0x40000000 records that registration is open, and the
                                // register-button step further down reads it.
                                dirtyFlags |= 0x40000000L;
                            }
                            else {
                                dirtyFlags |= 0x20000000L;
                            }
                        }
                        if ((dirtyFlags & 0x188L) != 0x0L) {
                            if (descriptionMissing != 0) {
                                dirtyFlags |= 0x400000L;
                            }
                            else {
                                dirtyFlags |= 0x200000L;
                            }
                        }
                        if ((dirtyFlags & 0x188L) != 0x0L) {
                            dirtyFlags |= registered ? 274877906944L : 137438953472L;
                        }
                        // The primary button is the cancel action, so it shows only for a
                        // registered game.
                        if (registered) {
                            primaryButtonVisibility = 0;
                            break scheduleBlock;
                        }
                        primaryButtonVisibility = 8;
                        break scheduleBlock;
                    }
                }
                else {
                    eventPlace = null;
                    eventPlaceMissing = 0;
                }
                // Reached when the schedule group is clean, or when only the sessions bit made it
                // dirty; these values are written to views only under 0x188, so the defaults are
                // never applied on their own.
                description = null;
                name = null;
                registered = false;
                primaryButtonVisibility = 0;
                registrationIsAvailable = false;
                descriptionMissing = 0;
            }
            // Values read from the slots group drive only the action card's value text.
            final long slotsDirty = dirtyFlags & 0x190L;
            if (slotsDirty != 0x0L) {
                LiveData<GameCategory> slots;
                if (viewModel != null) {
                    slots = viewModel.slots;
                }
                else {
                    slots = null;
                }
                this.updateLiveDataRegistration(4, slots);
                if (slots != null) {
                    category = slots.getValue();
                }
                else {
                    category = null;
                }
                // A null category is later replaced with the hint string in the action card.
                if (category == null) {
                    categoryMissing = 1;
                }
                else {
                    categoryMissing = 0;
                }
                if (slotsDirty != 0x0L) {
                    if (categoryMissing != 0) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            }
            else {
                category = null;
                categoryMissing = 0;
            }
            final long availabilityDirty = dirtyFlags & 0x1A0L;
            if (availabilityDirty != 0x0L) {
                LiveData<Boolean> hasAvailability;
                if (viewModel != null) {
                    hasAvailability = viewModel.hasAvailability;
                }
                else {
                    hasAvailability = null;
                }
                this.updateLiveDataRegistration(5, hasAvailability);
                // A null value, or a null holder when viewModel is null, unboxes to false, which
                // hides the action card.
                final boolean safeUnbox = ViewDataBinding.safeUnbox(hasAvailability != null ? hasAvailability.getValue() : null);
                if (availabilityDirty != 0x0L) {
                    dirtyFlags |= safeUnbox ? 4096L : 2048L;
                }
                if (!safeUnbox) {
                    actionCardVisibility = 8;
                }
                else {
                    actionCardVisibility = 0;
                }
            }
            else {
                actionCardVisibility = 0;
            }
            // Mask 0x1C4 also includes the time-range bit, so a change to the time range
            // recomputes the sessions flags that the divider depends on.
            final long sessionsDirty = dirtyFlags & 0x1C4L;
            if (sessionsDirty != 0x0L) {
                if (viewModel != null) {
                    sessionsLabel = viewModel.sessionsLabel;
                }
                else {
                    sessionsLabel = null;
                }
                this.updateLiveDataRegistration(6, sessionsLabel);
                if (sessionsLabel != null) {
                    sessionsLabelValue = sessionsLabel.getValue();
                }
                else {
                    sessionsLabelValue = null;
                }
                // As with the time range, null is not treated as empty here; the null case is
                // handled by the sessions-hidden step further down.
                if (sessionsLabelValue != null) {
                    sessionsLabelEmpty = sessionsLabelValue.equals("");
                }
                else {
                    sessionsLabelEmpty = false;
                }
                if (sessionsDirty != 0x0L) {
                    if (sessionsLabelEmpty) {
                        dirtyFlags |= 0x400000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
            }
            else {
                sessionsLabel = null;
                sessionsLabelValue = null;
                sessionsLabelEmpty = false;
            }
        }
        else {
            category = null;
            eventPlace = null;
            description = null;
            name = null;
            dateLabel = null;
            timeRange = null;
            sessionsLabel = null;
            sessionsLabelValue = null;
            timeRangeValue = null;
            timeLayoutVisibility = 0;
            primaryButtonVisibility = 0;
            clickable = false;
            registered = false;
            actionCardVisibility = 0;
            sessionsLabelEmpty = false;
            eventPlaceMissing = 0;
            registrationIsAvailable = false;
            timeRangeEmpty = false;
            descriptionMissing = 0;
            categoryMissing = 0;
        }
        boolean dividerHidden;
        boolean showRegisterButton;
        // Bit 0x40000000 is set only when registration is open; showRegisterButton is then the
        // reverse of registered. dividerHidden starts as true on both paths and is changed only
        // when the sessions row is visible.
        if ((dirtyFlags & 0x40000000L) != 0x0L) {
            dividerHidden = true;
            showRegisterButton = !registered;
        }
        else {
            dividerHidden = true;
            showRegisterButton = false;
        }
        boolean eventPlaceEmpty;
        // Bit 0x800000000 is set only for a place that is not null, so equals is never called on
        // null.
        if ((dirtyFlags & 0x800000000L) != 0x0L && eventPlace != null) {
            eventPlaceEmpty = eventPlace.equals("");
        }
        else {
            eventPlaceEmpty = false;
        }
        String categoryName;
        // Bit 0x8000000 means a category is selected, so its name can be read.
        if ((dirtyFlags & 0x8000000L) != 0x0L && category != null) {
            categoryName = category.getName();
        }
        else {
            categoryName = null;
        }
        boolean descriptionEmpty;
        // Bit 0x200000 means the description is not null, so isEmpty can be called.
        if ((dirtyFlags & 0x200000L) != 0x0L && description != null) {
            descriptionEmpty = description.isEmpty();
        }
        else {
            descriptionEmpty = false;
        }
        // Bit 0x8000 (place not null) means the place divider depends on the sessions label, so
        // the label is read here when its own group was clean, for example when only the schedule
        // changed.
        if ((dirtyFlags & 0x8000L) != 0x0L) {
            if (viewModel != null) {
                sessionsLabel = viewModel.sessionsLabel;
            }
            this.updateLiveDataRegistration(6, sessionsLabel);
            if (sessionsLabel != null) {
                sessionsLabelValue = sessionsLabel.getValue();
            }
            if (sessionsLabelValue != null) {
                sessionsLabelEmpty = sessionsLabelValue.equals("");
            }
            if ((dirtyFlags & 0x1C4L) != 0x0L) {
                if (sessionsLabelEmpty) {
                    dirtyFlags |= 0x400000000L;
                }
                else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        }
        final long placeDirty = dirtyFlags & 0x1C8L;
        int placeDividerVisibility;
        if (placeDirty != 0x0L) {
            boolean placeHidden;
            // The place divider hides when the place is null; otherwise it follows the sessions
            // label and hides only for an empty string. A place of "Arena" with a null label
            // therefore leaves the divider visible.
            if (eventPlaceMissing != 0) {
                placeHidden = true;
            }
            else {
                placeHidden = sessionsLabelEmpty;
            }
            if (placeDirty != 0x0L) {
                dirtyFlags |= placeHidden ? 4294967296L : 2147483648L;
            }
            placeDividerVisibility = placeHidden ? 8 : 0;
        }
        else {
            placeDividerVisibility = 0;
        }
        // Joins the null and empty cases: description null or "" hides the description, and place
        // null or "" hides the place row.
        final long gameDirty = dirtyFlags & 0x188L;
        int secondaryButtonVisibility;
        int placeLayoutVisibility;
        int descriptionVisibility;
        if (gameDirty != 0x0L) {
            if (descriptionMissing != 0) {
                descriptionEmpty = true;
            }
            // Example: open true and registered false gives a visible register button; open true
            // and registered true, or open false, hides it.
            if (!registrationIsAvailable) {
                showRegisterButton = false;
            }
            if (eventPlaceMissing != 0) {
                eventPlaceEmpty = true;
            }
            if (gameDirty != 0x0L) {
                dirtyFlags |= descriptionEmpty ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x188L) != 0x0L) {
                dirtyFlags |= showRegisterButton ? 1099511627776L : 549755813888L;
            }
            if ((dirtyFlags & 0x188L) != 0x0L) {
                dirtyFlags |= eventPlaceEmpty ? 1048576L : 524288L;
            }
            // View visibility 0 is VISIBLE and 8 is GONE, which every visibility value in this
            // method uses.
            secondaryButtonVisibility = showRegisterButton ? 0 : 8;
            placeLayoutVisibility = eventPlaceEmpty ? 8 : 0;
            descriptionVisibility = descriptionEmpty ? 8 : 0;
        }
        else {
            secondaryButtonVisibility = 0;
            placeLayoutVisibility = 0;
            descriptionVisibility = 0;
        }
        // With the slots bits set, a missing category shows the R.string.game_details_input_hint
        // text; a selected one keeps its name. When the bits are clear the value is null, but it
        // is not written to the card.
        if ((dirtyFlags & 0x190L) != 0x0L) {
            if (categoryMissing != 0) {
                hint = this.actionCard.getResources().getString(R.string.game_details_input_hint);
                categoryName = hint;
            }
        }
        else {
            categoryName = hint;
        }
        int sessionsHidden;
        // Bit 0x200000000 means the label was not an empty string, so this catches the null case.
        // Example: null hides the sessions row, "" hides it through the next step, and "3" shows
        // it.
        if ((dirtyFlags & 0x200000000L) != 0x0L && sessionsLabelValue == null) {
            sessionsHidden = 1;
        }
        else {
            sessionsHidden = 0;
        }
        final long sessionsLayoutDirty = dirtyFlags & 0x1C4L;
        int sessionsLayoutVisibility;
        if (sessionsLayoutDirty != 0x0L) {
            if (sessionsLabelEmpty) {
                sessionsHidden = 1;
            }
            if (sessionsLayoutDirty != 0x0L) {
                // Bit 0x200 (sessions visible) makes the time range be read below even when only
                // the sessions label changed, because the divider then depends on it.
                dirtyFlags |= sessionsHidden != 0 ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x1C0L) != 0x0L) {
                dirtyFlags |= sessionsHidden != 0 ? 262144L : 131072L;
            }
            // Mask 0x1C0 means the sessions group or the viewModel changed; a change to the time
            // range alone leaves the sessions row visible.
            if ((dirtyFlags & 0x1C0L) != 0x0L && sessionsHidden != 0) {
                sessionsLayoutVisibility = 8;
            }
            else {
                sessionsLayoutVisibility = 0;
            }
        }
        else {
            sessionsHidden = 0;
            sessionsLayoutVisibility = 0;
        }
        // This reads the time range under the same registration index 2, so the observer does not
        // change.
        if ((dirtyFlags & 0x200L) != 0x0L) {
            if (viewModel != null) {
                timeRange = viewModel.timeRange;
            }
            this.updateLiveDataRegistration(2, timeRange);
            if (timeRange != null) {
                timeRangeValue = timeRange.getValue();
            }
            if (timeRangeValue != null) {
                timeRangeEmpty = timeRangeValue.equals("");
            }
            if ((dirtyFlags & 0x184L) != 0x0L) {
                dirtyFlags |= timeRangeEmpty ? 67108864L : 33554432L;
            }
        }
        final long dividerDirty = dirtyFlags & 0x1C4L;
        int dividerVisibility;
        if (dividerDirty != 0x0L) {
            // The divider hides whenever the sessions row is hidden; otherwise it follows the time
            // range. Example: sessions "2" with time "" hides it, and sessions "2" with time
            // "10:00–11:00" shows it.
            if (sessionsHidden == 0) {
                dividerHidden = timeRangeEmpty;
            }
            if (dividerDirty != 0x0L) {
                dirtyFlags |= dividerHidden ? 16777216L : 8388608L;
            }
            dividerVisibility = dividerHidden ? 8 : 0;
        }
        else {
            dividerVisibility = 0;
        }
        // The action card's listener never changes, so it is set only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0x0L) {
            this.actionCard.setOnClickListener(this.mCallback1);
        }
        // The card's visibility and its value text use separate masks, so a change in availability
        // does not rewrite the text.
        if ((dirtyFlags & 0x1A0L) != 0x0L) {
            this.actionCard.setVisibility(actionCardVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0x0L) {
            this.actionCard.setValueText(categoryName);
        }
        if ((dirtyFlags & 0x188L) != 0x0L) {
            this.primaryButton.setVisibility(primaryButtonVisibility);
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
            this.mboundView1.setVisibility(placeLayoutVisibility);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            this.descriptionText.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.placeText, eventPlace);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((dirtyFlags & 0x181L) != 0x0L) {
            // ViewBindingAdapter.setOnClick sets the listener and the clickable state together, so
            // the buttons stop taking clicks while loading is true and accept them again when it
            // turns false.
            ViewBindingAdapter.setOnClick(this.primaryButton, this.mCallback3, clickable);
            ViewBindingAdapter.setOnClick(this.secondaryButton, this.mCallback2, clickable);
        }
        if ((dirtyFlags & 0x184L) != 0x0L) {
            this.mboundView10.setVisibility(timeLayoutVisibility);
            TextViewBindingAdapter.setText(this.timeText, timeRangeValue);
        }
        if ((dirtyFlags & 0x1C4L) != 0x0L) {
            this.mboundView3.setVisibility(dividerVisibility);
        }
        // The sessions text is written even when its row is GONE, so a null or empty label is
        // still pushed into the view.
        if ((dirtyFlags & 0x1C0L) != 0x0L) {
            this.mboundView6.setVisibility(sessionsLayoutVisibility);
            TextViewBindingAdapter.setText(this.sessionsText, sessionsLabelValue);
        }
        // Shares the schedule mask because the place divider depends on both the place and the
        // sessions label.
        if ((dirtyFlags & 0x1C8L) != 0x0L) {
            this.mboundView8.setVisibility(placeDividerVisibility);
        }
        // The date is written as it is, and a null value clears the text; no row is hidden for it.
        if ((dirtyFlags & 0x182L) != 0x0L) {
            TextViewBindingAdapter.setText(this.dateText, dateLabel);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = true;
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                }
                else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                }
                else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                }
                else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                }
                else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                }
                else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                }
                else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                }
                else {
                    changed = false;
                }
                return changed;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ScheduleViewModel) variable);
            return true;
        }
        return false;
    }
}
