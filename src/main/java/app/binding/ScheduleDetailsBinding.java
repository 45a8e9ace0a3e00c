/*
 * Binds a ScheduleDetailsViewModel to the schedule details layout and routes clicks back to it.
 * The constructor collects views into a slot array, marks everything dirty and asks for a rebind.
 * executeBindings reads the view model's loading flag and schedule LiveData, watches both, and
 * turns the schedule into texts and visibilities for the chips, buttons and rows. Changes reported
 * through onFieldChange or setViewModel set bits in mDirtyFlags, and the next pass redraws only
 * the views those bits cover. Clicks reach onItemClick through IndexedClickListener ids, except
 * the ticket row, which uses ClickHandler. onItemClick writes to the view model's LiveData or
 * queues a registration request.
 */
package app.binding;

import com.nfg.wpushkinsky.BR;

import android.app.Application;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.nfg.wpushkinsky.R;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.detail.ScheduleDetailsViewModel;
import app.listeners.IndexedClickListener;
import app.model.Employee;
import app.model.Gym;
import app.model.ReservationAction;
import app.model.Room;
import app.model.Schedule;
import app.model.ScheduleRegistration;
import app.model.ScheduleRegistrationRequest;
import app.model.ScheduleService;
import app.model.UserProfile;
import app.models.time.DateTime;
import hammer.system.onsport.navigation.FragmentType;
import app.callbacks.DispatchCallback;
import util.PriceFormatter;

public final class ScheduleDetailsBinding extends BaseScheduleDetailsBinding implements IndexedClickListener.ItemClickCallback {

    /**
     * Maps layout ids of views that have no binding expression to their slots, 17 to 30, in the
     * array that mapBindings fills; slots 0 to 16 hold the views that are bound.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot here must match the index the constructor casts, or the casts there fail or
        // pick the wrong view.
        sViewsWithIds.put(R.id.ivBack, 17);
        sViewsWithIds.put(R.id.ivService, 18);
        sViewsWithIds.put(R.id.backgroundPink, 19);
        sViewsWithIds.put(R.id.ivStandard, 20);
        sViewsWithIds.put(R.id.spaceLLInfo, 21);
        sViewsWithIds.put(R.id.clInfo, 22);
        sViewsWithIds.put(R.id.cgInfo, 23);
        sViewsWithIds.put(R.id.llInfo, 24);
        sViewsWithIds.put(R.id.tvTime, 25);
        sViewsWithIds.put(R.id.tvGym, 26);
        sViewsWithIds.put(R.id.ivArrowRight, 27);
        sViewsWithIds.put(R.id.tvTrainer, 28);
        sViewsWithIds.put(R.id.ivArrowRight2, 29);
        sViewsWithIds.put(R.id.llEventAction, 30);
    }

    /**
     * One handler is created lazily and reused across passes; executeBindings points it at the
     * current view model before attaching it to the ticket row.
     */
    public ClickHandler clickHandler;

    /**
     * Pending change bits: 1 is loading, 2 is schedule, 4 is a new view model and 8 is a full
     * rebind; the higher bits are set inside executeBindings to record which branch each value
     * took. It starts with all bits set, and the constructor narrows it to 8.
     */
    public long mDirtyFlags = -1L;

    public final NestedScrollView scrollView;

    public final RelativeLayout ticketLayout;

    public final View divider1;

    public final RelativeLayout trainerLayout;

    public final View divider2;

    /**
     * The four IndexedClickListener fields all forward to onItemClick with their id: 1 for the
     * service name, 2 for the trainer row, 3 for register and 4 for cancel.
     */
    public final IndexedClickListener callback2;

    public final IndexedClickListener callback1;

    public final IndexedClickListener callback3;

    public final IndexedClickListener callback4;

