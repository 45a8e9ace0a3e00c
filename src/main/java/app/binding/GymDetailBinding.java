/*
 * Binds a gym detail screen to a GymViewModel. Setting the model, or a change in any of its three
 * observed values (gymLoad, gymInfo, loading), sets bits in dirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits and refreshes only the views whose inputs
 * changed. The click listeners are small nested classes that hold the model; each one pushes a
 * FragmentType into its navigation, flips its loading flag, or posts a map URI. The registrations
 * made in executeBindings call back into onFieldChange, which turns each slot back into its bit.
 */
package app.binding;

import databinding.ActivityGymBinding;
import com.nfg.wpushkinsky.BR;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.nfg.wpushkinsky.R;
import com.zhpan.indicator.IndicatorView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import hammer.system.onsport.navigation.FragmentType;
import androidx.appcompat.content.res.AppCompatResources;
import gym.GymViewModel;
import app.model.Coords;
import app.model.Department;
import app.model.Gym;
import app.model.GymLoad;

import hammer.system.onsport.widgets.ActionCard2;

import java.util.ArrayList;

public final class GymDetailBinding extends ActivityGymBinding {
    /**
     * Lists views found by id rather than by binding tag, each with its slot in the array that
     * mapBindings fills; this covers slots 12 to 21.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each listener below is created once, cached in its field and reused on later rebinds, with
     * only its value swapped for the current model.
     */
    public ScheduleClickListener mScheduleClickAndroidViewViewOnClickListener;
    public ToggleDetailsClickListener mVmToggleDetailsAndroidViewViewOnClickListener;
    public ServicesClickListener mVmShowServicesAndroidViewViewOnClickListener;
    public EmployeesClickListener mVmShowEmployeesAndroidViewViewOnClickListener;
    public LockerClickListener mVmShowLockerAndroidViewViewOnClickListener;
    public MapClickListener mVmOpenMapAndroidViewViewOnClickListener;
    public MembershipClickListener mVmShowMembershipAndroidViewViewOnClickListener;
    // 0x1 gym load, 0x2 gym info, 0x4 loading, 0x8 view model, 0x10 full rebind
    public long dirtyFlags = -1;
    public final ActionCard2 lockerCard;
    public final ImageView toggleImage;
    public final ActionCard2 servicesCard;
    public final ActionCard2 employeesCard;

    static {
        sViewsWithIds.put(R.id.constraintLayout, 12);
        sViewsWithIds.put(R.id.vpPhotos, 13);
        sViewsWithIds.put(R.id.vIndicator, 14);
        sViewsWithIds.put(R.id.ivBack, 15);
        sViewsWithIds.put(R.id.mapView, 16);
        sViewsWithIds.put(R.id.departmentsLayout, 17);
        sViewsWithIds.put(R.id.imagePhone, 18);
        sViewsWithIds.put(R.id.depGroup, 19);
        sViewsWithIds.put(R.id.departmentMainLayout, 20);
        sViewsWithIds.put(R.id.rvGymServices, 21);
    }

    public GymDetailBinding(DataBindingComponent bindingComponent, View view) {
        // 22 is the size of the bindings array: slots 0 to 21, up to the highest index in
        // sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, sViewsWithIds));
    }