    public ScheduleDetailsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {

        // Passes 31 as the slot count, which covers indexes 0 to 30 used by the private
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 31, null, sViewsWithIds));

    }

    private ScheduleDetailsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] os) {

        // Hands the bound views to the base class by slot; for example slot 0 is the
        // SwipeRefreshLayout root and slots 15 and 16 are buttons.
        super(bindingComponent, root, (FrameLayout) os[19], (MaterialButton) os[16], (MaterialButton) os[15],
                (MaterialButton) os[6], (Chip) os[4], (Chip) os[5], (Chip) os[3], (ImageView) os[17],
                (ShapeableImageView) os[18], (SwipeRefreshLayout) os[0], (TextView) os[7], (TextView) os[11],
                (TextView) os[8], (TextView) os[2], (TextView) os[14]);

        // Views that only carry static ids and take no bindings
        final ChipGroup cgInfo = (ChipGroup) os[23];
        final ConstraintLayout clInfo = (ConstraintLayout) os[22];
        final ImageView ivArrowRight = (ImageView) os[27];
        final ImageView ivArrowRight2 = (ImageView) os[29];
        final ImageView ivStandard = (ImageView) os[20];
        final FrameLayout llEventAction = (FrameLayout) os[30];
        final LinearLayout llInfo = (LinearLayout) os[24];
        final Space spaceLLInfo = (Space) os[21];
        final TextView tvGym = (TextView) os[26];
        final TextView tvTime = (TextView) os[25];
        final TextView tvTrainer = (TextView) os[28];

        // Clearing the tags removes the markers that mapBindings used to find these views, so they
        // read as ordinary views afterwards.
        this.cancelButton.setTag(null);
        this.registerButton.setTag(null);
        this.priceButton.setTag(null);
        this.ageChip.setTag(null);
        this.roomChip.setTag(null);
        this.durationChip.setTag(null);

        // These views are bound here rather than in the base class, so they are assigned and have
        // their tags cleared in this constructor.
        this.scrollView = (NestedScrollView) os[1];
        this.scrollView.setTag(null);
        this.ticketLayout = (RelativeLayout) os[10];
        this.ticketLayout.setTag(null);
        this.divider1 = (View) os[12];
        this.divider1.setTag(null);
        this.trainerLayout = (RelativeLayout) os[13];
        this.trainerLayout.setTag(null);
        this.divider2 = (View) os[9];
        this.divider2.setTag(null);

        this.swipeRefresh.setTag(null);
        this.serviceDescriptionText.setTag(null);
        this.gymText.setTag(null);
        this.dateText.setTag(null);
        this.serviceNameText.setTag(null);
        this.employeeText.setTag(null);

        // Stores the binding on the root view under the dataBinding id, so it can be found again
        // from that view.
        root.setTag(R.id.dataBinding, this);

        // The id passed to each listener is the value onItemClick switches on, so the ids must
        // stay in step with the branches there.
        this.callback3 = new IndexedClickListener(this, 3);
        this.callback4 = new IndexedClickListener(this, 4);
        this.callback1 = new IndexedClickListener(this, 1);
        this.callback2 = new IndexedClickListener(this, 2);
        synchronized (this) {
            // Only the full-rebind bit is set, and it lies inside every mask that executeBindings
            // tests, so the first pass sets every view and attaches every listener.
            mDirtyFlags = 0x8L;
        }

        this.requestRebind();
    }

    @Override
    public final void setViewModel(final ScheduleDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 falls inside the loading, schedule and click-handler masks, so a new view
            // model re-reads all of them and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its viewModel property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(final View view, final int callbackId) {
        // The id comes from the IndexedClickListener that fired, so each branch answers one view;
        // every branch does nothing when the view model is null.
        if (callbackId != 1) {
            if (callbackId != 2) {
                if (callbackId != 3) {
                    if (callbackId == 4) {
                        // Cancel button
                        final ScheduleDetailsViewModel viewModel = this.viewModel;
                        if (viewModel != null) {
                            viewModel.isSubscribed().setValue(Boolean.TRUE);
                        }
                    }
                } else {
                    // Register button: unauthorized users are asked to sign in first
                    final ScheduleDetailsViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        final UserProfile profile = UserProfile.Companion.load(viewModel.getApplication());
                        // A null profile yields a null status, which is not unauthorized, so a
                        // missing profile goes on to the request instead of the sign-in error.
                        if ((profile != null ? profile.getStatus() : null) == UserProfile.Status.unauthorized) {
                            viewModel.getScheduleError().setValue(Boolean.TRUE);
                        } else {
                            final Schedule schedule = viewModel.schedule.getValue();
                            if (schedule != null) {
                                // Setting loading raises bit 1 through onFieldChange; the next
                                // pass hides the scroll view and makes the cancel and register
                                // buttons unclickable, which blocks a second tap while the request
                                // runs.
                                viewModel.loading.set(true);
                                final String scheduleId = schedule.getDocId();
                                final ReservationAction reserve = ReservationAction.reserve;
                                final ScheduleRegistrationRequest body = new ScheduleRegistrationRequest(scheduleId, reserve);
                                final Application application = viewModel.application;
                                final RequestType type = RequestType.ScheduleRegistration;
                                final Class responseClass = ScheduleRegistration.class;
                                // The callback gets the view model and the schedule that was
                                // current when the button was tapped.
                                final DispatchCallback listener = new DispatchCallback(10, viewModel, schedule);
                                final com.android.volley.Response.ErrorListener errorListener = viewModel.errorListener;
                                // The request goes onto the app-wide request queue. Its outcome
                                // reaches the DispatchCallback or the view model's errorListener.
                                final ApiRequest request = new ApiRequest<>(application, type, responseClass, body,
                                        listener, errorListener);
                                App.AppStore.getRequestQueue().add(request);
                            }
                        }
                    }
                }
            } else {
                // Trainer row
                final ScheduleDetailsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    final Schedule schedule = viewModel.schedule.getValue();
                    // Both the employee's reversed full name and uid must be non-empty; for
                    // example, a schedule with a trainer name but an empty uid ignores the tap.
                    if (schedule != null && schedule.getEmployee().getReversedFullName().length() > 0
                            && schedule.getEmployee().getUid().length() > 0) {
                        viewModel.getCancelEnabled().setValue(Boolean.TRUE);
                    }
                }
            }
        } else {
            // Service name
            final ScheduleDetailsViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // Publishes the ServiceDetails fragment type through the view model's gym-details
                // LiveData.
                final FragmentType fragmentType = FragmentType.ServiceDetails;
                viewModel.getGymDetails().setValue(fragmentType);
            }
        }
    }

    // Applies the pending dirty flags to the views
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so changes that arrive during this
            // pass set fresh bits and cause another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final ScheduleDetailsViewModel viewModel = this.viewModel;
        String priceText = null;
        boolean canRecord;
        boolean registered;
        String serviceDescription;
        String gymName;
        int roomMissing;
        String roomName;
        Float price;
        int defaultVisibility;
        int hasPrice;
        String ageText;
        int descriptionVisibility;
        int contentVisibility;
        int employeeVisibility;
        ClickHandler clickHandler;
        int registerVisibility;
        int gymVisibility;
        String durationText;
        String employeeName;
        String serviceName;
        String startDate;
        boolean notLoading;

        // The mask 0xf holds bits 1, 2, 4 and 8; if none of them is set, every value keeps the
        // defaults in the outer else branch.
        if ((dirtyFlags & 0xfL) != 0L) {
            // The mask 0xd holds the loading, view-model and full-rebind bits; for example a
            // change to loading alone gives 1, so this block runs and the schedule block below is
            // skipped.
            final long loadingFlags = dirtyFlags & 0xdL;
            if (loadingFlags != 0L) {
                androidx.databinding.ObservableBoolean loading;
                if (viewModel != null) {
                    loading = viewModel.loading;
                } else {
                    loading = null;
                }
                // Watches the view model's loading field in slot 0; onFieldChange maps later
                // changes in that slot to bit 1. A null view model passes null here.
                this.updateRegistration(0, loading);
                boolean isLoading;
                if (loading != null) {
                    isLoading = loading.get();
                } else {
                    isLoading = false;
                }
                if (loadingFlags != 0L) {
                    // Records which way loading went: 2097152 when loading, 1048576 when not.
                    dirtyFlags |= isLoading ? 2097152L : 1048576L;
                }
                notLoading = !isLoading;
                // The value 8 is View.GONE: the scroll view is hidden while loading and shown with
                // 0 otherwise.
                contentVisibility = isLoading ? 8 : 0;
            } else {
                notLoading = false;
                contentVisibility = 0;
            }

            // The mask 0xe holds the schedule, view-model and full-rebind bits, so a change to
            // loading alone does not rebuild the schedule texts.
            final long scheduleFlags = dirtyFlags & 0xeL;
            if (scheduleFlags != 0L) {
                androidx.lifecycle.MutableLiveData<Schedule> scheduleData;
                if (viewModel != null) {
                    scheduleData = viewModel.schedule;
                } else {
                    scheduleData = null;
                }
                // Observes the schedule LiveData in slot 1, which onFieldChange maps to bit 2.
                this.updateLiveDataRegistration(1, scheduleData);
                Schedule schedule;
                if (scheduleData != null) {
                    schedule = scheduleData.getValue();
                } else {
                    schedule = null;
                }

                ScheduleService service;
                Employee employee;
                Room room;
                int ageMin;
                int ageMax;
                int duration;
                DateTime startDateTime;
                Gym gym;
                if (schedule != null) {
                    service = schedule.getService();
                    employee = schedule.getEmployee();
                    startDateTime = schedule.getStartDate();
                    gym = schedule.getGym();
                    canRecord = schedule.isCanRecord();
                    room = schedule.getRoom();
                    ageMin = schedule.getAgeMin();
                    ageMax = schedule.getAgeMax();
                    duration = schedule.getDuration();
                    registered = schedule.isRecorded();
                    price = schedule.getPrice();
                } else {
                    // With no schedule, every value falls back to false, zero or null; the age
                    // then reads as 0 to 0 and the duration as 0.
                    canRecord = false;
                    ageMin = 0;
                    ageMax = 0;
                    duration = 0;
                    registered = false;
                    price = null;
                    service = null;
                    startDateTime = null;
                    gym = null;
                    employee = null;
                    room = null;
                }
                if (scheduleFlags != 0L) {
                    // Records whether the schedule can be recorded: 524288 when it can, 262144
                    // when not.
                    dirtyFlags |= canRecord ? 524288L : 262144L;
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    // Bit 0x20 marks that the user is already registered, and it is the only way
                    // showCancel can become true further down.
                    if (registered) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if (service != null) {
                    serviceDescription = service.getShortDescription();
                    serviceName = service.getName();
                } else {
                    serviceName = null;
                    serviceDescription = null;
                }
                if (employee != null) {
                    employeeName = employee.getReversedFullName();
                } else {
                    employeeName = null;
                }
                // The start date is shown as hour and minute, then day, full month name and year.
                startDate = startDateTime != null ? startDateTime.format("HH:mm d MMMM yyyy") : null;
                if (gym != null) {
                    gymName = gym.getName();
                } else {
                    gymName = null;
                }
                // The register button is shown only when canRecord is true; otherwise it is
                // View.GONE.
                registerVisibility = canRecord ? 0 : 8;
                // A missing room is kept apart from an empty room name: only a present room sets
                // bit 0x400000, which allows the empty-name check further down.
                if (room == null) {
                    roomMissing = 1;
                } else {
                    roomMissing = 0;
                }
                // Ages are stored in months
                final int ageMinYears = ageMin / 12;
                // Integer division truncates: 36 and 150 months become 3 and 12 years, and 30
                // months becomes 2.
                final int ageMaxYears = ageMax / 12;
                // Fills the minute format string with the duration, so 45 fills it with 45.
                durationText = this.durationChip.getResources()
                        .getString(R.string.schedule_details_minute, Integer.valueOf(duration));
                if (price != null) {
                    hasPrice = 1;
                } else {
                    hasPrice = 0;
                }
                // Bit 0x800000 means no room and 0x400000 means a room is present; the same
                // pattern with 0x200 and 0x100 below means a price is present or absent.
                if ((dirtyFlags & 0xeL) != 0L) {
                    if (roomMissing != 0) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    if (hasPrice != 0) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if (room != null) {
                    roomName = room.getName();
                } else {
                    roomName = null;
                }
                boolean descriptionEmpty;
                // A null description counts as non-empty, so the text view stays visible with no
                // text; only an exact empty string hides it.
                if (serviceDescription != null) {
                    descriptionEmpty = serviceDescription.equals("");
                } else {
                    descriptionEmpty = false;
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    dirtyFlags |= descriptionEmpty ? 128L : 64L;
                }
                int hasEmployee;
                // A null name is not equal to the empty string, so a schedule without an employee
                // still shows the trainer row; only an empty name hides it.
                if (!"".equals(employeeName)) {
                    hasEmployee = 1;
                } else {
                    hasEmployee = 0;
                }
                // Fills the age format string with the two year values, in the order from and to.
                final Resources resources = this.ageChip.getResources();
                final Object[] formatArgs = new Object[2];
                final Integer ageFrom = ageMinYears;
                // The room chip falls back to this value when the room is present and its name is
                // not empty.
                defaultVisibility = 0;
                formatArgs[0] = ageFrom;
                formatArgs[1] = ageMaxYears;
                ageText = resources.getString(R.string.schedule_details_age, formatArgs);
                if ((dirtyFlags & 0xeL) != 0L) {
                    dirtyFlags |= hasEmployee != 0 ? 2048L : 1024L;
                }
                boolean gymEmpty;
                if (gymName != null) {
                    gymEmpty = gymName.equals("");
                } else {
                    gymEmpty = false;
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    dirtyFlags |= gymEmpty ? 131072L : 65536L;
                }
                // The gym visibility drives both the ticket row and the second divider, and the
                // employee visibility drives both the trainer row and the first divider.
                descriptionVisibility = descriptionEmpty ? 8 : 0;
                employeeVisibility = hasEmployee != 0 ? 0 : 8;
                gymVisibility = gymEmpty ? 8 : 0;
            } else {
                // Reached when only loading changed; these defaults are not applied, because the
                // view updates are guarded by the same 0xe mask.
                defaultVisibility = 0;
                gymVisibility = 0;
                descriptionVisibility = 0;
                registerVisibility = 0;
                roomMissing = 0;
                employeeVisibility = 0;
                canRecord = false;
                hasPrice = 0;
                registered = false;
                startDate = null;
                gymName = null;
                ageText = null;
                serviceName = null;
                roomName = null;
                serviceDescription = null;
                employeeName = null;
                durationText = null;
                price = null;
            }
            // The mask 0xc holds the view-model and full-rebind bits; the handler is refreshed
            // only then, and a null view model leaves it null.
            if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
                clickHandler = this.clickHandler;
                if (clickHandler == null) {
                    clickHandler = new ClickHandler();
                    this.clickHandler = clickHandler;
                }
                clickHandler.viewModel = viewModel;
            } else {
                // A null handler here is passed to setOnClickListener below when bit 4 or 8 is
                // set, which removes the ticket row's listener.
                clickHandler = null;
            }
        } else {
            // Reached when no bit in 0xf is set, so none of the guarded view updates below run.
            defaultVisibility = 0;
            descriptionVisibility = 0;
            employeeVisibility = 0;
            gymVisibility = 0;
            roomMissing = 0;
            registerVisibility = 0;
            contentVisibility = 0;
            notLoading = false;
            canRecord = false;
            hasPrice = 0;
            registered = false;
            startDate = null;
            gymName = null;
            durationText = null;
            ageText = null;
            serviceName = null;
            roomName = null;
            serviceDescription = null;
            employeeName = null;
            clickHandler = null;
            price = null;
        }
        boolean roomEmpty;
        // The room name is checked only when a room is present; a missing room becomes empty a few
        // steps later.
        if ((dirtyFlags & 0x400000L) != 0L && roomName != null) {
            roomEmpty = roomName.equals("");
        } else {
            roomEmpty = false;
        }
        boolean showCancel;
        // The cancel button needs both a registration and canRecord false; for example registered
        // with canRecord true keeps it hidden.
        if ((dirtyFlags & 0x20L) != 0L) {
            showCancel = !canRecord;
        } else {
            showCancel = false;
        }
        String formattedPrice;
        // Formats the price only when it is present, so safeUnbox never sees a null here.
        if ((dirtyFlags & 0x200L) != 0L) {
            formattedPrice = PriceFormatter.formatPrice(ViewDataBinding.safeUnbox(price), getRoot().getContext(), true);
        } else {
            formattedPrice = null;
        }
        final long scheduleFlags = dirtyFlags & 0xeL;
        int cancelVisibility;
        int roomVisibility;
        if (scheduleFlags != 0L) {
            // Covers passes where 0x20 was set earlier but registered is now false, so the cancel
            // button follows the current schedule only.
            if (!registered) {
                showCancel = false;
            }
            // A missing price shows the free-price text; otherwise the formatted amount.
            priceText = hasPrice != 0 ? formattedPrice
                    : this.priceButton.getResources().getString(R.string.schedule_details_price_free);
            // A missing room hides the chip the same way an empty room name does.
            if (roomMissing != 0) {
                roomEmpty = true;
            }
            if (scheduleFlags != 0L) {
                dirtyFlags |= showCancel ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                dirtyFlags |= roomEmpty ? 8192L : 4096L;
            }
            cancelVisibility = showCancel ? 0 : 8;
            // The chip is hidden when the room is missing or its name is empty, and otherwise uses
            // the default visibility.
            roomVisibility = roomEmpty ? 8 : defaultVisibility;
        } else {
            cancelVisibility = 0;
            roomVisibility = 0;
        }
        // All schedule-derived texts and visibilities are written together under the schedule
        // mask.
        if ((dirtyFlags & 0xeL) != 0L) {
            this.cancelButton.setVisibility(cancelVisibility);
            this.registerButton.setVisibility(registerVisibility);
            TextViewBindingAdapter.setText(this.priceButton, priceText);
            TextViewBindingAdapter.setText(this.ageChip, ageText);
            TextViewBindingAdapter.setText(this.roomChip, roomName);
            this.roomChip.setVisibility(roomVisibility);
            TextViewBindingAdapter.setText(this.durationChip, durationText);
            this.ticketLayout.setVisibility(gymVisibility);
            this.divider1.setVisibility(employeeVisibility);
            this.trainerLayout.setVisibility(employeeVisibility);
            this.divider2.setVisibility(gymVisibility);
            TextViewBindingAdapter.setText(this.serviceDescriptionText, serviceDescription);
            this.serviceDescriptionText.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.gymText, gymName);
            TextViewBindingAdapter.setText(this.dateText, startDate);
            TextViewBindingAdapter.setText(this.serviceNameText, serviceName);
            TextViewBindingAdapter.setText(this.employeeText, employeeName);
        }
        // Both buttons stay attached but are clickable only when not loading.
        if ((dirtyFlags & 0xdL) != 0L) {
            ViewBindingAdapter.setOnClick(this.cancelButton, this.callback4, notLoading);
            ViewBindingAdapter.setOnClick(this.registerButton, this.callback3, notLoading);
            this.scrollView.setVisibility(contentVisibility);
        }
        // Runs when bit 4 or 8 is set, which keeps the ticket row's listener in step with the view
        // model.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.ticketLayout.setOnClickListener(clickHandler);
        }
        // These two listeners are fixed fields, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.trainerLayout.setOnClickListener(this.callback2);
            this.serviceNameText.setOnClickListener(this.callback1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            // Any set bit counts as pending, including bits set while a pass is under way.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        final boolean changed;
        // The slot numbers match those given to updateRegistration and updateLiveDataRegistration
        // in executeBindings: 0 is loading and 1 is schedule.
        switch (localFieldId) {
            case 0:
                changed = this.onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
                break;
            case 1:
                changed = this.onChangeViewModelSchedule((LiveData) object, fieldId);
                break;
            default:
                changed = false;
                break;

        }
        return changed;
    }

    private boolean onChangeViewModelIsLoading(final androidx.databinding.ObservableBoolean loading, final int fieldId) {
        boolean changed = false;
        // Only fieldId 0 marks bit 1; returning true reports that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    private boolean onChangeViewModelSchedule(final LiveData schedule, final int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 re-runs only the schedule mask 0xe, not the loading or click-handler work.
                mDirtyFlags |= 2L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Sends taps on the ticket row to the view model that the last binding pass stored in its
     * field.
     */
    public static final class ClickHandler implements View.OnClickListener {

        public ScheduleDetailsViewModel viewModel;

        @Override
        public final void onClick(final View view) {

            final ScheduleDetailsViewModel viewModel = this.viewModel;
            // Publishes true through the view model's registration-result LiveData.
            viewModel.getRegistrationResult().setValue(Boolean.TRUE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit, which lies inside every mask and
            // so brings back every view and listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not set.
        if (BR.viewModel == variableId) {
            setViewModel((ScheduleDetailsViewModel) variable);
            return true;
        }
        return false;
    }
}