    // The views are mapped before the superclass constructor runs.
    private GymDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass takes the views as constructor arguments, so they are pulled out of the
        // array by slot inside this call. Each cast must match the view type at that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, view, ((ActionCard2) bindings[6])
                , ((ActionCard2) bindings[7])
                , ((MaterialButton) bindings[3])
                , ((LinearLayout) bindings[5])
                , ((LinearLayout) bindings[20])
                , ((AppCompatTextView) bindings[1])
                , ((FrameLayout) bindings[15])
                , ((ActionCard2) bindings[10])
                , ((RecyclerView) bindings[21])
                , ((TextView) bindings[2])
                , ((IndicatorView) bindings[14])
                , ((ViewPager2) bindings[13])
        );
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[12];
        RelativeLayout depGroup = (RelativeLayout) bindings[19];
        ConstraintLayout departmentsLayout = (ConstraintLayout) bindings[17];
        ImageView imagePhone = (ImageView) bindings[18];
        MapView mapView = (MapView) bindings[16];
        // Clearing each tag drops the marker that mapBindings used to locate the view.
        this.hoursCard.setTag(null);
        this.scheduleCard.setTag(null);
        this.mapButton.setTag(null);
        this.expandedLayout.setTag(null);
        this.addressText.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.lockerCard = (ActionCard2) bindings[11];
        this.lockerCard.setTag(null);
        this.toggleImage = (ImageView) bindings[4];
        this.toggleImage.setTag(null);
        this.servicesCard = (ActionCard2) bindings[8];
        this.servicesCard.setTag(null);
        this.employeesCard = (ActionCard2) bindings[9];
        this.employeesCard.setTag(null);
        this.membershipCard.setTag(null);
        this.phoneText.setTag(null);
        // Storing the binding under R.id.dataBinding lets data binding lookups on this root view
        // return this object.
        view.setTag(R.id.dataBinding, this);
        // 0x10 is the full-rebind bit and falls inside every mask tested in executeBindings, so
        // the first pass binds every view.
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(GymViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged tells observers of this binding's viewModel property about the
        // swap. requestRebind then schedules executeBindings instead of running it now.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change arriving while views are
        // updated sets fresh bits and triggers another pass. Bits above 0x10 are set only on the
        // local copy, to record which branch a value took. 0x20 or 0x40 means departments present
        // or absent, and 0x200 or 0x400 means load absent or present. 0x80/0x800 or 0x100/0x1000
        // means loading off or on, and 0x2000 or 0x4000 means the toggle is shown or hidden.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        GymViewModel viewModel = this.mViewModel;
        ScheduleClickListener scheduleListener;
        ToggleDetailsClickListener toggleListener;
        ServicesClickListener servicesListener;
        EmployeesClickListener employeesListener;
        LockerClickListener lockerListener;
        MapClickListener mapListener;
        MembershipClickListener membershipListener;
        GymLoad gymLoad;
        boolean hasGymLoad;
        boolean noDepartments;
        Drawable toggleDrawable;
        int loadingVisibility;
        ArrayList<Department> departments;
        String name;
        String address;

        // 0x1f covers the five base bits. When none is set, every value stays null, false or 0,
        // and no view is touched, because each later write is guarded by a subset of these bits.
        if ((dirtyFlags & 0x1fL) != 0x0L) {
            // Mask 0x18 means a model swap or a full rebind. With a null model, the else branch
            // nulls every listener, so the later setOnClickListener calls remove click handling.
            if ((dirtyFlags & 0x18L) != 0x0L && viewModel != null) {
                scheduleListener = mScheduleClickAndroidViewViewOnClickListener;
                if (scheduleListener == null) {
                    scheduleListener = new ScheduleClickListener();
                    mScheduleClickAndroidViewViewOnClickListener = scheduleListener;
                }
                // Reusing the cached instance and changing only value makes views that already
                // hold this listener follow the new model.
                scheduleListener.value = viewModel;
                toggleListener = mVmToggleDetailsAndroidViewViewOnClickListener;
                if (toggleListener == null) {
                    toggleListener = new ToggleDetailsClickListener();
                    mVmToggleDetailsAndroidViewViewOnClickListener = toggleListener;
                }
                toggleListener.value = viewModel;
                servicesListener = mVmShowServicesAndroidViewViewOnClickListener;
                if (servicesListener == null) {
                    servicesListener = new ServicesClickListener();
                    mVmShowServicesAndroidViewViewOnClickListener = servicesListener;
                }
                servicesListener.value = viewModel;
                employeesListener = mVmShowEmployeesAndroidViewViewOnClickListener;
                if (employeesListener == null) {
                    employeesListener = new EmployeesClickListener();
                    mVmShowEmployeesAndroidViewViewOnClickListener = employeesListener;
                }
                employeesListener.value = viewModel;
                lockerListener = mVmShowLockerAndroidViewViewOnClickListener;
                if (lockerListener == null) {
                    lockerListener = new LockerClickListener();
                    mVmShowLockerAndroidViewViewOnClickListener = lockerListener;
                }
                lockerListener.value = viewModel;
                mapListener = mVmOpenMapAndroidViewViewOnClickListener;
                if (mapListener == null) {
                    mapListener = new MapClickListener();
                    mVmOpenMapAndroidViewViewOnClickListener = mapListener;
                }
                mapListener.value = viewModel;
                membershipListener = mVmShowMembershipAndroidViewViewOnClickListener;
                if (membershipListener == null) {
                    membershipListener = new MembershipClickListener();
                    mVmShowMembershipAndroidViewViewOnClickListener = membershipListener;
                }
                membershipListener.value = viewModel;
            } else {
                scheduleListener = null;
                mapListener = null;
                employeesListener = null;
                lockerListener = null;
                membershipListener = null;
                toggleListener = null;
                servicesListener = null;
            }

            // 0x19 means gymLoad changed, the model was swapped, or a full rebind was requested.
            long gymLoadFlags = dirtyFlags & 0x19L;
            if (gymLoadFlags != 0x0L) {
                MutableLiveData<GymLoad> viewModelGymLoad = null;
                if (viewModel != null) {
                    viewModelGymLoad = viewModel.gymLoad;
                }
                // Slot 0 ties the current gymLoad LiveData to this binding in place of any earlier
                // one. A later change to it arrives in onFieldChange as localFieldId 0 and sets
                // bit 0x1. A null model registers null, leaving slot 0 unobserved.
                updateLiveDataRegistration(0, viewModelGymLoad);
                if (viewModelGymLoad != null) {
                    gymLoad = viewModelGymLoad.getValue();
                } else {
                    gymLoad = null;
                }
                hasGymLoad = gymLoad != null;
                if (gymLoadFlags != 0x0L) {
                    if (hasGymLoad) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                hasGymLoad = false;
                gymLoad = null;
            }

            // 0x1a means gymInfo changed, the model was swapped, or a full rebind was requested. A
            // null Gym leaves name, address and departments null.
            long gymInfoFlags = dirtyFlags & 0x1aL;
            if (gymInfoFlags != 0x0L) {
                MutableLiveData<Gym> viewModelGymInfo = null;
                if (viewModel != null) {
                    viewModelGymInfo = viewModel.gymInfo;
                }
                // Slot 1 watches gymInfo, and its changes come back as bit 0x2.
                updateLiveDataRegistration(1, viewModelGymInfo);
                Gym gym;
                if (viewModelGymInfo != null) {
                    gym = viewModelGymInfo.getValue();
                } else {
                    gym = null;
                }
                if (gym != null) {
                    name = gym.getName();
                    address = gym.getAddress();
                    departments = gym.getDepartments();
                } else {
                    departments = null;
                    name = null;
                    address = null;
                }
                // Only a null list counts as no departments here. An empty list falls through to
                // the size check further down, where 2 > 0 hides the toggle as well.
                noDepartments = departments == null;
                if (gymInfoFlags != 0x0L) {
                    if (noDepartments) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                departments = null;
                name = null;
                address = null;
                noDepartments = false;
            }

            // 0x1c means loading changed, the model was swapped, or a full rebind was requested.
            // With a null model, loading reads as false.
            long loadingFlags = dirtyFlags & 0x1cL;
            if (loadingFlags != 0x0L) {
                ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
                // Slot 2 uses updateRegistration because loading is an ObservableBoolean rather
                // than LiveData; its changes come back as bit 0x4.
                updateRegistration(2, viewModelLoading);
                boolean loadingValue;
                if (viewModelLoading != null) {
                    loadingValue = viewModelLoading.get();
                } else {
                    loadingValue = false;
                }
                if (loadingFlags != 0x0L) {
                    if (loadingValue) {
                        dirtyFlags |= 0x100L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x80L | 0x800L;
                    }
                }
                // When loading is true, expandedLayout is shown with the upward arrow. When it is
                // false, the layout is set to GONE and the downward arrow is shown, so the toggle
                // icon mirrors the expanded state.
                loadingVisibility = loadingValue ? View.VISIBLE : View.GONE;
                Context context;
                int drawableRes;
                if (loadingValue) {
                    context = this.toggleImage.getContext();
                    drawableRes = R.drawable.ic_arrow_point_top;
                } else {
                    context = this.toggleImage.getContext();
                    drawableRes = R.drawable.ic_arrow_point_bottom;
                }
                toggleDrawable = AppCompatResources.getDrawable(context, drawableRes);
            } else {
                toggleDrawable = null;
                loadingVisibility = 0;
            }
        } else {
            toggleDrawable = null;
            departments = null;
            name = null;
            scheduleListener = null;
            mapListener = null;
            employeesListener = null;
            lockerListener = null;
            address = null;
            membershipListener = null;
            toggleListener = null;
            servicesListener = null;
            gymLoad = null;
            loadingVisibility = 0;
            hasGymLoad = false;
            noDepartments = false;
        }

        boolean fewDepartments;
        // 0x20 is set above only when gymInfo was re-read and the Gym had a departments list.
        if ((dirtyFlags & 0x20L) != 0x0L) {
            int size;
            if (departments != null) {
                size = departments.size();
            } else {
                size = 0;
            }
            // The toggle appears only with two or more departments. A size of 1 gives 2 > 1, which
            // is true, so the toggle is hidden; a size of 3 gives false, so it is shown.
            fewDepartments = 2 > size;
        } else {
            fewDepartments = false;
        }

        String personsText;
        if ((dirtyFlags & 0x400L) != 0x0L) {
            int number;
            if (gymLoad != null) {
                number = gymLoad.getNumber();
            } else {
                number = 0;
            }
            this.hoursCard.getResources().getQuantityString(R.plurals.common_plural_persons, number, Integer.valueOf(number));
            // getQuantityString picks the plural form that the locale uses for number and formats
            // number into it. For example, 5 fills the form for 5 with 5.
            personsText = this.hoursCard.getResources().getQuantityString(R.plurals.common_plural_persons, number, Integer.valueOf(number));
        } else {
            personsText = null;
        }

        long gymInfoFlags = dirtyFlags & 0x1aL;
        int toggleVisibility;
        if (gymInfoFlags != 0x0L) {
            if (noDepartments) {
                // Having no departments list at all is treated like having too few, so the toggle
                // is hidden.
                fewDepartments = true;
            }
            if (gymInfoFlags != 0x0L) {
                dirtyFlags |= fewDepartments ? 0x4000L : 0x2000L;
            }
            toggleVisibility = fewDepartments ? View.GONE : View.VISIBLE;
        } else {
            toggleVisibility = 0;
        }

        long gymLoadFlags = dirtyFlags & 0x19L;
        // Without a GymLoad value the card shows common_no_info, and with one it shows the plural
        // persons text. Outside mask 0x19 the value is not used.
        String valueText = gymLoadFlags != 0x0L
                ? (!hasGymLoad ? this.hoursCard.getResources().getString(R.string.common_no_info) : personsText)
                : null;
        if (gymLoadFlags != 0x0L) {
            this.hoursCard.setValueText(valueText);
        }
        // Listener assignments depend only on the model, so they rerun on a swap or full rebind
        // and not when an observed value changes.
        if ((dirtyFlags & 0x18L) != 0x0L) {
            this.scheduleCard.setOnClickListener(scheduleListener);
            this.mapButton.setOnClickListener(mapListener);
            this.lockerCard.setOnClickListener(lockerListener);
            this.toggleImage.setOnClickListener(toggleListener);
            this.servicesCard.setOnClickListener(servicesListener);
            this.employeesCard.setOnClickListener(employeesListener);
            this.membershipCard.setOnClickListener(membershipListener);
        }
        if ((dirtyFlags & 0x1cL) != 0x0L) {
            this.expandedLayout.setVisibility(loadingVisibility);
            this.toggleImage.setImageDrawable(toggleDrawable);
        }
        // addressText receives the gym name, and phoneText receives the gym address.
        if ((dirtyFlags & 0x1aL) != 0x0L) {
            TextViewBindingAdapter.setText(this.addressText, name);
            this.toggleImage.setVisibility(toggleVisibility);
            TextViewBindingAdapter.setText(this.phoneText, address);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the registrations in executeBindings: 0 is gymLoad, 1 is gymInfo
        // and 2 is loading. Returning true makes the framework request a rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelGymLoad((LiveData) object, fieldId);
            }
            case 1: {
                return onChangeViewModelGymInfo((LiveData) object, fieldId);
            }
            case 2: {
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelGymLoad(LiveData viewModelGymLoad, int fieldId) {
        // Field id 0 is the whole-value change that LiveData and ObservableBoolean report; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGymInfo(LiveData viewModelGymInfo, int fieldId) {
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
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * This and the other navigation listeners read value on click. executeBindings sets value
     * before it attaches the listener to a view.
     */
    public static final class ScheduleClickListener implements View.OnClickListener {
        public GymViewModel value;

        @Override
        public final void onClick(View arg0) {
            // Only posts FragmentType.Schedule into the navigation LiveData; opening the screen is
            // left to whatever observes it.
            this.value.navigation.setValue(FragmentType.Schedule);
        }
    }

    public static final class ToggleDetailsClickListener implements View.OnClickListener {
        public GymViewModel value;

        @Override
        public final void onClick(View arg0) {
            // Flipping loading fires slot 2, so the next rebind toggles the visibility of
            // expandedLayout and swaps the arrow drawable.
            ObservableBoolean loading = this.value.loading;
            loading.set(!loading.get());
        }
    }

    public static final class ServicesClickListener implements View.OnClickListener {
        public GymViewModel value;

        @Override
        public final void onClick(View arg0) {
            this.value.navigation.setValue(FragmentType.ServiceList);
        }
    }

    public static final class EmployeesClickListener implements View.OnClickListener {
        public GymViewModel value;

        @Override
        public final void onClick(View arg0) {
            this.value.navigation.setValue(FragmentType.EmployeeList);
        }
    }

    public static final class LockerClickListener implements View.OnClickListener {
        public GymViewModel value;

        @Override
        public final void onClick(View arg0) {
            this.value.navigation.setValue(FragmentType.LockerRent);
        }
    }

    // Builds a geo: URI with the gym coordinates and name label.
    public static final class MapClickListener implements View.OnClickListener {
        public GymViewModel value;

        @Override
        public final void onClick(View arg0) {
            // Reads gymInfo again for each coordinate and for the name. With coordinates 10.5 and
            // 20.25 and the name Gym, the URI is geo:10.5,20.25?z=10&q=10.5,20.25(Gym). If the Gym
            // or its Coords is missing, StringBuilder appends the text null in those places.
            GymViewModel viewModel = this.value;
            MutableLiveData<Uri> mapUri = viewModel.appUri;
            StringBuilder builder = new StringBuilder("geo:");
            LiveData gymInfo = viewModel.gymInfo;
            Gym gym = (Gym) gymInfo.getValue();
            Coords coords;
            Double latitude;
            if (gym != null && (coords = gym.getCoords()) != null) {
                latitude = coords.getLatitude();
            } else {
                latitude = null;
            }
            builder.append(latitude).append(',');
            Gym gym1 = (Gym) gymInfo.getValue();
            Coords coords1;
            Double longitude;
            if (gym1 != null && (coords1 = gym1.getCoords()) != null) {
                longitude = coords1.getLongitude();
            } else {
                longitude = null;
            }
            builder.append(longitude).append("?z=10&q=");
            Gym gym2 = (Gym) gymInfo.getValue();
            Coords coords2;
            Double queryLatitude;
            if (gym2 != null && (coords2 = gym2.getCoords()) != null) {
                queryLatitude = coords2.getLatitude();
            } else {
                queryLatitude = null;
            }
            builder.append(queryLatitude).append(',');
            Gym gym3 = (Gym) gymInfo.getValue();
            Coords coords3;
            Double queryLongitude;
            if (gym3 != null && (coords3 = gym3.getCoords()) != null) {
                queryLongitude = coords3.getLongitude();
            } else {
                queryLongitude = null;
            }
            builder.append(queryLongitude).append('(');
            Gym gym4 = (Gym) gymInfo.getValue();
            // The parsed Uri is posted to appUri for an observer to act on.
            mapUri.setValue(Uri.parse(builder.append(gym4 != null ? gym4.getName() : null).append(')').toString()));
        }
    }

    public static final class MembershipClickListener implements View.OnClickListener {
        public GymViewModel value;

        @Override
        public final void onClick(View arg0) {
            this.value.navigation.setValue(FragmentType.MembershipPriceList);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((GymViewModel) variable);
            return true;
        }
        return false;
    }
}
